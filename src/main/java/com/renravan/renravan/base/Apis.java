/*
 * Constant endpoint addresses for the app's server API, each formed by appending a four-digit
 * request code to Constants.Urls.API_URL, so every request goes to the same base address and is
 * told apart only by that code. For example, LOGIN is API_URL followed by "1001", and TRADING_AREA
 * is API_URL followed by "1034". The codes here run from 1001 to 1034 but are not contiguous, and
 * each constant uses a different code. All members are public static final Strings, so callers
 * read them directly and never create an instance.
 */
package com.renravan.renravan.base;

/**
 * To add an endpoint, append its request code to Constants.Urls.API_URL the same way. Pick a code
 * that no other constant here uses, because two constants with the same code would send their
 * requests to the same address.
 */
public class Apis {

    /**
     * 登录
     */
    public static final String LOGIN=Constants.Urls.API_URL + "1001";

    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD=Constants.Urls.API_URL + "1002";

    /**
     * 获取banner
     */
    public static final String BANNER_LIST=Constants.Urls.API_URL + "1003";

    /**
     * 获取验证码
     */
    public static final String GET_SYSM_CODE=Constants.Urls.API_URL + "1006";

    /**
     * 日期截止
     */
    public static final String DATE_INDEX=Constants.Urls.API_URL + "1007";

    /**
     * 会员注册
     */
    public static final String MEMBER_REGISTER=Constants.Urls.API_URL + "1009";


    /**
     * 首页标题选则
     */
    public static final String HOME_TITLE=Constants.Urls.API_URL + "1010";

    /**
     * 服务商列表
     */
    public static final String SHOPPER_LIST=Constants.Urls.API_URL + "1011";

    /**
     * 获取服务商详情
     */
    public static final String SHOPPER_DETAIL=Constants.Urls.API_URL + "1012";

    /**
     * 搜索记录
     */
    public static final String SEARCH_HISTORY=Constants.Urls.API_URL + "1013";


    /**
     * 会员签到/签退
     */
    public static final String MEMBER_SIGN=Constants.Urls.API_URL + "1014";

    /**
     * 添加取消 收藏
     */
    public static final String COLLECT_ADD_ESC=Constants.Urls.API_URL + "1015";

    /**
     * 优惠步记录
     */
    public static final String DISCOUNT_LIST=Constants.Urls.API_URL + "1016";


    /**
     * 报名列表 （(我的返利列表)）
     */
    public static final String SIGN_UP_LIST=Constants.Urls.API_URL + "1017";

    /**
     * 我的收藏列表
     */
    public static final String MY_COLLECTION=Constants.Urls.API_URL + "1018";

    /**
     * 商家中心
     */
    public static final String MERCHANT_CENTER=Constants.Urls.API_URL + "1019";

    /**
     * 取消返利
     */
    public static final String CANCEL_DISCOUNT=Constants.Urls.API_URL + "1020";

    /**
     * 历史考级列表
     */
    public static final String LISTEN_TEST_LIST=Constants.Urls.API_URL + "1021";

    /**
     * 商家提现照片提交
     *
     */
    public static final String MERCHANT_IMAGE=Constants.Urls.API_URL + "1022";

    /**
     * 成为商家
     */
    public static final String TO_SHOPPER=Constants.Urls.API_URL + "1023";

    /**
     * 课程列表查询
     */
    public static final String COURSE_LIST=Constants.Urls.API_URL + "1024";

    /**
     * 投诉
     */
    public static final String COMPLAINT_ADD=Constants.Urls.API_URL + "1025";

    /**
     * 城市列表
     */
    public static final String CITY_LIST=Constants.Urls.API_URL + "1026";


    /**
     * 校园公告列表
     */
    public static final String NOTICE_LIST=Constants.Urls.API_URL + "1027";

    /**
     * 公告详情
     */
    public static final String NOTICE_DETAIL=Constants.Urls.API_URL + "1028";


    /**
     * 校园公告详情(分享后自动添加分之金额)
     */
    public static final String SHARE_SUCCESS=Constants.Urls.API_URL + "1029";

    /**
     * 查询会员信息
     */
    public static final String MEMBER_INFO=Constants.Urls.API_URL + "1030";

    /**
     * 修改会员信息
     */
    public static final String UPDATE_MEMBER_INFO=Constants.Urls.API_URL + "1031";

    /**
     * 关于我们
     */
    public static final String ABOUT_US=Constants.Urls.API_URL + "1032";

    /**
     * 获取城市所有区下列表
     */
    public static final String CITY_AREAS=Constants.Urls.API_URL + "1033";

    /**
     * 获取商圈列表
     */
    public static final String TRADING_AREA=Constants.Urls.API_URL + "1034";


}
