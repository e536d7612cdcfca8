/*
 * Turns a trade code string into the action that handles it. The string is parsed to an int,
 * converted to a CommandType, and switched over to pick the action class. Input that does not
 * parse, and any constant without a case, both yield an UndefinedAction. Every call builds a new
 * instance, so the log field that BaseAction.businessHandler assigns belongs to one request only.
 */
package com.evlavik.action.baseAction;

import com.evlavik.action.aboutus.AboutUsAction;
import com.evlavik.action.appDicInfo.AppConfigureAction;
import com.evlavik.action.appVersion.CheckUpdateAction;
import com.evlavik.action.areas.AreasAction;
import com.evlavik.action.areas.ProCityAreaAction;
import com.evlavik.action.banners.BannersInfoAction;
import com.evlavik.action.banners.BannersListAction;
import com.evlavik.action.businessArea.BusinessAreaListAction;
import com.evlavik.action.complain.ComplainAddAction;
import com.evlavik.action.courseClassify.CourseClassifyListAction;
import com.evlavik.action.courseClassify.CourseListAction;
import com.evlavik.action.merchant.CollectMerchantListAction;
import com.evlavik.action.merchant.ListenTestSignListAction;
import com.evlavik.action.merchant.MerchantAddAction;
import com.evlavik.action.merchant.MerchantAfficheInfoAction;
import com.evlavik.action.merchant.MerchantCenterAction;
import com.evlavik.action.merchant.MerchantDetailAction;
import com.evlavik.action.merchant.MerchantListAction;
import com.evlavik.action.merchant.SearchHotWordAction;
import com.evlavik.action.merchant.SignupMerchantListAction;
import com.evlavik.action.notice.NoticeInfoAction;
import com.evlavik.action.notice.NoticeListAction;
import com.evlavik.action.share.ShareSucceedAction;
import com.evlavik.action.smsrecord.CheckMessageCodeAction;
import com.evlavik.action.smsrecord.SmsrecordAddAction;
import com.evlavik.action.smsrecord.SmsrecordAddByIdAction;
import com.evlavik.action.sysuser.CancelDiscountAction;
import com.evlavik.action.sysuser.CollectAddAction;
import com.evlavik.action.sysuser.ForgetPwdAction;
import com.evlavik.action.sysuser.LoginAction;
import com.evlavik.action.sysuser.MemberDiscountListAction;
import com.evlavik.action.sysuser.MemberInfoAction;
import com.evlavik.action.sysuser.MemberInfoUpdateAction;
import com.evlavik.action.sysuser.MemberRegisterAction;
import com.evlavik.action.sysuser.MemberSignupAddAction;
import com.evlavik.action.undefined.UndefinedAction;
import com.evlavik.model.command.CommandType;

/**
 * Has no state of its own; the one static method is the whole factory.
 */
public class ActionFactory {

