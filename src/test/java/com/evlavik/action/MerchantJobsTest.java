/*
 * Tests the merchant-facing jobs: detail (1012), favourites (1015, 1018), sign-up lists (1017,
 * 1021) and the merchant centre (1019), mostly on a merchant created by apply through 1023.
 * merchant builds the 1023 param from short suffixes appended to the AREA and BUSI id prefixes
 * plus a list of classify ids, and post wraps that param in an authenticated request. Tests
 * compare the JSON answers with rows queried from the database and, for sign-ups, with entries
 * appended to the push helper's SENT list.
 */
package com.evlavik.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.common.alipush.AliyunPushUtils;
import com.evlavik.model.request.member.CollectAddRequestObject;
import com.evlavik.model.request.member.CollectAddRequestParam;
import com.evlavik.model.request.merchant.CollectMerchantListRequestObject;
import com.evlavik.model.request.merchant.CollectMerchantListRequestParam;
import com.evlavik.model.request.merchant.ListenTestSignListRequestObject;
import com.evlavik.model.request.merchant.ListenTestSignListRequestParam;
import com.evlavik.model.request.merchant.MerchantAddRequestObject;
import com.evlavik.model.request.merchant.MerchantAddRequestParam;
import com.evlavik.model.request.merchant.MerchantCenterRequestObject;
import com.evlavik.model.request.merchant.MerchantCenterRequestParam;
import com.evlavik.model.request.merchant.MerchantDetailRequestObject;
import com.evlavik.model.request.merchant.MerchantDetailRequestParam;
import com.evlavik.model.request.merchant.SignupMerchantListRequestObject;
import com.evlavik.model.request.merchant.SignupMerchantListRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static com.evlavik.action.MerchantListRulesTest.CLS;
import static com.evlavik.action.MerchantListRulesTest.M;
import static com.evlavik.action.MerchantListRulesTest.page;
import static com.evlavik.action.MerchantListRulesTest.values;
import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;

/** School detail, favourites, sign-ups and the merchant centre of a member who applied through 1023. */
public class MerchantJobsTest {

    /**
     * Each id prefix is completed by a suffix: district "105" gives AREA + "105", and business "3"
     * gives BUSI + "3".
     */
    private static final String AREA = "area0000-0000-0000-0000-000000110";
    private static final String BUSI = "busi0000-0000-0000-0000-00000000000";

    /**
     * Address, coordinates and phone are fixed; only the type, name, district, business and
     * courses vary between calls.
     */
    private static MerchantAddRequestParam merchant(Members owner, String type, String name, String district,
            String business, String... courses) {
        MerchantAddRequestParam param = new MerchantAddRequestParam();
        param.setType(type);
        param.setRecordId(owner.memberId);
        param.setName(name);
        param.setAddress("北京市某路1号");
        param.setAreaId(AREA + district);
        param.setLatitude("39.91");
        param.setLongitude("116.45");
        param.setPhone("010-66000000");
        param.setCourseList(Arrays.asList(courses));
        param.setBusinessId(BUSI + business);
        return param;
    }

    private static JSONObject post(String code, Members member, MerchantAddRequestParam param) throws Exception {
        MerchantAddRequestObject request = member.auth(new MerchantAddRequestObject());
        request.setParam(param);
        return TestServer.post(code, request);
    }

    /** Applies (1023 type "0") and returns the new merchant's id. */
    private static String apply(Members owner) throws Exception {
        // Applies with district "105", business "3" and two courses, then reads the new id back by
        // memberid, taking the first row.
        assertOk(post("1023", owner, merchant(owner, "0", "新申请琴行", "105", "3", CLS + "101", CLS + "201")));
        return TestServer.query("SELECT id FROM merchant WHERE memberid = ?", owner.memberId).get(0);
    }

    private static JSONObject center(Members owner) throws Exception {
        MerchantCenterRequestParam param = new MerchantCenterRequestParam();
        param.setRecordId(owner.memberId);
        MerchantCenterRequestObject request = owner.auth(new MerchantCenterRequestObject());
        request.setParam(param);
        return assertOk(TestServer.post("1019", request)).getJSONObject("data");
    }

    private static JSONObject detail(String merchantId, Members viewer) throws Exception {
        MerchantDetailRequestParam param = new MerchantDetailRequestParam();
        param.setRecordId(merchantId);
        // A null viewer sends an unauthenticated request; with a viewer the answer's isCollect
        // reflects that member's favourites.
        MerchantDetailRequestObject request = viewer == null ? Members.base(new MerchantDetailRequestObject())
                : viewer.auth(new MerchantDetailRequestObject());
        request.setParam(param);
        return assertOk(TestServer.post("1012", request)).getJSONObject("data");
    }

