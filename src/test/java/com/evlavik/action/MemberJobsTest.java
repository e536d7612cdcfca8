/*
 * Exercises the member jobs end to end. Each test starts from a fresh member from
 * Members.register, posts requests under numeric job codes through TestServer, and checks both the
 * JSON answers and rows read back with SQL. Private helpers build the recurring requests: info and
 * infoRequest for 1030, update for 1031, coupons for 1016, cancel for 1020 and notices for 1027.
 * carry copies the user id and token from any authenticated request, so helpers accept either a
 * Members value or a bare RequestBaseObject assembled from a login answer. Several tests chain
 * calls so that a later read observes what an earlier job wrote.
 */
package com.evlavik.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.complain.ComplainAddRequestObject;
import com.evlavik.model.request.complain.ComplainAddRequestParam;
import com.evlavik.model.request.member.CancelDiscountRequestObject;
import com.evlavik.model.request.member.CancelDiscountRequestParam;
import com.evlavik.model.request.member.ForgetPwdRequestObject;
import com.evlavik.model.request.member.ForgetPwdRequestParam;
import com.evlavik.model.request.member.LoginRequestObject;
import com.evlavik.model.request.member.MemberDiscountListRequestObject;
import com.evlavik.model.request.member.MemberDiscountListRequestParam;
import com.evlavik.model.request.member.MemberInfoRequestObject;
import com.evlavik.model.request.member.MemberInfoRequestParam;
import com.evlavik.model.request.member.MemberInfoUpdateRequestObject;
import com.evlavik.model.request.member.MemberInfoUpdateRequestParam;
import com.evlavik.model.request.member.MemberRegisterRequestObject;
import com.evlavik.model.request.member.MemberRegisterRequestParam;
import com.evlavik.model.request.notice.NoticeInfoRequestObject;
import com.evlavik.model.request.notice.NoticeInfoRequestParam;
import com.evlavik.model.request.notice.NoticeListRequestObject;
import com.evlavik.model.request.notice.NoticeListRequestParam;
import com.evlavik.model.request.share.ShareSucceedRequestObject;
import com.evlavik.model.request.share.ShareSucceedRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import java.util.Arrays;

import org.junit.Test;

import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The member's own jobs, each on a member registered and logged in through the server. */
public class MemberJobsTest {

    @Test
    public void registerGivesThreeCouponsAndRefusesThePhoneTwice() throws Exception {
        Members member = Members.register();
        // A new member holds three member_discount rows with status '0' and obtainway '0'; the
        // same three show up as unused coupons through 1016 in other tests.
        assertEquals("3", TestServer.query(
                "SELECT COUNT(*) FROM member_discount WHERE memberid = ? AND status = '0' AND obtainway = '0'",
                member.memberId).get(0));
        MemberRegisterRequestParam param = new MemberRegisterRequestParam();
        param.setPhone(member.phone);
        // The captcha is fetched with kind "0" here and for login by code, and with "1" for the
        // forgotten password; registering an already used phone gives "00019".
        param.setCaptcha(Members.smsCode(member.phone, "0"));
        param.setUserPwd("other1");
        MemberRegisterRequestObject request = Members.base(new MemberRegisterRequestObject());
        request.setParam(param);
        assertEquals("00019", TestServer.post("1009", request).getString("errorCode"));
    }

