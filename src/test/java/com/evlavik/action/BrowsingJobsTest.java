/*
 * Checks the browsing jobs against seeded data by posting request objects under numeric job codes
 * through TestServer and comparing the JSON answers. Image URLs are expected as the dictionary's
 * RESOURCE_PATH value, then a per-kind folder value, then the stored file name; dict reads those
 * values from the database so the expectations follow the seed. CLS, values and page are shared
 * from MerchantListRulesTest. Requests start from Members.base, or from a registered member's auth
 * where the job needs a login, and assertOk unwraps successful answers.
 */
package com.evlavik.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.model.request.banners.BannersInfoRequestObject;
import com.evlavik.model.request.banners.BannersInfoRequestParam;
import com.evlavik.model.request.banners.BannersListRequestObject;
import com.evlavik.model.request.banners.BannersListRequestParam;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestObject;
import com.evlavik.model.request.businessArea.BusinessAreaListRequestParam;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestObject;
import com.evlavik.model.request.courseClassify.CourseClassifyRequestParam;
import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestObject;
import com.evlavik.model.request.merchant.MerchantAfficheInfoRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import java.util.Arrays;

import org.junit.Test;

import static com.evlavik.action.MerchantListRulesTest.CLS;
import static com.evlavik.action.MerchantListRulesTest.values;
import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Banners, course classifies, business areas and merchant affiche pages from the seed. */
public class BrowsingJobsTest {

    /**
     * Takes the first matching row; an absent code fails on get(0) instead of yielding null.
     */
    static String dict(String code) throws Exception {
        return TestServer.query("SELECT val FROM dictionary WHERE code = ?", code).get(0);
    }

    @Test
    public void bannerListGivesTheBannersOfACityWithPrefixedImages() throws Exception {
        BannersListRequestParam param = new BannersListRequestParam();
        param.setCode("110100");
        BannersListRequestObject request = Members.base(new BannersListRequestObject());
        request.setParam(param);
        // Job 1003 filters by city code: the first code gives the two seeded titles in this order,
        // and the same request, after its param's code is changed, gives an empty list.
        JSONArray list = assertOk(TestServer.post("1003", request)).getJSONArray("recordList");
        assertEquals(Arrays.asList("春季课程报名", "新用户专享优惠"), values(list, "title"));
        // The first banner's imgurl must be resource path + banner folder + "b1.jpg".
        assertEquals(dict("RESOURCE_PATH") + dict("BANNER_IMG") + "b1.jpg", list.getJSONObject(0).getString("imgurl"));
        param.setCode("310100");
        assertEquals(0, assertOk(TestServer.post("1003", request)).getJSONArray("recordList").size());
    }

    @Test
    public void bannerInfoGivesOneBannerOrItsError() throws Exception {
        BannersInfoRequestParam param = new BannersInfoRequestParam();
        param.setRecordId("bann0000-0000-0000-0000-000000000002");
        BannersInfoRequestObject request = Members.base(new BannersInfoRequestObject());
        request.setParam(param);
        JSONObject record = assertOk(TestServer.post("1004", request)).getJSONObject("record");
        assertEquals("新用户专享优惠", record.getString("title"));
        assertEquals("2024-01-03", record.getString("createdateStr"));
        assertEquals(dict("RESOURCE_PATH") + dict("BANNER_IMG") + "b2.jpg", record.getString("imgurl"));
        param.setRecordId("no-such-banner");
        // An unknown record id gives errorCode "108601" instead of a record.
        assertEquals("108601", TestServer.post("1004", request).getString("errorCode"));
    }

    @Test
    public void classifyListGivesTheTopLevelWithImagesOrTheChildrenOfOne() throws Exception {
        CourseClassifyRequestParam param = new CourseClassifyRequestParam();
        // Type "0" asks job 1010 for the top level, each entry with an image; type "1" together
        // with a recordId asks for the children of that classify.
        param.setType("0");
        CourseClassifyRequestObject request = Members.base(new CourseClassifyRequestObject());
        request.setParam(param);
        JSONArray top = assertOk(TestServer.post("1010", request)).getJSONArray("data");
        assertEquals(Arrays.asList("音乐", "美术", "舞蹈", "书法"), values(top, "name"));
        assertEquals(dict("RESOURCE_PATH") + dict("CLASSIFY_IMG") + "music.png", top.getJSONObject(0).getString("imgurl"));
        param.setType("1");
        param.setRecordId(CLS + "100");
        JSONArray children = assertOk(TestServer.post("1010", request)).getJSONArray("data");
        assertEquals(Arrays.asList("钢琴", "吉他", "声乐"), values(children, "name"));
        // Children carry no imgurl, unlike top-level entries.
        assertNull(children.getJSONObject(0).getString("imgurl"));
    }

    @Test
    public void courseListGivesEverySecondLevelClassify() throws Exception {
        // Job 1024 needs only an authenticated base request with no param.
        JSONArray list = assertOk(TestServer.post("1024", Members.register().auth(new RequestBaseObject())))
                .getJSONArray("data");
        // The expected ids are read from course_classify itself: every row whose parent is not
        // '0', ordered by parent_id, then sortnum.
        assertEquals(TestServer.query("SELECT id FROM course_classify WHERE parent_id <> '0' ORDER BY parent_id, sortnum"),
                values(list, "recordId"));
    }

    @Test
    public void businessAreaListCountsTheApprovedMerchantsOfEachAreaOfADistrict() throws Exception {
        BusinessAreaListRequestParam param = new BusinessAreaListRequestParam();
        param.setAreaId("area0000-0000-0000-0000-000000110101");
        BusinessAreaListRequestObject request = Members.base(new BusinessAreaListRequestObject());
        request.setParam(param);
        // First page of ten; the district has two business areas, each counted with one merchant.
        request.setPagination(MerchantListRulesTest.page(1, 10, null));
        JSONObject answer = assertOk(TestServer.post("1034", request));
        assertEquals(2, answer.getIntValue("totalCount"));
        assertEquals(Arrays.asList("王府井", "东直门"), values(answer.getJSONArray("data"), "name"));
        assertEquals(Arrays.asList("1", "1"), values(answer.getJSONArray("data"), "merchantNum"));
    }

    @Test
    public void afficheInfoGivesThePageImageOfEachType() throws Exception {
        MerchantAfficheInfoRequestParam param = new MerchantAfficheInfoRequestParam();
        // Job 1022 is posted with a member's auth.
        MerchantAfficheInfoRequestObject request = Members.register().auth(new MerchantAfficheInfoRequestObject());
        request.setParam(param);
        // Both affiche images sit under the merchant image folder; type "0" and type "1" select
        // different files on the same request.
        String prefix = dict("RESOURCE_PATH") + dict("MERCHANT_IMG");
        param.setType("0");
        assertEquals(prefix + "affiche_apply.jpg", assertOk(TestServer.post("1022", request)).getJSONObject("data").getString("imgurl"));
        param.setType("1");
        assertEquals(prefix + "affiche_notice.jpg", assertOk(TestServer.post("1022", request)).getJSONObject("data").getString("imgurl"));
    }
}
