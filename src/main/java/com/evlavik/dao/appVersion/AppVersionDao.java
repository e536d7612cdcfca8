/*
 * Loads every app version row through AppVersionMapper inside a MyBatis session that is opened for
 * this one call and closed in finally.
 */
package com.evlavik.dao.appVersion;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.appversion.AppVersionMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.AppVersionModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * APP版本 业务接口
 */
public class AppVersionDao {

    /**
     * 查询所有版本
     * @return
     */
    public static List<AppVersionModel> selectLatestVersion() {
        // Declared outside the try so finally can close it; it stays null if getting the factory
        // fails, which the null check covers.
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            return sqlSession.getMapper(AppVersionMapper.class).selectLatestVersion();
        }catch(IOException e){
            // The only checked IOException here comes from getSessionFactory. It becomes
            // CONNECT_DB_FAIL, with the full stack trace as the message.
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
    }
}
