/*
 * Drives command 1011 through TestServer from one fixed point. It checks which seeded merchants
 * each list type returns, in what order, and with which fields, distance labels and paging. Every
 * test goes through list, which fills the request param, adds the base fields from Members and an
 * optional user id, and posts it. found narrows that to page one of ten rows and the recordId
 * column. ids and values turn merchant numbers and JSON arrays into plain string lists, so a whole
 * result compares in one assertEquals. The paging test has to ask for page one first, because page
 * two needs the firstQueryTime that page one answered.
 */
package com.evlavik.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.merchant.MerchantListRequestObject;
import com.evlavik.model.request.merchant.MerchantListRequestParam;
import com.evlavik.model.request.merchant.SearchHotWordRequestObject;
import com.evlavik.model.request.merchant.SearchHotWordRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 1011 MERCHANT_LIST over the seed's five Beijing merchants: its four branches, distances and paging. */
public class MerchantListRulesTest {

    /**
     * Merchant id prefix one digit short: ids appends the number, so ids(1) gives the 36-character
     * id ending in 00000000001.
     */
    static final String M = "merc0000-0000-0000-0000-00000000000";
    /**
     * Classify id prefix three digits short, so CLS + "100" makes a full 36-character id.
     */
    static final String CLS = "clas0000-0000-0000-0000-000000000";
    /** 556 m north of merchant 1. */
    static final String LAT = "39.9192", LNG = "116.4039";

    /**
     * Page one sends a null firstQueryTime; later pages send back the value page one answered.
     */
    static PaginationBaseObject page(int page, int rows, String firstQueryTime) {
        PaginationBaseObject p = new PaginationBaseObject();
        p.setPage(page);
        p.setRows(rows);
        p.setFirstQueryTime(firstQueryTime);
        return p;
    }

