/*
 * Reads course classification lists through CourseClassifyMapper: one filtered by a
 * caller-supplied map, one for second-level classifications with no input. Each call opens a fresh
 * SqlSession and closes it in finally. Both turn a null mapper result into an empty list, so
 * callers can iterate without null checks.
 */
package com.evlavik.dao.courseClassify;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.courseclassify.CourseClassifyMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.CourseClassifyModel;
import com.evlavik.model.errorCode.AppErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

public class CourseClassifyDao {

    /**
     * 查询列表
     * @param param
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static List<CourseClassifyModel> queryListByMap(Map<String, Object> param) {
        SqlSession sqlSession = null;
        // Left unassigned on purpose: the catch always throws, so every path that reaches the null
        // check has assigned list.
        List<CourseClassifyModel> list;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            // The map is passed to the mapper as it arrives; which keys matter is decided by the
            // mapper's query.
            list = sqlSession.getMapper(CourseClassifyMapper.class).queryListByMap(param);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // A null from the mapper becomes an empty list.
        if(list==null){
            list=new ArrayList<>();
        }
        return list;

    }


    /**
     * 二级查询列表
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static List<CourseClassifyModel> querySecondClassifyList() {
        SqlSession sqlSession = null;
        List<CourseClassifyModel> list;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            // Takes no filter, so the result depends only on the mapper's fixed query.
            list = sqlSession.getMapper(CourseClassifyMapper.class).querySecondClassifyList();
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // Normalized to an empty list, as in queryListByMap.
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }
}