    @Test
    public void loginByPasswordOrCodeHandsOutTheTokenLaterCallsCarry() throws Exception {
        Members member = Members.register();
        // A wrong password gives "100101".
        assertEquals("100101", TestServer.post("1001", Members.loginRequest(member.phone, "wrong1")).getString("errorCode"));

        // A phone never registered can log in by code: the answer carries a memberId and token,
        // and the newcomer then holds three unused coupons, just as a registered member does.
        String phone = Members.newPhone();
        LoginRequestObject byCode = Members.loginRequest(phone, null);
        byCode.getParam().setType("1");
        byCode.getParam().setCaptcha(Members.smsCode(phone, "0"));
        JSONObject data = assertOk(TestServer.post("1001", byCode)).getJSONObject("data");
        // Assembled by hand from the login answer rather than from a Members value, which is why
        // info and coupons take a RequestBaseObject.
        RequestBaseObject newcomer = Members.base(new RequestBaseObject());
        newcomer.setUserId(data.getString("memberId"));
        newcomer.setToken(data.getString("token"));
        assertEquals(phone, info(newcomer, newcomer.getUserId()).getString("username"));
        assertEquals(3, coupons(newcomer, "0").size());

        // A second login issues a different token; the first token is then refused with "00021",
        // while the new token reads the same member.
        Members again = Members.login(member.phone, member.password);
        assertNotEquals(member.token, again.token);
        assertEquals("00021", TestServer.post("1030", infoRequest(member.auth(new RequestBaseObject()), member.memberId))
                .getString("errorCode"));
        assertEquals(member.memberId, info(again.auth(new RequestBaseObject()), member.memberId).getString("recordId"));
    }

