/*
 * Gives the app's member features a static database layer built on MyBatis: login and
 * auto-registration, login tokens, member updates, welcome vouchers, course sign-ups with notices,
 * favourites, voucher redemption and paged sign-up lists. Each public method opens its own
 * SqlSession from SqlSessionUtil, gets the mappers it needs, runs its statements and closes the
 * session in finally, so no state is shared between calls. An IOException from opening the session
 * becomes a ServiceException with CONNECT_DB_FAIL and the full stack trace. Writes that span
 * tables, such as a new member plus three vouchers or a sign-up plus two notices, share one
 * session, so one commit covers them together.
 */
package com.evlavik.dao;

import com.evlavik.common.DateUtil;
import com.evlavik.common.EncryptUtil;
import com.evlavik.common.RandomUtil;
import com.evlavik.common.SqlSessionUtil;
import com.evlavik.common.SysCode;
import com.evlavik.common.alipush.AliyunPushUtils;
import com.evlavik.data.member.MemberMapper;
import com.evlavik.data.memberToken.MemberTokenMapper;
import com.evlavik.data.membercollect.MemberCollectMapper;
import com.evlavik.data.memberdiscount.MemberDiscountMapper;
import com.evlavik.data.membersearch.MemberSearchMapper;
import com.evlavik.data.membersignup.MemberSignupMapper;
import com.evlavik.data.merchant.MerchantMapper;
import com.evlavik.data.notice.NoticeMapper;
import com.evlavik.data.noticeuser.NoticeUserMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.db.MemberCollectModel;
import com.evlavik.model.db.MemberDiscountModel;
import com.evlavik.model.db.MemberModel;
import com.evlavik.model.db.MemberSearchModel;
import com.evlavik.model.db.MemberSignupModel;
import com.evlavik.model.db.MemberTokenModel;
import com.evlavik.model.db.MerchantModel;
import com.evlavik.model.db.NoticeModel;
import com.evlavik.model.db.NoticeUserModel;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.member.CancelDiscountRequestParam;
import com.evlavik.model.request.member.MemberDiscountListRequestParam;
import com.evlavik.model.request.merchant.ListenTestSignListRequestParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.ibatis.session.SqlSession;

/**
 * Holds no fields; every method is static and stands alone, so callers may invoke them in any
 * order.
 */
public class MemberDao {

