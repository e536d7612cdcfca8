/*
 * Builds a three-level tree of provinces, cities and districts from area rows of type "0", "1" and
 * "2". A child is linked to a parent when its parentid equals the parent's id. The finished
 * provinces are appended to the static paramList, which callers read after construction. Every
 * construction appends again without clearing. A ServiceException from the DAO is printed and
 * leaves paramList holding whatever was added before it.
 */
package com.evlavik.system.init.business;

import com.evlavik.dao.areas.AreasDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.AreasModel;
import com.evlavik.model.response.areas.AreaListResponseParam;
import com.evlavik.model.response.areas.AreasResponseParam;
import com.evlavik.model.response.areas.CityListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Description: 加载区域
 */
public class AreasLoadInit {

    //区域列表集合
    public static List<AreasResponseParam> paramList = new ArrayList<AreasResponseParam>();

    /**
     * For each province, every city row is scanned; for each matching city, every district row is
     * scanned. With 30 provinces, 300 cities and 3000 districts, that is 9,000 city checks and
     * 900,000 district checks.
     */
    public AreasLoadInit(){

        try {
            // All three levels are fetched up front, so the nesting below is done in memory
            // without further queries.
            List<AreasModel> provinceList = AreasDao.queryAreaListByType("0");
            List<AreasModel> cityList = AreasDao.queryAreaListByType("1");
            List<AreasModel> areaList = AreasDao.queryAreaListByType("2");
            for (AreasModel provinceModel : provinceList) {
                AreasResponseParam provinceParam = new AreasResponseParam();
                provinceParam.setProvinceId(provinceModel.getId());
                provinceParam.setProvinceName(provinceModel.getName());
                //城市列表参数
                List<CityListResponseParam> cityParams = new ArrayList<CityListResponseParam>();
                for (AreasModel cityModel : cityList) {
                    // A CityListResponseParam is created for every city row, but only a matching
                    // one is filled and kept.
                    CityListResponseParam cityParam = new CityListResponseParam();
                    // StringUtils.equals is null-safe and treats two nulls as equal. A city whose
                    // parentid matches no province never appears in the tree.
                    if (StringUtils.equals(provinceModel.getId(), cityModel.getParentid())){
                        cityParam.setCityId(cityModel.getId());
                        cityParam.setCityName(cityModel.getName());
                        //区列表参数
                        List<AreaListResponseParam> areaParams = new ArrayList<AreaListResponseParam>();
                        //遍历获取区域的方法
                        for (AreasModel areaModel : areaList) {
                            AreaListResponseParam areaParam = new AreaListResponseParam();
                            // Example: a city with id "10" collects every district whose parentid
                            // is "10"; a city without districts gets an empty list, not null.
                            if (StringUtils.equals(cityModel.getId(), areaModel.getParentid())){
                                areaParam.setAreaId(areaModel.getId());
                                areaParam.setAreaName(areaModel.getName());
                                //添加进中间过度集合
                                areaParams.add(areaParam);
                            }
                        }
                        //为市添加区
                        cityParam.setAreaList(areaParams);
                        //添加进中间过度的集合
                        cityParams.add(cityParam);
                }
            }
                //为省添加市
                provinceParam.setCityList(cityParams);
                //添加进最终的集合
                paramList.add(provinceParam);

    }
      }catch (ServiceException se) {
            se.printStackTrace();
       }
    }
}
