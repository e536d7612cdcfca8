/*
 * Runs a paged list query and a matching count query over business-area records through
 * BusinessAreaMapper. Each call opens its own SqlSession from SqlSessionUtil and closes it in
 * finally, so no session outlives a call. Only queryByList rewrites the request's pagination
 * before querying; queryByCount passes the request as it arrives.
 */
package com.evlavik.dao.businessArea;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.common.SysCode;
import com.evlavik.data.businessarea.BusinessAreaMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.BusinessAreaModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * 商圈信息表 业务接口
 */
public class BusinessAreaDao {

    /**
     * 查询列表（分页）
     * @param model
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static List<BusinessAreaModel> queryByList(BusinessAreaListRequestParam model) {
        List<BusinessAreaModel>  list=new ArrayList<>();

        SqlSession sqlSession = null;
        try{
            // The page value is replaced in place by SysCode.getPager(page, rows), so the caller's
            // request object is changed; passing the same object again sends the already converted
            // value back through getPager.
            model.getPagination().setPage(SysCode.getPager(model.getPagination().getPage(),model.getPagination().getRows()));
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            //处理具体的业务逻辑
            list = sqlSession.getMapper(BusinessAreaMapper.class).queryListByParam(model);
        }catch(IOException e){
            // Only an IOException becomes CONNECT_DB_FAIL; other exceptions pass through
            // unchanged.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            // The session stays null when opening it failed, so close is skipped in that case.
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // A null from the mapper becomes an empty list, so callers never receive null.
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }


    /**
     * 查询列表（计数）
     * @param model
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static int queryByCount(BusinessAreaListRequestParam model) {
        // The initial 0 is never returned on failure, because any error leaves the method by
        // throwing.
        int  count=0;
        SqlSession sqlSession = null;
        try{
            // Unlike queryByList, this leaves the request's pagination untouched before handing it
            // to the mapper.
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            //处理具体的业务逻辑
            count = sqlSession.getMapper(BusinessAreaMapper.class).queryCountByParam(model);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        return count;
    }

}
