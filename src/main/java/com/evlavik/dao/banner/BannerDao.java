/*
 * Reads banners through BannerMapper. Each method uses its own MyBatis session, closed in finally,
 * and reports a session factory failure as CONNECT_DB_FAIL. queryList takes a BannerModel as its
 * argument and never returns null; queryById returns one row by id.
 */
package com.evlavik.dao.banner;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.banner.BannerMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.BannerModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * 广告栏 业务接口
 */
public class BannerDao {

    /**
     * 按条件查询广告列表
     * @param model
     * @return
     */
    @SuppressWarnings("unchecked")
    public static List<BannerModel> queryList(BannerModel model) {
        SqlSession sqlSession = null;
        List<BannerModel> list;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            // The model is passed to the mapper unchanged, so the fields the caller sets decide
            // what the mapper receives.
            list = sqlSession.getMapper(BannerMapper.class).queryList(model);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // A null list becomes empty, unlike queryById, which passes its result through.
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * 根据主键查询广告
     * @param id
     * @return
     */
    public static BannerModel queryById(String id) {
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            // With no matching id, a single-object MyBatis mapper method returns null, so callers
            // must check the result.
            return (BannerModel) sqlSession.getMapper(BannerMapper.class).queryById(id);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
    }
}