    /**
     * 根据交易代码获取交易接口
     * 
     * @param tradeCode
     * @return
     */
	@SuppressWarnings("rawtypes")
	public static BaseAction getBizAction(String tradeCode) {
		CommandType type=null;
		BaseAction action=null;
		int code;
		try {
			// Integer.valueOf throws NumberFormatException for null, "", "12a", " 12" (it does not
			// trim) or values beyond int range. Each of these is caught and answered with an
			// UndefinedAction instead of an error. For example, "abc" gives UndefinedAction, while
			// "12" goes on to CommandType.valueOf(12).
			code = Integer.valueOf(tradeCode);
		} catch (Exception e) {
			return new UndefinedAction();
		}
		// This valueOf takes the parsed int, not a constant name, so the mapping from number to
		// command is defined in CommandType. The switch below needs it to return one of the enum
		// constants.
		type=  CommandType.valueOf(code);
        // Each case creates exactly one action and breaks. Adding a command takes both a
        // CommandType constant and a case here; otherwise the new code falls through to
        // UndefinedAction.
        switch (type) {
        case LOGIN:
            action = new LoginAction();
            break;
        case FORGET_PWD:
            action = new ForgetPwdAction();//忘记密码以及重置密码
            break;
        // Both banner commands map to the two banner actions, which differ in the request fields
        // they validate: a code for the list, a record id for details.
        case BANNER_LIST:
            action = new BannersListAction();//广告栏列表接口
            break;
        case BANNER_INFO:
            action = new BannersInfoAction();///广告详情接口
            break;
        // The two SMS commands use separate action classes, one for login and registration, the
        // other for the forgot-password flow.
        case SMSRECORD_ADD_BYID:
            action = new SmsrecordAddByIdAction();//发送短信(登录/注册)
            break;
        case SMSRECORD_ADD:
            action = new SmsrecordAddAction();//发送短信(忘记密码)
            break;
        case APP_CONFIG:
            action = new AppConfigureAction();
            break;
        case CHECK_UPDATE:
            action = new CheckUpdateAction();//检查版本更新接口
            break;
        case MEMBER_REGISTER:
            action = new MemberRegisterAction();//会员注册接口
            break;
        case COURSE_CLASSIFY_LIST:
            action = new CourseClassifyListAction();//课程分类列表接口
            break;
        case MERCHANT_LIST:
            action = new MerchantListAction();//商户列表接口
            break;
        case MERCHANT_DETAIL:
            action = new MerchantDetailAction();//商户详情
            break;
        case SEARCH_HOT_WORD:
            action = new SearchHotWordAction();//搜索热词
            break;
        // The constant name is spelled SINGNUP while the action class is spelled Signup. A case
        // must use the constant exactly as CommandType declares it.
        case MEMBER_SINGNUP_ADD:
            action = new MemberSignupAddAction();//会员领取体验商家优惠券
            break;
        case COLLECT_ADD_OR_DEL:
            action = new CollectAddAction();//收藏/取消收藏
            break;
        case MEMBER_DISCOUNT_LIST:
            action = new MemberDiscountListAction();//会员体验商家优惠券列表
            break;
        case SIGNUP_MERCHANT_LIST:
            action = new SignupMerchantListAction();//会员报名体验对/商户列表
            break;
        case COLLECT_MERCHANT_LIST:
            action = new CollectMerchantListAction();//会员收藏夹/商户列表
            break;
        case MERCHANT_CENTER:
            action = new MerchantCenterAction();//商家中心
            break;
        case CANCEL_DISCOUNT:
            action = new CancelDiscountAction();//撤销优惠券
            break;
        case LISTENTEST_SIGN_LIST:
            action = new ListenTestSignListAction();//体验签到记录
            break;
        case MERCHANT_AFFICHE_INFO:
            action = new MerchantAfficheInfoAction();//商户公告详情
            break;
        case MERCHANT_ADD:
            action = new MerchantAddAction();//商家入驻接口
            break;
        case COURSE_LIST:
            action = new CourseListAction();//课程列表接口
            break;
        case COMPLAIN_ADD:
            action = new ComplainAddAction();//意见和建议
            break;
        case AREA_INFO:
            action = new AreasAction();//省市区列表
            break;
        case NOTICE_LIST:
            action = new NoticeListAction();/// 公告/系统消息列表
            break;
        case NOTICE_INFO:
            action = new NoticeInfoAction();//公告详情接口
            break;
        case SHARE_SUCCEED:
            action = new ShareSucceedAction();//分享成功
            break;
        case MEMBER_INFO:
            action = new MemberInfoAction();//获取会员信息
            break;
        case MEMBER_INFO_UPDATE:
            action = new MemberInfoUpdateAction();//修改会员信息
            break;
        case ABOUT_US:
            action = new AboutUsAction();/// 关于我们
            break;
        case PROVINCE_CITY_AREA_LIST:
            action = new ProCityAreaAction();//省市区所有区域
            break;
        case BUSINESS_AREA_LIST:
            action = new BusinessAreaListAction();// 商圈列表
            break;
        case CHECK_MESSAGE_CODE:
            action = new CheckMessageCodeAction();//校验短信验证码
            break;
        // Reached for any CommandType constant without a case above. Such a code gets the same
        // UndefinedAction as unparsable input.
        default:
            action = new UndefinedAction();
        }
        return action;
    }

}
