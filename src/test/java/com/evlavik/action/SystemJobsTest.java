/*
 * Exercises the system commands served from data that InitClass loads at start: app config (1007),
 * provinces and cities (1033, 1026), the version check (1008) and about-us (1032). Each answer is
 * checked against the seed tables through TestServer.query. One test runs InitClass a second time
 * by hand to see that its timer thread ends when the context is destroyed. find picks an array
 * entry by a field value, or fails the test showing the whole array.
 */
package com.evlavik.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.model.request.appDicInfo.AppDicInfoParam;
import com.evlavik.model.request.appDicInfo.AppDicInfoRequestObject;
import com.evlavik.model.request.appVersion.AppVersionRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.evlavik.model.response.areas.AreasResponseParam;
import com.evlavik.model.response.areas.CityListResponseParam;
import com.evlavik.system.init.InitClass;
import com.evlavik.system.init.business.AreasLoadInit;
import com.evlavik.system.init.business.CityLoadInit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Dictionary, areas, version check and about-us: the data InitClass loads at start. */
public class SystemJobsTest {

    @Test
    public void theDictionaryReloadTimerStopsWithTheApplication() throws Exception {
        // Starting first means the server's own InitClass run and its timer already exist in the
        // snapshot, so only threads from the second run count as new.
        TestServer.start();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        List<AreasResponseParam> areas = AreasLoadInit.paramList; // a second start adds to the loaded lists
        List<CityListResponseParam> cities = CityLoadInit.paramList;
        // The second run fills these empty lists; the saved lists are put back right after it, so
        // later tests see a single copy.
        AreasLoadInit.paramList = new ArrayList<>();
        CityLoadInit.paramList = new ArrayList<>();
        InitClass init = new InitClass();
        // Called with null as the event, since the test has no servlet context.
        init.contextInitialized(null);
        AreasLoadInit.paramList = areas;
        CityLoadInit.paramList = cities;
        // java.util.Timer names its threads "Timer-" plus a number; get() fails the test if the
        // run started none.
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        init.contextDestroyed(null);
        // Waits at most five seconds for the thread to end after contextDestroyed.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void appConfigReturnsTheRequestedWhitelistedDictionaryValues() throws Exception {
        AppDicInfoParam param = new AppDicInfoParam();
        // Three codes are asked for and two come back, so one of them is outside what 1007 serves.
        param.setRequestType(Arrays.asList("RESOURCE_PATH", "SHARE_LINK", "FTP_PWD"));
        AppDicInfoRequestObject request = Members.base(new AppDicInfoRequestObject());
        request.setParam(param);
        JSONArray list = assertOk(TestServer.post("1007", request)).getJSONArray("dataList");
        assertEquals(2, list.size());
        JSONObject first = list.getJSONObject(0);
        // The content answered for each name has to equal that code's dictionary row.
        assertEquals(TestServer.query("SELECT val FROM dictionary WHERE code = ?", first.getString("name")).get(0),
                first.getString("content"));
    }

    @Test
    public void areaListsComeFromTheSeed() throws Exception {
        // 1033 is sent with the base fields only, without a login.
        JSONArray provinces = assertOk(TestServer.post("1033", Members.base(new RequestBaseObject()))).getJSONArray("data");
        JSONObject beijing = find(provinces, "provinceName", "北京市");
        JSONObject city = beijing.getJSONArray("cityList").getJSONObject(0);
        assertEquals("北京市", city.getString("cityName"));
        assertTrue(city.getJSONArray("areaList").toJSONString().contains("朝阳区"));

        // 1026 is sent with a fresh member's login.
        JSONArray cities = assertOk(TestServer.post("1026", Members.register().auth(new RequestBaseObject())))
                .getJSONArray("data");
        assertEquals("110100", find(cities, "cityName", "北京市").getString("code"));
        // There is one city for each type '1' row in areas; COUNT(*) arrives as a string.
        assertEquals(TestServer.query("SELECT COUNT(*) FROM areas WHERE type = '1'").get(0), String.valueOf(cities.size()));
    }

    @Test
    public void checkUpdateComparesTheRequestVersionWithTheLatest() throws Exception {
        // The latest version number for platform "0", the platform that base sets.
        String latest = TestServer.query("SELECT versionnum FROM app_version WHERE plat = '0'").get(0);
        AppVersionRequestObject old = Members.base(new AppVersionRequestObject());
        // base sends version "1.0", which is older than the latest, so an update is needed.
        JSONObject data = assertOk(TestServer.post("1008", old)).getJSONObject("data");
        assertEquals("1", data.getString("isNeedUpdate"));
        assertEquals(latest, data.getString("versionNum"));
        AppVersionRequestObject current = Members.base(new AppVersionRequestObject());
        // The request version carries a "V" before the number; with the latest number, no update
        // is needed.
        current.setVersion("V" + latest);
        assertEquals("0", assertOk(TestServer.post("1008", current)).getJSONObject("data").getString("isNeedUpdate"));
    }

    @Test
    public void aboutUsNeedsALoginAndAnswersTheDictionaryText() throws Exception {
        // Without a user id and token, 1032 answers 00003.
        assertEquals("00003", TestServer.post("1032", Members.base(new RequestBaseObject())).getString("errorCode"));
        Members member = Members.register();
        RequestBaseObject stale = member.auth(new RequestBaseObject());
        // The right user with a wrong token answers 00021, a different code from no login at all.
        stale.setToken("stale");
        assertEquals("00021", TestServer.post("1032", stale).getString("errorCode"));
        JSONObject answer = assertOk(TestServer.post("1032", member.auth(new RequestBaseObject())));
        assertEquals(TestServer.query("SELECT val FROM dictionary WHERE code = 'ABOUT_US'").get(0),
                answer.getJSONObject("data").getString("content"));
    }

    /**
     * Returns the first element whose field equals value; value.equals leaves elements without the
     * field unmatched.
     */
    static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (value.equals(array.getJSONObject(i).getString(key))) {
                return array.getJSONObject(i);
            }
        }
        throw new AssertionError(value + " not in " + array);
    }
}