    /**
     * Reads one field from each element in array order, so the answer's order is kept; an element
     * without the key adds null.
     */
    static List<String> values(JSONArray array, String key) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            values.add(array.getJSONObject(i).getString(key));
        }
        return values;
    }

    /**
     * Only single-digit numbers keep the prefix's 36-character length; ids(1, 5) gives the first
     * and fifth merchant ids in that order.
     */
    static List<String> ids(int... merchants) {
        List<String> ids = new ArrayList<>();
        for (int m : merchants) {
            ids.add(M + m);
        }
        return ids;
    }

    /**
     * Latitude and longitude are always LAT and LNG, so every distance is measured from the same
     * point; a null userId makes an anonymous request.
     */
    private static JSONObject list(String type, String recordId, String searchName, String code, PaginationBaseObject page,
            String userId) throws Exception {
        MerchantListRequestParam param = new MerchantListRequestParam();
        param.setType(type);
        param.setRecordId(recordId);
        param.setSearchName(searchName);
        param.setCode(code);
        param.setLatitude(LAT);
        param.setLongitude(LNG);
        MerchantListRequestObject request = Members.base(new MerchantListRequestObject());
        request.setUserId(userId);
        request.setParam(param);
        request.setPagination(page);
        return TestServer.post("1011", request);
    }

    private static List<String> found(String type, String recordId, String searchName, String code) throws Exception {
        // Ten rows on page one hold all five seed merchants, so this is the whole result of the
        // query.
        return values(assertOk(list(type, recordId, searchName, code, page(1, 10, null), null)).getJSONArray("data"), "recordId");
    }

    @Test
    public void homeListShowsTheRecommendedMerchantsOfTheCity() throws Exception {
        // Type "0" with city code 110100 answers the whole seed, in merchant number order.
        JSONObject answer = assertOk(list("0", null, null, "110100", page(1, 10, null), null));
        assertEquals(5, answer.getIntValue("totalCount"));
        assertEquals(ids(1, 2, 3, 4, 5), values(answer.getJSONArray("data"), "recordId"));
        JSONObject first = answer.getJSONArray("data").getJSONObject(0);
        assertEquals("星光钢琴艺术中心", first.getString("name"));
        // The image url is the dictionary's RESOURCE_PATH and MERCHANT_IMG values joined with the
        // file name.
        assertEquals(BrowsingJobsTest.dict("RESOURCE_PATH") + BrowsingJobsTest.dict("MERCHANT_IMG") + "m1.jpg",
                first.getString("imgurl"));
        assertEquals(Arrays.asList("钢琴", "声乐"), first.getJSONArray("courseList").toJavaList(String.class));
        assertEquals("王府井", first.getString("businessAreaName"));
        // totalbrowse is read from the database when the assertion runs, not fixed in the test.
        assertEquals(TestServer.query("SELECT totalbrowse FROM merchant WHERE id = ?", M + 1).get(0),
                first.getString("totalbrowse"));
        // With city code 310100 the same type answers an empty list, as no seeded merchant matches
        // it.
        assertEquals(Collections.emptyList(), found("0", null, null, "310100"));
    }

    @Test
    public void classifyListsTakeTheMerchantsTeachingACourseOfTheClassify() throws Exception {
        // The classify id goes in recordId and the city code still filters: CLS 100 matches
        // merchants 1 and 5, while CLS 200 matches only merchant 2.
        assertEquals(ids(1, 5), found("1", CLS + "100", null, "110100"));
        assertEquals(ids(2), found("1", CLS + "200", null, "110100"));
        // Type "2" takes other classify ids: 101 matches merchants 1 and 5, while 102 matches
        // merchant 5 alone.
        assertEquals(ids(1, 5), found("2", CLS + "101", null, "110100"));
        assertEquals(ids(5), found("2", CLS + "102", null, "110100"));
    }

    @Test
    public void searchMatchesMerchantNamesOrCourseNamesInTheCity() throws Exception {
        // Type "3" searches by searchName; this word is among merchant 1's courseList in the home
        // list test, so a course match is enough.
        assertEquals(ids(1, 5), found("3", null, "钢琴", "110100"));
        assertEquals(ids(3), found("3", null, "舞蹈", "110100"));
        assertEquals(ids(3), found("3", null, "芭蕾", "110100"));
        // The city code still applies to a search, so a word that matches in 110100 finds nothing
        // in 310100.
        assertEquals(Collections.emptyList(), found("3", null, "钢琴", "310100"));
    }

    @Test
    public void searchKeepsTheMembersLastTenKeywordsWhichHotWordsList() throws Exception {
        // Keywords are stored per memberId, so a registered member sends the searches.
        Members member = Members.register();
        // i runs from 0 through 10, which is eleven searches: one more than the ten rows kept.
        for (int i = 0; i <= 10; i++) {
            assertOk(list("3", null, "kw" + i, "110100", page(1, 10, null), member.memberId));
        }
        // COUNT(*) comes back as a string, hence the comparison with "10".
        assertEquals("10", TestServer.query("SELECT COUNT(*) FROM member_search WHERE memberid = ?", member.memberId).get(0));
        SearchHotWordRequestParam param = new SearchHotWordRequestParam();
        param.setRecordId(member.memberId);
        SearchHotWordRequestObject request = member.auth(new SearchHotWordRequestObject());
        request.setParam(param);
        // 1013 reads the stored words for recordId, here the logged-in member's own id.
        List<String> words = assertOk(TestServer.post("1013", request)).getJSONObject("data")
                .getJSONArray("searchNameList").toJavaList(String.class);
        // Newest first, kw10 down to kw1; kw0, the first search, is the one dropped.
        assertEquals(Arrays.asList("kw10", "kw9", "kw8", "kw7", "kw6", "kw5", "kw4", "kw3", "kw2", "kw1"), words);
    }

    @Test
    public void distanceIsInMetresUnderAKilometreAndInKilometresAbove() throws Exception {
        JSONArray data = assertOk(list("0", null, null, "110100", page(1, 10, null), null)).getJSONArray("data");
        // The labels follow list order, not distance: merchant 3 at 4.9km comes before merchant 4
        // at 4.8km. Under a kilometre the label is whole metres ("556m"); above it, kilometres
        // with one decimal.
        assertEquals(Arrays.asList("556m", "3.5km", "4.9km", "4.8km", "10.3km"), values(data, "distance"));
    }

    @Test
    public void laterPagesNeedTheFirstQueryTimeThatPageOneAnswered() throws Exception {
        // Three rows a page split the five merchants into 1 to 3 and 4 to 5.
        JSONObject first = assertOk(list("0", null, null, "110100", page(1, 3, null), null));
        String time = first.getString("firstQueryTime");
        assertFalse(time.isEmpty());
        assertEquals(ids(1, 2, 3), values(first.getJSONArray("data"), "recordId"));
        JSONObject second = assertOk(list("0", null, null, "110100", page(2, 3, time), null));
        assertEquals(ids(4, 5), values(second.getJSONArray("data"), "recordId"));
        assertEquals(5, second.getIntValue("totalCount"));
        // Page two echoes the firstQueryTime it was given, and totalCount stays 5 across pages.
        assertEquals(time, second.getString("firstQueryTime"));
        // Page two without firstQueryTime answers error code 00003 instead of rows.
        assertEquals("00003", list("0", null, null, "110100", page(2, 3, null), null).getString("errorCode"));
    }
}