    private static List<String> browse(String merchantId) throws Exception {
        // Reads both browse counters as "today/total" in one row.
        return TestServer.query("SELECT CONCAT(todaybrowse, '/', totalbrowse) FROM merchant WHERE id = ?", merchantId);
    }

    /**
     * Sorting removes any dependence on the order in which the answer lists course ids.
     */
    private static List<String> sorted(JSONArray array) {
        List<String> list = array.toJavaList(String.class);
        list.sort(null);
        return list;
    }

    @Test
    public void detailGivesTheImagesAndCountsTheVisit() throws Exception {
        // The counters are read before and after, and one detail call must raise both by one, e.g.
        // "4/20" becomes "5/21".
        String[] before = browse(M + 3).get(0).split("/");
        JSONObject data = detail(M + 3, null);
        String prefix = BrowsingJobsTest.dict("RESOURCE_PATH") + BrowsingJobsTest.dict("MERCHANT_IMG");
        assertEquals(Arrays.asList(prefix + "m3_1.jpg", prefix + "m3_2.jpg"), data.getJSONArray("imgurlList").toJavaList(String.class));
        assertEquals(M + 3, data.getString("recordId"));
        assertEquals("0", data.getString("isCollect"));
        assertEquals((Integer.parseInt(before[0]) + 1) + "/" + (Integer.parseInt(before[1]) + 1), browse(M + 3).get(0));
        // An unknown merchant id still answers ok, with an empty image list.
        assertEquals(0, detail("no-such-merchant", null).getJSONArray("imgurlList").size());
    }

    @Test
    public void collectThenUncollect() throws Exception {
        Members member = Members.register();
        CollectAddRequestParam param = new CollectAddRequestParam();
        param.setType("0");
        param.setRecordId(member.memberId);
        param.setMerchantId(M + 2);
        CollectAddRequestObject request = member.auth(new CollectAddRequestObject());
        request.setParam(param);
        // Type "0" collects; the same request with type "1" uncollects, after which isCollect and
        // the favourites list are empty again.
        assertOk(TestServer.post("1015", request));
        assertEquals("1", detail(M + 2, member).getString("isCollect"));
        JSONObject collected = collectList(member);
        assertEquals(1, collected.getIntValue("totalCount"));
        JSONObject merchant = collected.getJSONArray("data").getJSONObject(0);
        assertEquals(M + 2, merchant.getString("recordId"));
        assertEquals(Arrays.asList("素描", "国画"), merchant.getJSONArray("courseList").toJavaList(String.class));
        // The distance is expected as "4.7km" for the coordinates collectList sends.
        assertEquals("4.7km", merchant.getString("distance"));
        assertEquals("东直门", merchant.getString("businessAreaName"));

        param.setType("1");
        assertOk(TestServer.post("1015", request));
        assertEquals("0", detail(M + 2, member).getString("isCollect"));
        assertEquals(0, collectList(member).getJSONArray("data").size());
    }

    private static JSONObject collectList(Members member) throws Exception {
        CollectMerchantListRequestParam param = new CollectMerchantListRequestParam();
        param.setRecordId(member.memberId);
        param.setLatitude("39.90");
        param.setLongitude("116.45");
        CollectMerchantListRequestObject request = member.auth(new CollectMerchantListRequestObject());
        request.setParam(param);
        request.setPagination(page(1, 10, null));
        return assertOk(TestServer.post("1018", request));
    }

