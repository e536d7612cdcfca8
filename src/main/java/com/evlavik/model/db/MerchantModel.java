/*
 * Carries one merchant's own columns and the extra values a query adds to them. The extras are the
 * computed distance, business area id and name, area id and text, the owning member's account and
 * name, and a course list. It is a plain bean with no logic, and several fields use boxed or
 * string types. A field can therefore be null when it was not loaded, and callers must check
 * before unboxing or parsing.
 */
package com.evlavik.model.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 商家
 */
public class MerchantModel implements Serializable {
    private static final long serialVersionUID = 4003377155545844410L;

    private String id;//表id
    private String name;//名称
    private String imgurl;//图片
    /**
     * The field and its accessors are spelled addrress. Any mapping by property name, whether a
     * column or JSON key, has to use that spelling.
     */
    private String addrress;//地址
    /**
     * Latitude and longitude are kept as strings. A caller that needs numbers has to parse them
     * and handle null or malformed values itself.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String phone;//电话
    private String memberid;//所属会员id
    /**
     * The application state is held apart from status. A merchant can show "2" (not passed) here
     * and carry its explanation in reason, while status holds its own value.
     */
    private String applystatus;//申请状态 0：审核中、1：通过、2：未通过
    private String status;//状态
    private String reason;//未通过原因
    private String type;//类型
    private String isUpload;//是否上传
    /**
     * The browse counters are Integer, not int, so they may be null. Auto-unboxing a null count,
     * for example todaybrowse + 1, throws NullPointerException.
     */
    private Integer todaybrowse;//今日浏览数
    private Integer totalbrowse;//总浏览数
    private Date createdate;//创建时间
    private Date editedate;//修改时间
    private String isdeleted;//是否删除 0：否、1：是
    /**
     * Distance is in metres as an Integer and is not a column of the merchant itself. It stays
     * null unless someone sets it.
     */
    private Integer distance_um;//距离(米，查询计算)
    /**
     * From here to memberName, the fields are joined values taken from related tables, not the
     * merchant's own columns. Writing to them changes only this object.
     */
    private String businessAreaName;//商圈名称(关联)
    private String businessId;//商圈id(关联)
    private String areaId;//区县id(关联)
    private String areaStr;//省市区名称(关联)
    private String username;//会员账号(关联)
    private String memberName;//会员姓名(关联)
    /**
     * The setter stores the given list reference and the getter returns that same reference.
     * Changes made by a caller to the list are seen through this model, and null means no list was
     * set.
     */
    private List<String> courseList;//课程(名称或id)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAddrress() {
        return addrress;
    }

    public void setAddrress(String addrress) {
        this.addrress = addrress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getApplystatus() {
        return applystatus;
    }

    public void setApplystatus(String applystatus) {
        this.applystatus = applystatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public Integer getTodaybrowse() {
        return todaybrowse;
    }

    public void setTodaybrowse(Integer todaybrowse) {
        this.todaybrowse = todaybrowse;
    }

    public Integer getTotalbrowse() {
        return totalbrowse;
    }

    public void setTotalbrowse(Integer totalbrowse) {
        this.totalbrowse = totalbrowse;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public Date getEditedate() {
        return editedate;
    }

    public void setEditedate(Date editedate) {
        this.editedate = editedate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public Integer getDistance_um() {
        return distance_um;
    }

    public void setDistance_um(Integer distance_um) {
        this.distance_um = distance_um;
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public List<String> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<String> courseList) {
        this.courseList = courseList;
    }
}
