/*
 * Inserts one complaint through ComplainMapper.add in a fresh SqlSession, committing before the
 * session is closed in finally.
 */
package com.evlavik.dao.complain;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.complain.ComplainMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.ComplainModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;

import lombok.SneakyThrows;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

public class ComplainDao {

    /**
     * 提交投诉
     * @param model
     * @throws ServiceException
     */
    @SneakyThrows
    public static void addComplain(ComplainModel model) {
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            sqlSession.getMapper(ComplainMapper.class).add(model);
            // The session does not auto-commit, so without this call the insert is rolled back on
            // close.
            sqlSession.commit();
        }catch(IOException e){
            // An IOException while opening the session surfaces as CONNECT_DB_FAIL with the full
            // stack trace.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
    }
}