    @Test
    public void signUpNotifiesBothSidesAndShowsInBothSignUpLists() throws Exception {
        Members owner = Members.register();
        String merchantId = apply(owner);
        Members pupil = Members.register();
        // SENT is counted before the sign-up: exactly two pushes follow, first to the pupil, then
        // to the owner, and each of them gets one notice.
        int pushes = AliyunPushUtils.SENT.size();
        pupil.signUp(merchantId, "小明");
        assertEquals(pushes + 2, AliyunPushUtils.SENT.size());
        assertEquals(pupil.memberId, AliyunPushUtils.SENT.get(pushes)[0]);
        assertEquals(owner.memberId, AliyunPushUtils.SENT.get(pushes + 1)[0]);
        String notices = "SELECT COUNT(*) FROM notice_user u JOIN notice n ON n.id = u.noticeid WHERE u.memberid = ?";
        assertEquals("1", TestServer.query(notices, pupil.memberId).get(0));
        assertEquals("1", TestServer.query(notices, owner.memberId).get(0));
        // The sign-up time is formatted the same way as the commitdate expected in both lists.
        String signedAt = TestServer.query("SELECT DATE_FORMAT(createdate, '%Y-%m-%d %H:%i:%s') FROM member_signup"
                + " WHERE creator = ?", pupil.memberId).get(0);

        SignupMerchantListRequestParam mine = new SignupMerchantListRequestParam();
        mine.setRecordId(pupil.memberId);
        SignupMerchantListRequestObject mineRequest = pupil.auth(new SignupMerchantListRequestObject());
        mineRequest.setParam(mine);
        mineRequest.setPagination(page(1, 10, null));
        JSONObject signed = assertOk(TestServer.post("1017", mineRequest)).getJSONArray("data").getJSONObject(0);
        assertEquals(merchantId, signed.getString("recordId"));
        assertEquals("新申请琴行", signed.getString("name"));
        assertEquals(signedAt, signed.getString("commitdate"));
        mineRequest.setParam(null); // the list is the logged-in member's
        assertEquals(merchantId, assertOk(TestServer.post("1017", mineRequest)).getJSONArray("data").getJSONObject(0).getString("recordId"));

        ListenTestSignListRequestParam theirs = new ListenTestSignListRequestParam();
        theirs.setRecordId(merchantId);
        ListenTestSignListRequestObject theirsRequest = owner.auth(new ListenTestSignListRequestObject());
        theirsRequest.setParam(theirs);
        theirsRequest.setPagination(page(1, 10, null));
        // The owner's list for the merchant shows the name the pupil gave, the pupil's phone and
        // the same sign-up time.
        JSONObject answer = assertOk(TestServer.post("1021", theirsRequest));
        assertEquals(1, answer.getIntValue("totalCount"));
        JSONObject who = answer.getJSONArray("data").getJSONObject(0);
        assertEquals(Arrays.asList("小明", pupil.phone, signedAt),
                Arrays.asList(who.getString("name"), who.getString("phone"), who.getString("commitdate")));
    }

    @Test
    public void centerShowsTheMembersMerchantWithAMaskedPhone() throws Exception {
        Members owner = Members.register();
        String merchantId = apply(owner);
        JSONObject data = center(owner);
        assertEquals(merchantId, data.getString("recordId"));
        // The username is masked by keeping characters 0 to 2 and from index 7 onward, with "****"
        // in between.
        assertEquals(owner.phone.substring(0, 3) + "****" + owner.phone.substring(7), data.getString("username"));
        // A fresh application has applystatus "0", status "1" and both browse counts "0"; the area
        // and business names come from ids "105" and "3".
        assertEquals(Arrays.asList("新申请琴行", "0", "1", "北京市北京市朝阳区", "国贸", "0", "0"),
                Arrays.asList(data.getString("name"), data.getString("applystatus"), data.getString("status"),
                        data.getString("areaStr"), data.getString("businessName"), data.getString("todayBrowse"),
                        data.getString("totalBrowse")));
        assertEquals(Arrays.asList(CLS + "101", CLS + "201"), sorted(data.getJSONArray("courseIds")));
        assertEquals(AREA + "105", data.getString("areaId"));
        assertEquals(BUSI + "3", data.getString("businessId"));
    }

    @Test
    public void updateChangesTheSameMerchantAndReplacesItsLinks() throws Exception {
        Members owner = Members.register();
        String merchantId = apply(owner);
        // Type "1" with setMerchantId set to the existing merchant updates it.
        MerchantAddRequestParam update = merchant(owner, "1", "海淀琴行", "108", "6", CLS + "302");
        update.setMerchantId(merchantId);
        assertOk(post("1023", owner, update));
        // The owner still has one merchant, and each link table holds exactly one row for it, so
        // the old course, business and recommend links were replaced rather than added to.
        assertEquals("1", TestServer.query("SELECT COUNT(*) FROM merchant WHERE memberid = ?", owner.memberId).get(0));
        for (String table : new String[] {"merchant_course", "merchant_business", "merchant_recommend"}) {
            assertEquals(table, "1", TestServer.query("SELECT COUNT(*) FROM " + table + " WHERE merchantid = ?", merchantId).get(0));
        }
        JSONObject data = center(owner);
        assertEquals(Arrays.asList(merchantId, "海淀琴行", "北京市北京市海淀区", "五道口"), Arrays.asList(data.getString("recordId"),
                data.getString("name"), data.getString("areaStr"), data.getString("businessName")));
        assertEquals(Arrays.asList(CLS + "302"), data.getJSONArray("courseIds").toJavaList(String.class));
    }
}
