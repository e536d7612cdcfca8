package com.renravan.renravan.base;

public class Apis {

    /**
     * 登录
     */
    public static final String LOGIN="http://203.0.113.10/arthall_interface/do?c=1001";

    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD="http://203.0.113.10/arthall_interface/do?c=1002";

    /**
     * 获取banner
     */
    public static final String BANNER_LIST="http://203.0.113.10/arthall_interface/do?c=1003";

    /**
     * 获取验证码
     */
    public static final String GET_SYSM_CODE="http://203.0.113.10/arthall_interface/do?c=1006";

    /**
     * 日期截止
     */
    public static final String DATE_INDEX="http://203.0.113.10/arthall_interface/do?c=1007";

    /**
     * 会员注册
     */
    public static final String MEMBER_REGISTER="http://203.0.113.10/arthall_interface/do?c=1009";


    /**
     * 首页标题选则
     */
    public static final String HOME_TITLE="http://203.0.113.10/arthall_interface/do?c=1010";

    /**
     * 服务商列表
     */
    public static final String SHOPPER_LIST="http://203.0.113.10/arthall_interface/do?c=1011";

    /**
     * 获取服务商详情
     */
    public static final String SHOPPER_DETAIL="http://203.0.113.10/arthall_interface/do?c=1012";

    /**
     * 搜索记录
     */
    public static final String SEARCH_HISTORY="http://203.0.113.10/arthall_interface/do?c=1013";


    /**
     * 会员签到/签退
     */
    public static final String MEMBER_SIGN="http://203.0.113.10/arthall_interface/do?c=1014";

    /**
     * 添加取消 收藏
     */
    public static final String COLLECT_ADD_ESC="http://203.0.113.10/arthall_interface/do?c=1015";

    /**
     * 优惠步记录
     */
    public static final String DISCOUNT_LIST="http://203.0.113.10/arthall_interface/do?c=1016";


    /**
     * 报名列表 （(我的返利列表)）
     */
    public static final String SING_UP_LIST="http://203.0.113.10/arthall_interface/do?c=1017";

    /**
     * 我的收藏列表
     */
    public static final String MY_COLLECTION="http://203.0.113.10/arthall_interface/do?c=1018";

    /**
     * 商家中心
     */
    public static final String MERCHANT_CENTER="http://203.0.113.10/arthall_interface/do?c=1019";

    /**
     * 取消返利
     */
    public static final String CANCEL_DISCOUNT="http://203.0.113.10/arthall_interface/do?c=1020";

    /**
     * 历史考级列表
     */
    public static final String LISTEN_TEST_LIST="http://203.0.113.10/arthall_interface/do?c=1021";

    /**
     * 商家提现照片提交
     *
     */
    public static final String MERCHANT_IMAGE="http://203.0.113.10/arthall_interface/do?c=1022";

    /**
     * 成为商家
     */
    public static final String TO_SHOPPER="http://203.0.113.10/arthall_interface/do?c=1023";

    /**
     * 课程列表查询
     */
    public static final String COURSE_LIST="http://203.0.113.10/arthall_interface/do?c=1024";

    /**
     * 投诉
     */
    public static final String COMPLAINT_ADD="http://203.0.113.10/arthall_interface/do?c=1025";

    /**
     * 城市列表
     */
    public static final String CITY_LIST="http://203.0.113.10/arthall_interface/do?c=1026";


    /**
     * 校园公告列表
     */
    public static final String NOTICE_LIST="http://203.0.113.10/arthall_interface/do?c=1027";

    /**
     * 公告详情
     */
    public static final String NOTICE_DETAIL="http://203.0.113.10/arthall_interface/do?c=1028";


    /**
     * 校园公告详情(分享后自动添加分之金额)
     */
    public static final String SHARE_SUCCESS="http://203.0.113.10/arthall_interface/do?c=1029";

    /**
     * 查询会员信息
     */
    public static final String MEMBER_INFO="http://203.0.113.10/arthall_interface/do?c=1030";

    /**
     * 修改会员信息
     */
    public static final String UPDATE_MEMBER_INFO="http://203.0.113.10/arthall_interface/do?c=1031";

    /**
     * 关于我们
     */
    public static final String ABOUT_US="http://203.0.113.10/arthall_interface/do?c=1032";

    /**
     * 获取城市所有区下列表
     */
    public static final String CITY_AREAS="http://203.0.113.10/arthall_interface/do?c=1033";

    /**
     * 获取商圈列表
     */
    public static final String TRADING_AREA="http://203.0.113.10/arthall_interface/do?c=1034";


}
