/*
 * Returns the area rows of one type through AreasMapper. It opens and closes a MyBatis session
 * within the call and turns a null result into an empty list, so callers can iterate without a
 * null check.
 */
package com.evlavik.dao.areas;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.areas.AreasMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.AreasModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * 省市区 业务接口
 */
public class AreasDao {

    /**
     * 根据区域类型查询区域列表（"0" 省, "1" 市, "2" 区）
     * @param type
     * @return
     */
    @SuppressWarnings("unchecked")
    public static List<AreasModel> queryAreaListByType(String type) {
        SqlSession sqlSession = null;
        // Assigned inside the try and read after finally. The catch always throws, so list is set
        // whenever the code below runs.
        List<AreasModel> list;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            list = sqlSession.getMapper(AreasMapper.class).queryAreaListByType(type);
        }catch(IOException e){
            // A failure to build the session factory surfaces as CONNECT_DB_FAIL, not as an
            // IOException.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }
}
