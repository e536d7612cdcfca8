/*
 * Maps numeric command codes to named operations and back. Each constant keeps its code as a
 * four-digit string, readable through getValue, while valueOf(int) turns an int code into a
 * constant through a switch kept by hand beside the constant list. The two tables are separate, so
 * a new command needs both a constant and a case; a code with no case resolves to UNDEFINED.
 */
package com.evlavik.model.command;

public enum CommandType {

    /**
     * Codes run from 1001 upward in declaration order, one per constant, except where two
     * constants share a code.
     */
    LOGIN("1001"),
    FORGET_PWD("1002"),
    BANNER_LIST("1003"),//首页广告列表
    BANNER_INFO("1004"),//首页广告详情
    /**
     * REGIST reuses 1004, the code of BANNER_INFO; since valueOf(1004) returns BANNER_INFO, REGIST
     * is reached only by naming the constant or through the built-in name lookup
     * valueOf("REGIST"), and getValue gives the same string for both.
     */
    REGIST("1004"),//注册，生成用户数据
    SMSRECORD_ADD_BYID("1005"),
    SMSRECORD_ADD("1006"),
    APP_CONFIG("1007"),//应用配置
    CHECK_UPDATE("1008"),
    MEMBER_REGISTER("1009"),//用户注册
    COURSE_CLASSIFY_LIST("1010"),
    MERCHANT_LIST("1011"),//商家列表
    MERCHANT_DETAIL("1012"),//商家详情
    SEARCH_HOT_WORD("1013"),
    MEMBER_SINGNUP_ADD("1014"),//报名
    COLLECT_ADD_OR_DEL("1015"),
    MEMBER_DISCOUNT_LIST("1016"),//用户优惠券列表
    SIGNUP_MERCHANT_LIST("1017"),//已报名商家列表
    COLLECT_MERCHANT_LIST("1018"),//已收藏的商家列表
    MERCHANT_CENTER("1019"),//商家中心首页
    CANCEL_DISCOUNT("1020"),//核销优惠券
    LISTENTEST_SIGN_LIST("1021"),//查询对应商家的核销记录
    MERCHANT_AFFICHE_INFO("1022"),//商户详情页的广告位
    MERCHANT_ADD("1023"),//商家入驻
    COURSE_LIST("1024"),
    COMPLAIN_ADD("1025"),
    AREA_INFO("1026"),
    NOTICE_LIST("1027"),
    NOTICE_INFO("1028"),
    SHARE_SUCCEED("1029"),
    MEMBER_INFO("1030"),
    MEMBER_INFO_UPDATE("1031"),
    ABOUT_US("1032"),//关于我们
    PROVINCE_CITY_AREA_LIST("1033"),//获取开通城市列表接口
    BUSINESS_AREA_LIST("1034"),//获取商圈区域接口
    CHECK_MESSAGE_CODE("1035"),//校验短信验证码

    /**
     * Catch-all for any code without a case below; 9999 itself has no case and also lands here
     * through the default branch.
     */
    UNDEFINED("9999")
    ;



    /**
     * Holds the code as a String while valueOf(int) takes an int, so a caller with the string form
     * parses it first, e.g. "1012" becomes 1012 and then MERCHANT_DETAIL.
     */
    String value;

    private CommandType(String value)
    {
        this.value = value;
    }
    /**
     * Returns the string code, e.g. "1033" for PROVINCE_CITY_AREA_LIST, not the constant's name.
     */
    public String getValue() {return value;}

    /**
     * Overloads the compiler-generated valueOf(String), which matches constant names such as
     * "LOGIN", with a lookup by numeric code; it never returns null and never throws, since every
     * unmatched int, including zero and negatives, falls to the default.
     */
    public static CommandType valueOf(int command)
    {
        CommandType result;
        switch (command) {
            case 1001 :
                result = CommandType.LOGIN;
                break;
            case 1002 :
                result = CommandType.FORGET_PWD;
                break;
            case 1003 :
                result = CommandType.BANNER_LIST;
                break;
            // Only BANNER_INFO is returned for 1004, because a switch may hold each label once.
            case 1004 :
                result = CommandType.BANNER_INFO;
                break;
            case 1005 :
                result = CommandType.SMSRECORD_ADD_BYID;
                break;
            case 1006 :
                result = CommandType.SMSRECORD_ADD;
                break;
            case 1007 :
                result = CommandType.APP_CONFIG;
                break;
            case 1008 :
                result = CommandType.CHECK_UPDATE;
                break;
            case 1009 :
                result = CommandType.MEMBER_REGISTER;
                break;
            case 1010 :
                result = CommandType.COURSE_CLASSIFY_LIST;
                break;
            case 1011 :
                result = CommandType.MERCHANT_LIST;
                break;
            case 1012 :
                result = CommandType.MERCHANT_DETAIL;
                break;
            case 1013 :
                result = CommandType.SEARCH_HOT_WORD;
                break;
            case 1014 :
                result = CommandType.MEMBER_SINGNUP_ADD;
                break;
            case 1015 :
                result = CommandType.COLLECT_ADD_OR_DEL;
                break;
            case 1016 :
                result = CommandType.MEMBER_DISCOUNT_LIST;
                break;
            case 1017 :
                result = CommandType.SIGNUP_MERCHANT_LIST;
                break;
            case 1018 :
                result = CommandType.COLLECT_MERCHANT_LIST;
                break;
            case 1019 :
                result = CommandType.MERCHANT_CENTER;
                break;
            case 1020 :
                result = CommandType.CANCEL_DISCOUNT;
                break;
            case 1021 :
                result = CommandType.LISTENTEST_SIGN_LIST;
                break;
            case 1022 :
                result = CommandType.MERCHANT_AFFICHE_INFO;
                break;
            case 1023 :
                result = CommandType.MERCHANT_ADD;
                break;
            case 1024 :
                result = CommandType.COURSE_LIST;
                break;
            case 1025 :
                result = CommandType.COMPLAIN_ADD;
                break;
            case 1026 :
                result = CommandType.AREA_INFO;
                break;
            case 1027 :
                result = CommandType.NOTICE_LIST;
                break;
            case 1028 :
                result = CommandType.NOTICE_INFO;
                break;
            case 1029 :
                result = CommandType.SHARE_SUCCEED;
                break;
            case 1030 :
                result = CommandType.MEMBER_INFO;
                break;
            case 1031 :
                result = CommandType.MEMBER_INFO_UPDATE;
                break;
            case 1032 :
                result = CommandType.ABOUT_US;
                break;
            case 1033:
                result = CommandType.PROVINCE_CITY_AREA_LIST;
                break;
            case 1034:
                result = CommandType.BUSINESS_AREA_LIST;
                break;
            case 1035:
                result = CommandType.CHECK_MESSAGE_CODE;
                break;

            default:
                result = CommandType.UNDEFINED;
        }
        return result;
    }
}