    /**
     * 混合登录
     * @param model
     * @return
     */
    public static MemberModel queryByModel(MemberModel model){
        // Declared outside try so finally can close it; it stays null if opening the session
        // fails, which is why finally checks for null.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberDiscountMapper mapperDiscount = session.getMapper(MemberDiscountMapper.class);
            // Matches on the username only; any other fields of the incoming model are used only
            // when a new member is built.
            MemberModel memberModel = (MemberModel) mapper.queryByLoginName(model.getUsername());
            if(memberModel!=null){
                // A member with status "0" is refused here; because the exception leaves before
                // commit, nothing is written for a refused login.
                if(StringUtils.equals(memberModel.getStatus(),"0")){
                    throw new ServiceException(AppErrorCode.LOGIN_FORBIDDEN_USERNAME,AppErrorCode.LOGIN_FORBIDDEN_USERNAME.getErrMsg());
                }
            }else {
                //无法查询到相同手机号的用户，新增用户直接登录
                memberModel = initMember(model);
                // Insert order matters: the vouchers below carry this member's id, which
                // initMember has just set.
                mapper.add(memberModel);
                List<MemberDiscountModel> list = initMemberDiscount(memberModel.getId());
                mapperDiscount.batchAddModel(list);
            }
            // Also runs for an existing member, where nothing was written, so the commit has no
            // effect in that case.
            session.commit();
            return memberModel;
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Builds a new member from the login request, taking only username and isdeleted from it and
     * generating a random UUID id. Status "1" lets the member pass the "0" check on later logins,
     * and isShareDiscount "0" is the value batchAddDiscount later switches to "1". No password is
     * set.
     */
    private static MemberModel initMember(MemberModel model) {
        MemberModel memberModel = new MemberModel();
        memberModel.setId(UUID.randomUUID().toString());
        memberModel.setCreatedate(new Date());
        memberModel.setIsdeleted(model.getIsdeleted());
        memberModel.setStatus("1");
        memberModel.setType("1");
        memberModel.setIsShareDiscount("0");
        memberModel.setUsername(model.getUsername());
        return memberModel;
    }

    /**
     * 用户登录
     * @param username
     * @param pwd
     * @return
     */
    public static MemberModel userLogin(String username, String pwd) {
        // Unlike queryByModel, an unknown username is an error here and never leads to
        // registration.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberModel model = (MemberModel) mapper.queryByLoginName(username);
            if(model==null){
                throw new ServiceException(AppErrorCode.USER_NOT_EXIST,AppErrorCode.USER_NOT_EXIST.getErrMsg());
            }
            // The status check runs before the password check, so a blocked member gets
            // LOGIN_FORBIDDEN_USERNAME even when the password is wrong.
            if(StringUtils.equals(model.getStatus(),"0")){
                throw new ServiceException(AppErrorCode.LOGIN_FORBIDDEN_USERNAME,AppErrorCode.LOGIN_FORBIDDEN_USERNAME.getErrMsg());
            }
            // Returns normally only if the password matches; otherwise the exception from
            // isPwdValid leaves the method.
            isPwdValid(pwd,model);
            return model;
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Checks a plaintext password against the stored value by encrypting it with EncryptUtil,
     * keyed by the member's username. A mismatch throws UNKNOWN_USERNAME rather than returning a
     * flag. If the stored password is null, equalsIgnoreCase returns false, so the check fails.
     */
    private static void isPwdValid(String pwd,MemberModel model) {
        String memberPsw = model.getPassword();
        // The username is passed as well as the password, so the stored value only matches when it
        // was produced with the same username.
        String encryptPwd = EncryptUtil.encrypt(model.getUsername(),pwd);
        // Compared ignoring case, so stored values that differ from the computed one only in
        // letter case still match.
        if(!encryptPwd.equalsIgnoreCase(memberPsw)){
            throw new ServiceException(AppErrorCode.UNKNOWN_USERNAME, AppErrorCode.UNKNOWN_USERNAME.getErrMsg());
        }
    }

    /**
     * Issues a new login token for the member. Existing tokens for the member id are deleted
     * first, then a new row is inserted, all in one transaction, so either both steps are
     * committed or neither is.
     */
    public static void updateToken(MemberModel model) {

        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberTokenMapper mapper = session.getMapper(MemberTokenMapper.class);
            mapper.delToken(model.getId());
            MemberTokenModel md = new MemberTokenModel();
            md.setId(UUID.randomUUID().toString());
            md.setCreate_time(DateUtil.getCurrDateTime());
            // The token is DateUtil.getNowPlusTime() with the row's own UUID appended, so the UUID
            // makes each token distinct even when the time part is the same.
            md.setToken(DateUtil.getNowPlusTime()+md.getId());
            md.setMember_id(model.getId());
            int i = mapper.add(md);
            // An insert count below 1 is turned into an exception; the catch below then rolls back
            // the earlier delete.
            if(i<1){
                throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,AppErrorCode.CONNECT_DB_FAIL.getErrMsg());
            }
            // commit(true) forces the commit.
            session.commit(true);
        }catch (Exception e){
            // Catches every Exception, including the ServiceException thrown just above, so any
            // failure here is reported as CONNECT_DB_FAIL after the rollback.
            if(session!=null){
                session.rollback();
            }
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Looks up a token through MemberMapper and returns the mapper's String result as it is. It
     * only reads, so it never commits.
     */
    public static String queryToken(String token) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            return mapper.queryToken(token);
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Applies updateBySelective to the given model and returns the mapper's row count, committed
     * with commit(true).
     */
    public static int updateByModel(MemberModel model) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            int i = session.getMapper(MemberMapper.class).updateBySelective(model);
            // Runs only after the update has returned; if the update throws, the session is closed
            // without committing.
            session.commit(true);
            return i;
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Checks whether a phone number is free. It returns nothing and throws LOGINNAME_IS_EXIST when
     * a member with that phone exists, so a normal return means the phone is not yet registered.
     */
    public static void queryByPhone(String phone) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberModel model = (MemberModel) mapper.queryByPhone(phone);
            if(model!=null){
                throw new ServiceException(AppErrorCode.LOGINNAME_IS_EXIST,AppErrorCode.LOGINNAME_IS_EXIST.getErrMsg());
            }
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Inserts a caller-built member plus three welcome vouchers in one transaction. The caller
     * must set the model's id beforehand, because the vouchers are keyed by it.
     */
    public static void addMember(MemberModel model) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberDiscountMapper mapperDiscount = session.getMapper(MemberDiscountMapper.class);
            mapper.add(model);
            // Same voucher set as queryByModel gives a new member, so both ways of registering
            // start with identical vouchers.
            List<MemberDiscountModel> list = initMemberDiscount(model.getId());
            mapperDiscount.batchAddModel(list);
            session.commit();
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * 初始化3张平台优惠券
     * @param id
     * @return
     */
    private static List<MemberDiscountModel> initMemberDiscount(String id) {
        // Builds three unsaved vouchers for the member id; the caller inserts them in the same
        // session as the member row.
        List<MemberDiscountModel> list = new ArrayList<>();
        int i = 0;
        // The do-while runs the body before testing, so i counts 0→1→2→3 and exactly three
        // vouchers are added.
        do{
            MemberDiscountModel model = new MemberDiscountModel();
            model.setId(UUID.randomUUID().toString());
            model.setCreatedate(new Date());
            model.setIsdeleted("0");
            model.setMemberid(id);
            model.setTitle("平台优惠券");
            model.setStatus("0");
            model.setFullmoney(1000.00);
            model.setPrice(100.00);
            // Each voucher gets its own random code and UUID; cancelDiscountByCode later finds
            // vouchers by this code.
            model.setCode(RandomUtil.getRandomCode());
            model.setObtainway("0");
            list.add(model);
            i++;
        }while (i<3);
        return  list;
    }

    /**
     * Returns the search rows matching the model, or an empty list when the mapper returns null,
     * so callers need not check for null.
     */
    public static List<MemberSearchModel> querySearchListByModel(MemberSearchModel model) {
        SqlSession session = null;
        List<MemberSearchModel> list = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberSearchMapper mapper = session.getMapper(MemberSearchMapper.class);
            list = mapper.queryList(model);
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
        // Runs after finally, so the session is already closed when the list is returned.
        return list == null ? new ArrayList<MemberSearchModel>() :list;
    }

    /**
     * 报名
     * @param model
     */
    public static void addMemberSignup(MemberSignupModel model) {
        // Records a sign-up and tells both sides about it: the member is told the sign-up
        // succeeded and the merchant's owning member is told a sign-up was accepted.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberSignupMapper mapper = session.getMapper(MemberSignupMapper.class);
            MemberMapper memberMapper = session.getMapper(MemberMapper.class);
            MerchantMapper merchantMapper = session.getMapper(MerchantMapper.class);
            NoticeMapper noticeMapper = session.getMapper(NoticeMapper.class);
            NoticeUserMapper userMapper = session.getMapper(NoticeUserMapper.class);
            // The sign-up row is inserted before the lookups below, but it is only committed with
            // the notices at the end.
            mapper.add(model);
            // The sign-up's creator and merchant must both exist, since the notice text below
            // reads fields from both without a null check.
            MemberModel member = (MemberModel) memberMapper.queryById(model.getCreator());
            MerchantModel merchant = (MerchantModel) merchantMapper.queryById(model.getMerchantid());

            //推送至用户:报名成功
            String title = NoticeModel.ObjType.MEMBER_SIGN_SUCCESS.getName();
            // String.replace swaps every "${param0}" and "${param1}" in the template; null names
            // become empty strings. For example, member "Li" and merchant "Art School" fill the
            // two slots in that order.
            String content  = NoticeModel.ObjType.MEMBER_SIGN_SUCCESS.getNoteinfo()
                    .replace("${param0}",member.getName()==null?"":member.getName())
                    .replace("${param1}",merchant.getName()==null?"":merchant.getName());
            NoticeModel notice = initNotice(title,content);
            NoticeUserModel noticeUser = initNoticeUser(notice,member.getId());
            noticeMapper.add(notice);
            userMapper.add(noticeUser);
            // The push is sent to the member's id and passes the merchant id as a further
            // argument.
            AliyunPushUtils.sendMeddage(member.getId(),content,"",merchant.getId(),title);
            //推送至商户:招生机构接受报名
            title = NoticeModel.ObjType.MERCHANT_ACCEPT_SIGN_SUCCESS.getName();
            // The second template takes three slots: merchant owner name, member name and merchant
            // name. Here a missing member name falls back to a fixed label instead of an empty
            // string.
            content  = NoticeModel.ObjType.MERCHANT_ACCEPT_SIGN_SUCCESS.getNoteinfo()
                    .replace("${param0}",merchant.getMemberName()==null?"":merchant.getMemberName())
                    .replace("${param1}",member.getName()==null?"试听报名者":member.getName())
                    .replace("${param2}",merchant.getName()==null?"":merchant.getName());
            notice = initNotice(title,content);
            // Addressed to the merchant's memberid, the member account behind the merchant, not to
            // the merchant id itself.
            noticeUser = initNoticeUser(notice,merchant.getMemberid());
            noticeMapper.add(notice);
            userMapper.add(noticeUser);
            AliyunPushUtils.sendMeddage(merchant.getMemberid(),content,"",merchant.getId(),title);

            // The single commit covers the sign-up and both notice and recipient rows.
            session.commit();
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Links one notice to one recipient with status "0"; its noticeid comes from the notice, so
     * the notice must have its id set first, as initNotice does.
     */
    private static NoticeUserModel initNoticeUser(NoticeModel n, String memberid) {
        NoticeUserModel user = new NoticeUserModel();
        user.setId(UUID.randomUUID().toString());
        user.setCreatedate(new Date());
        user.setIsdeleted("0");
        user.setMemberid(memberid);
        user.setNoticeid(n.getId());
        user.setStatus("0");
        return  user;
    }

    /**
     * Builds a notice row with a fresh UUID id, the given title and content, pushobject "2" and
     * type "1"; the caller inserts it.
     */
    private static NoticeModel initNotice(String title, String content) {
        NoticeModel model = new NoticeModel();
        model.setId(UUID.randomUUID().toString());
        model.setCreatedate(new Date());
        model.setIsdeleted("0");
        model.setPushobject("2");
        model.setTitle(title);
        model.setContent(content);
        model.setType("1");
        return model;
    }

    /**
     * Inserts one favourite row from the caller's model and commits it.
     */
    public static void addMemberCollect(MemberCollectModel model) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberCollectMapper mapper = session.getMapper(MemberCollectMapper.class);
            mapper.add(model);
            session.commit();
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Deletes favourites matching the model through deletedByModel and commits.
     */
    public static void delMemberCollect(MemberCollectModel model) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberCollectMapper mapper = session.getMapper(MemberCollectMapper.class);
             mapper.deletedByModel(model);
            session.commit();
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Returns the member's vouchers matching the request, or an empty list when the mapper returns
     * null.
     */
    public static List<MemberDiscountModel> queryDiscountListByParam(MemberDiscountListRequestParam param) {
        SqlSession session = null;
        List<MemberDiscountModel> list = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberDiscountMapper mapper = session.getMapper(MemberDiscountMapper.class);
            list = mapper.queryListByParam(param);
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
        return list == null ? new ArrayList<MemberDiscountModel>() :list;
    }

    /**
     * 核销代金券
     * @param param
     */
    public static void cancelDiscountByCode(CancelDiscountRequestParam param) {
        // Redeems a batch of voucher codes on an all-or-nothing basis: every code is updated
        // first, and the commit only runs if no code was missing or already used.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberDiscountMapper mapper = session.getMapper(MemberDiscountMapper.class);
            // The request's record id is stored as the cancelling member on each redeemed voucher.
            String memberid = param.getRecordId();
            List<String> discountCodeList = param.getDiscountCodeList();
            // isError remembers that any code failed; msg is overwritten on each failure, so only
            // the last bad code is reported. With codes A (fine), B (missing) and C (used), the
            // message names C.
            boolean isError = false;
            String msg = null;
            // Throws a NullPointerException if the code list is null; an empty list runs no
            // updates and commits nothing.
            for (int i=0;i<discountCodeList.size();i++){
                MemberDiscountModel model = (MemberDiscountModel) mapper.queryEntityByCode(discountCodeList.get(i));
                // A missing code and a code with status "1" both mark an error but do not stop the
                // loop.
                if(model==null){
                    isError = true;
                    msg = "您好,"+discountCodeList.get(i)+"核销码有误,请重新输入";
                }else
                if(StringUtils.equals(model.getStatus(),"1")){
                    isError = true;
                    msg = "您好,"+discountCodeList.get(i)+"核销码已使用,请重新输入";
                }
                // The update runs for every code, bad or not; when isError is set, the exception
                // below leaves before commit and closing the session drops these updates.
                model = initModel(memberid,discountCodeList.get(i));
                mapper.updateByCode(model);
            }
            if(isError){
                throw new ServiceException(AppErrorCode.DISCOUNT_CANCLE,msg);
            }
            // Reached only when every code existed and none had status "1".
            session.commit();
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Builds the update for one redeemed voucher, carrying its code for updateByCode plus the
     * redeeming member and the current time as usedate.
     */
    private static MemberDiscountModel initModel(String memberid, String code) {
        MemberDiscountModel model = new MemberDiscountModel();
        model.setCancelmemberid(memberid);
        model.setCode(code);
        // Status "1" is the value cancelDiscountByCode treats as already used, so redeeming the
        // same code again fails.
        model.setStatus("1");
        model.setUsedate(new Date());
        return model;
    }

    /**
     * 查询报名列表
     * @param param
     * @return
     */
    public static List<MemberSignupModel> querySignListByParam(ListenTestSignListRequestParam param) {
        SqlSession session = null;
        List<MemberSignupModel> list = null;
        try {
            // Replaces the caller's page number in place with SysCode.getPager(page, rows), so the
            // param object is changed; passing the same param here twice applies the conversion
            // twice.
            param.getPagination().setPage(SysCode.getPager(param.getPagination().getPage(),param.getPagination().getRows()));
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberSignupMapper mapper = session.getMapper(MemberSignupMapper.class);
            list = mapper.querySignListByParam(param);
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
        // Null from the mapper becomes an empty list.
        return list == null ? new ArrayList<MemberSignupModel>() :list;
    }

    /**
     * Counts sign-ups for the same param type as querySignListByParam, but leaves its page value
     * unchanged.
     */
    public static int querySignCountByParam(ListenTestSignListRequestParam param) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberSignupMapper mapper = session.getMapper(MemberSignupMapper.class);
            return mapper.querySignCountByParam(param);
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * 批量分享代金券
     * @param list
     * @param memberId
     */
    public static void batchAddDiscount(List<MemberDiscountModel> list, String memberId) {
        // Inserts the given vouchers and marks the member as having shared, in one transaction.
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberDiscountMapper mapper = session.getMapper(MemberDiscountMapper.class);
            MemberMapper memberMapper = session.getMapper(MemberMapper.class);
            mapper.batchAddModel(list);
            // A fresh model with only the id and the flag set is passed to updateBySelective,
            // instead of a model loaded from the database.
            MemberModel model = new MemberModel();
            model.setId(memberId);
            model.setIsShareDiscount("1");
            memberMapper.updateBySelective(model);
            session.commit();
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Loads a member by id with the same null and status "0" checks as userLogin, but no password
     * check.
     */
    public static MemberModel queryById(String id) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberModel model = (MemberModel) mapper.queryById(id);
            if(model==null){
                throw new ServiceException(AppErrorCode.USER_NOT_EXIST,AppErrorCode.USER_NOT_EXIST.getErrMsg());
            }
            // Members with status "0" are refused even when their id is known.
            if(StringUtils.equals(model.getStatus(),"0")){
                throw new ServiceException(AppErrorCode.LOGIN_FORBIDDEN_USERNAME,AppErrorCode.LOGIN_FORBIDDEN_USERNAME.getErrMsg());
            }
            return model;
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }

    /**
     * Looks up a member's favourites for one merchant.
     */
    public static List<MemberCollectModel> queryListByMerchantId(String merchantId, String memberId) {
        SqlSession session = null;
        List<MemberCollectModel> list = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberCollectMapper mapper = session.getMapper(MemberCollectMapper.class);
            // The keys "merchantId" and "memberId" are the parameter names the mapper statement
            // reads; renaming them here breaks that lookup.
            Map<String, Object> map = new HashMap<>();
            map.put("merchantId",merchantId);
            map.put("memberId",memberId);
            list = mapper.queryListByMap(map);
        } catch (IOException e) {
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
        // Unlike the other list methods, a null from the mapper is returned as null, not as an
        // empty list.
        return list;
    }

    /**
     * Plain lookup by username, with no status check.
     */
    public static MemberModel queryByUsername(String username) {
        SqlSession session = null;
        try {
            session = SqlSessionUtil.getSessionFactory().openSession();
            MemberMapper mapper = session.getMapper(MemberMapper.class);
            MemberModel model = (MemberModel) mapper.queryByLoginName(username);
            // Null when no member has this username; nothing here throws for a missing member.
            return model;
        }catch (IOException e){
            throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL,ExceptionUtils.getFullStackTrace(e));
        }finally {
            if(session!=null){
                session.close();
            }
        }
    }
}
