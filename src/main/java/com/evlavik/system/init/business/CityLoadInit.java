/*
 * Builds a flat list of all cities (area rows of type "1"), keeping id, name and code, and appends
 * it to the static paramList. A null or empty query result leaves the list as it was. Every
 * construction appends again, and a DAO ServiceException is only printed.
 */
package com.evlavik.system.init.business;

import com.evlavik.dao.areas.AreasDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.AreasModel;
import com.evlavik.model.response.areas.CityListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 加载市区
 */
public class CityLoadInit {

    //城市列表集合
    public static List<CityListResponseParam> paramList = new ArrayList<CityListResponseParam>();

    public CityLoadInit(){

        try {

            List<AreasModel> list = AreasDao.queryAreaListByType("1");
            // Guards against a null result, which the loop would otherwise fail on.
            if(list != null && list.size() > 0){
                for(AreasModel obj:list){
                    CityListResponseParam responseParam = new CityListResponseParam();
                    responseParam.setCityId(obj.getId());
                    responseParam.setCityName(obj.getName());
                    responseParam.setCode(obj.getCode());
                    paramList.add(responseParam);
                }
            }
        }catch (ServiceException se) {
            se.printStackTrace();
        }
    }
}
