/*
 * Serves notice lists, counts and details through NoticeMapper, each call in its own SqlSession
 * closed in finally. The list query rewrites the request's pagination through SysCode.getPager
 * before querying, while the count query does not. Fetching a detail also marks that notice as
 * read for the requesting member through NoticeUserMapper, with the read and the status update
 * sharing one session and one commit.
 */
package com.evlavik.dao.notice;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.common.SysCode;
import com.evlavik.data.notice.NoticeMapper;
import com.evlavik.data.noticeuser.NoticeUserMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.NoticeModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.notice.NoticeInfoRequestParam;
import com.evlavik.model.request.notice.NoticeListRequestParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * 通知消息 业务接口
 */
public class NoticeDao {


    /**
     * 查询列表（分页）
     * @param model
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static List<NoticeModel> queryListByParam(NoticeListRequestParam model) {
        List<NoticeModel> list;
        SqlSession sqlSession = null;
        try{
            // Changes the caller's pagination page in place, so reusing the same request object
            // feeds the converted value back through getPager.
            model.getPagination().setPage(SysCode.getPager(model.getPagination().getPage(),model.getPagination().getRows()));
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            list = sqlSession.getMapper(NoticeMapper.class).queryListByParam(model);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // A null result becomes an empty list.
        if(list==null){
            list =new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询列表 计数
     * @param model
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static int queryCountByParam(NoticeListRequestParam model) {
        // Declared without a value because every path that reaches the return has assigned it;
        // failures throw instead.
        int count ;
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            count = sqlSession.getMapper(NoticeMapper.class).queryCountByParam(model);
        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        return count;
    }

    /**
     * 查询通知消息详情
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static  NoticeModel queryModelById(NoticeInfoRequestParam param) {
        NoticeModel model;
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            //处理具体的业务逻辑
            NoticeMapper m = sqlSession.getMapper(NoticeMapper.class);
            NoticeUserMapper nm = sqlSession.getMapper(NoticeUserMapper.class);
            // The result may be null if no notice has this id, and the status update below still
            // runs.
            model = (NoticeModel) m.queryById(param.getRecordId());
            //更新当前会员的消息已读状态为已读
            Map<String,Object> paramstatus = new HashMap<>();
            paramstatus.put("noticeId",  param.getRecordId());
            paramstatus.put("memberId",  param.getMemberId());
            nm.updateStatusByMap(paramstatus);
            // Commits the read-status update; if the update throws, the session closes
            // uncommitted, the change is discarded and no model is returned.
            sqlSession.commit();

        }catch(IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // Returned without a null check, so callers must handle a missing notice.
        return model;
    }


}
