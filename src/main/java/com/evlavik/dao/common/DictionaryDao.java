/*
 * Reads and updates dictionary rows, a code with its value, through DictionaryMapper, with every
 * method opening and closing its own SqlSession. queryByCode also writes the fetched value into
 * the shared DictionaryLoadInit.dicCodeAndValMap, while queryNewCode reads the same row without
 * touching that map. Any exception in the database step is wrapped as a ServiceException with
 * CONNECT_DB_FAIL and the full stack trace, and a missing row raises GET_DICTIONARY_FAILED.
 */
package com.evlavik.dao.common;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.common.DictionaryMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.common.DictionaryModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.system.init.business.DictionaryLoadInit;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

public class DictionaryDao {


    /***
     * 根据编码查询字典表，并写入字典缓存
     * @param code
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static DictionaryModel queryByCode(String code){
        SqlSession sqlSession = null;
        DictionaryModel dictionary = new DictionaryModel();
        dictionary.setCode(code);
        // The model was just built with only its code set, so this test depends on
        // DictionaryModel's default value; if that default is non-empty, the database is skipped
        // and a model holding only the code is returned.
        if( dictionary.getVal()==null || dictionary.getVal().equals("")){
            try{
                sqlSession = SqlSessionUtil.getSessionFactory().openSession();
                dictionary = sqlSession.getMapper(DictionaryMapper.class).queryByCode(code);
                if(dictionary!=null){
                    // The cache is written only when a row exists, keyed by the requested code.
                    DictionaryLoadInit.dicCodeAndValMap.put(code, dictionary.getVal());
                }
            }catch(Exception e){
                throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
            }finally{
                if(sqlSession!=null){
                    sqlSession.close();
                }
            }
            // This check sits outside the try, so a missing row is reported as
            // GET_DICTIONARY_FAILED rather than being rewrapped as CONNECT_DB_FAIL.
            if(dictionary==null){
                throw new ServiceException(AppErrorCode.GET_DICTIONARY_FAILED,"获取字典配置项："+code+"失败。");
            }
        }
        return dictionary;
    }

    /***
     * 根据编码查询字典表
     * @param code
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static DictionaryModel queryNewCode(String code){
        SqlSession sqlSession = null;
        // The empty model is always overwritten by the mapper result, so it is never returned as
        // is.
        DictionaryModel dictionary = new DictionaryModel();
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            dictionary = sqlSession.getMapper(DictionaryMapper.class).queryByCode(code);
        }catch(Exception e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        if(dictionary==null){
            throw new ServiceException(AppErrorCode.GET_DICTIONARY_FAILED,"获取字典配置项："+code+"失败。");
        }

        return dictionary;
    }

    /***
     * 更新字典值
     * @param code
     * @param val
     * @throws ServiceException
     */
    @SneakyThrows
    public static void updateCode(String code,String val){
        SqlSession sqlSession = null;
        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            DictionaryMapper d = sqlSession.getMapper(DictionaryMapper.class);
            DictionaryModel m = new DictionaryModel();
            m.setCode(code);
            m.setVal(val);
            // This method does not touch dicCodeAndValMap; the cached value for this code changes
            // only when queryByCode runs for it again.
            d.updateCode(m);
            // openSession() gives a session without auto-commit, so without this commit the update
            // is discarded when the session closes.
            sqlSession.commit();
        }catch(Exception e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
    }



    /***
     * 查询字典列表
     * @param m
     * @return
     * @throws ServiceException
     */
    @SneakyThrows
    public static List<DictionaryModel>  queryList(DictionaryModel m){
        SqlSession sqlSession = null;
        List<DictionaryModel> list = new ArrayList<>();

        try{
            sqlSession = SqlSessionUtil.getSessionFactory().openSession();
            // m acts as the filter handed to selectAllDictionary.
            list = sqlSession.getMapper(DictionaryMapper.class).selectAllDictionary(m);
        }catch(Exception e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, ExceptionUtils.getFullStackTrace(e));
        }finally{
            if(sqlSession!=null){
                sqlSession.close();
            }
        }
        // A null result becomes an empty list.
        if(list==null){
            list = new ArrayList<>();
        }
        return  list;
    }

}