    @Test
    public void forgetPasswordReplacesTheOldOne() throws Exception {
        Members member = Members.register();
        ForgetPwdRequestParam param = new ForgetPwdRequestParam();
        param.setPhone(member.phone);
        param.setCaptcha(Members.smsCode(member.phone, "1"));
        param.setUserPwd("secret2");
        ForgetPwdRequestObject request = Members.base(new ForgetPwdRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1002", request));
        // After the reset the old password gives "100101", and the last step logs in with the new
        // one.
        assertEquals("100101", TestServer.post("1001", Members.loginRequest(member.phone, member.password)).getString("errorCode"));
        Members.login(member.phone, "secret2");
    }

    @Test
    public void memberInfoShowsWhatTheUpdatesSet() throws Exception {
        Members member = Members.register();
        RequestBaseObject auth = member.auth(new RequestBaseObject());
        JSONObject before = info(auth, member.memberId);
        assertEquals(member.phone, before.getString("username"));
        assertEquals("0", before.getString("isShareDiscount"));
        // regDate has the shape yyyy-MM-dd HH:mm:ss; a fresh member has no name and
        // isShareDiscount "0".
        assertTrue(before.getString("regDate").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertNull(before.getString("name"));

        // Update type "1" sets the name and type "0" the head image. A type "0" update without an
        // image gives "00003", and the reread shows the name and image set before are kept.
        assertOk(TestServer.post("1031", update(member, "1", null, "小明")));
        assertOk(TestServer.post("1031", update(member, "0", "head.jpg", null)));
        assertEquals("00003", TestServer.post("1031", update(member, "0", null, "无头像")).getString("errorCode"));
        JSONObject after = info(auth, member.memberId);
        assertEquals("小明", after.getString("name"));
        // The database concatenates RESOURCE_PATH and MEMBER_IMG, so the expected head image URL
        // is that prefix followed by the stored file name.
        String path = TestServer.query("SELECT CONCAT((SELECT val FROM dictionary WHERE code = 'RESOURCE_PATH'), "
                + "(SELECT val FROM dictionary WHERE code = 'MEMBER_IMG'))").get(0);
        assertEquals(path + "head.jpg", after.getString("headImg"));
    }

    @Test
    public void onlyTheFirstShareAddsTwoCoupons() throws Exception {
        Members member = Members.register();
        // The same share job is posted twice and both answers are ok. Only the first one adds
        // coupons: the unused count is 3 + 2 = 5, not 7, and isShareDiscount becomes "1".
        for (int i = 0; i < 2; i++) {
            ShareSucceedRequestParam param = new ShareSucceedRequestParam();
            param.setRecordId(member.memberId);
            ShareSucceedRequestObject request = member.auth(new ShareSucceedRequestObject());
            request.setParam(param);
            assertOk(TestServer.post("1029", request));
        }
        RequestBaseObject auth = member.auth(new RequestBaseObject());
        assertEquals(5, coupons(auth, "0").size());
        assertEquals("1", info(auth, member.memberId).getString("isShareDiscount"));
    }

    @Test
    public void cancellingACouponMovesItToUsedAndBadCodesChangeNothing() throws Exception {
        Members member = Members.register();
        RequestBaseObject auth = member.auth(new RequestBaseObject());
        JSONArray unused = coupons(auth, "0");
        JSONObject first = unused.getJSONObject(0);
        assertEquals("平台优惠券", first.getString("title"));
        // Amounts come back as strings such as "100.0", and an unused coupon has no usedate.
        assertEquals("100.0", first.getString("price"));
        assertEquals("1000.0", first.getString("fullMoney"));
        assertNull(first.getString("usedate"));
        String a = first.getString("code");
        String b = unused.getJSONObject(1).getString("code");

        // The order matters. Coupon a is cancelled first. A list holding the still valid b plus a
        // malformed code is then refused with "102001" and a message containing "有误", and b must
        // stay unused. Cancelling a again is refused with "102001" and "已使用". The result is 3 - 1
        // = 2 unused and one used coupon, a, with a usedate and with cancelmemberid set to the
        // member.
        assertOk(TestServer.post("1020", cancel(member, a)));
        JSONObject bad = TestServer.post("1020", cancel(member, b, "000000000000x"));
        assertEquals("102001", bad.getString("errorCode"));
        assertTrue(bad.getString("errorMsg"), bad.getString("errorMsg").contains("有误"));
        JSONObject used = TestServer.post("1020", cancel(member, a));
        assertEquals("102001", used.getString("errorCode"));
        assertTrue(used.getString("errorMsg"), used.getString("errorMsg").contains("已使用"));

        assertEquals(2, coupons(auth, "0").size());
        JSONArray spent = coupons(auth, "1");
        assertEquals(1, spent.size());
        assertEquals(a, spent.getJSONObject(0).getString("code"));
        assertTrue(spent.getJSONObject(0).getString("usedate").length() > 0);
        assertEquals(member.memberId, TestServer.query("SELECT cancelmemberid FROM member_discount WHERE code = ?", a).get(0));
    }

    @Test
    public void aComplaintIsStoredForTheMember() throws Exception {
        Members member = Members.register();
        ComplainAddRequestParam param = new ComplainAddRequestParam();
        param.setRecordId(member.memberId);
        param.setName("张三");
        param.setContent("课程与介绍不符");
        ComplainAddRequestObject request = member.auth(new ComplainAddRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1025", request));
        assertEquals(Arrays.asList("张三 课程与介绍不符"), TestServer.query(
                "SELECT CONCAT(name, ' ', content) FROM complain WHERE memberid = ?", member.memberId));
    }

    @Test
    public void noticesPageByTheFirstQueryTimeAndReadingOneMarksItRead() throws Exception {
        Members member = Members.register();
        // Three sign-ups give this member the three notices paged below, two rows per page.
        for (int i = 1; i <= 3; i++) {
            member.signUp("merc0000-0000-0000-0000-00000000000" + i, "小明");
        }
        // Page 1 may omit firstQueryTime and returns one. Page 1 sent with that time and page 2
        // sent without it both give "00003", so page 2 must carry the time from page 1. The pages
        // then hold 2 and 1 of the total 3, with no notice on both.
        JSONObject page1 = assertOk(TestServer.post("1027", notices(member, 1, null)));
        String time = page1.getString("firstQueryTime");
        assertEquals("00003", TestServer.post("1027", notices(member, 1, time)).getString("errorCode"));
        assertEquals("00003", TestServer.post("1027", notices(member, 2, null)).getString("errorCode"));
        JSONObject page2 = assertOk(TestServer.post("1027", notices(member, 2, time)));
        assertEquals(3, page1.getIntValue("totalCount"));
        assertEquals(3, page2.getIntValue("totalCount"));
        assertEquals(2, page1.getJSONArray("data").size());
        JSONObject last = page2.getJSONArray("data").getJSONObject(0);
        assertEquals(1, page2.getJSONArray("data").size());
        assertFalse(page1.getJSONArray("data").toJSONString().contains(last.getString("recordId")));
        assertEquals("0", last.getString("status"));

        NoticeInfoRequestParam param = new NoticeInfoRequestParam();
        param.setRecordId(last.getString("recordId"));
        param.setMemberId(member.memberId);
        NoticeInfoRequestObject request = member.auth(new NoticeInfoRequestObject());
        request.setParam(param);
        // Job 1028 returns the same title and content as the list entry and marks that notice
        // read: it shows status "1" on page 2, while the two notices on page 1 stay "0".
        JSONObject notice = assertOk(TestServer.post("1028", request)).getJSONObject("data");
        assertEquals(last.getString("title"), notice.getString("title"));
        assertEquals(last.getString("content"), notice.getString("content"));
        assertEquals("1", TestServer.post("1027", notices(member, 2, time)).getJSONArray("data").getJSONObject(0).getString("status"));
        JSONArray unread = assertOk(TestServer.post("1027", notices(member, 1, null))).getJSONArray("data");
        assertEquals("0", unread.getJSONObject(0).getString("status"));
        assertEquals("0", unread.getJSONObject(1).getString("status"));
    }

    /**
     * Unwraps data from a successful 1030 answer; the stale-token check calls infoRequest directly
     * so it can read the errorCode.
     */
    private static JSONObject info(RequestBaseObject auth, String memberId) throws Exception {
        return assertOk(TestServer.post("1030", infoRequest(auth, memberId))).getJSONObject("data");
    }

    private static MemberInfoRequestObject infoRequest(RequestBaseObject auth, String memberId) {
        MemberInfoRequestParam param = new MemberInfoRequestParam();
        param.setMemberId(memberId);
        MemberInfoRequestObject request = carry(auth, new MemberInfoRequestObject());
        request.setParam(param);
        return request;
    }

    private static MemberInfoUpdateRequestObject update(Members member, String type, String headImg, String name) {
        MemberInfoUpdateRequestParam param = new MemberInfoUpdateRequestParam();
        param.setMemberId(member.memberId);
        param.setType(type);
        param.setHeadImg(headImg);
        param.setName(name);
        MemberInfoUpdateRequestObject request = member.auth(new MemberInfoUpdateRequestObject());
        request.setParam(param);
        return request;
    }

    private static JSONArray coupons(RequestBaseObject auth, String status) throws Exception {
        MemberDiscountListRequestParam param = new MemberDiscountListRequestParam();
        // Always lists the coupons of the caller's own user id; status "0" selects unused coupons
        // and "1" used ones.
        param.setRecordId(auth.getUserId());
        param.setStatus(status);
        MemberDiscountListRequestObject request = carry(auth, new MemberDiscountListRequestObject());
        request.setParam(param);
        return assertOk(TestServer.post("1016", request)).getJSONArray("data");
    }

    /**
     * Takes varargs so one request can mix codes, as when a valid code travels with a malformed
     * one.
     */
    private static CancelDiscountRequestObject cancel(Members member, String... codes) {
        CancelDiscountRequestParam param = new CancelDiscountRequestParam();
        param.setRecordId(member.memberId);
        param.setDiscountCodeList(Arrays.asList(codes));
        CancelDiscountRequestObject request = member.auth(new CancelDiscountRequestObject());
        request.setParam(param);
        return request;
    }

    private static NoticeListRequestObject notices(Members member, int page, String firstQueryTime) {
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setPage(page);
        // Two rows per page, so three notices span two pages.
        pagination.setRows(2);
        pagination.setFirstQueryTime(firstQueryTime);
        NoticeListRequestParam param = new NoticeListRequestParam();
        param.setRecordId(member.memberId);
        NoticeListRequestObject request = member.auth(new NoticeListRequestObject());
        request.setParam(param);
        request.setPagination(pagination);
        return request;
    }

    /** The same user id and token on another request. */
    private static <T extends RequestBaseObject> T carry(RequestBaseObject auth, T request) {
        // The user id and token are set after Members.base runs, so the values taken from auth are
        // the ones sent.
        Members.base(request).setUserId(auth.getUserId());
        request.setToken(auth.getToken());
        return request;
    }
}
