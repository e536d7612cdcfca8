/*
 * Drives a first launch from start to finish under Robolectric against the embedded server, then
 * checks one failure path of HttpTool. The first test follows the launcher intent through
 * SplashActivity, GuideActivity and MainActivity. It compares what home shows with rows queried
 * straight from the test database, so the assertions follow the seed data rather than fixed
 * values. The second test points HttpTool at a throwaway local HTTP server whose page is no server
 * reply, and checks the error code the callback receives.
 */
package com.renravan.renravan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.http.HttpTool;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.renravan.renravan.AppTestSupport.buildHome;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts as Android starts it: MyApplication, the launcher, the guide on a first run, then home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsTheGuideAndHomeShowsTheLocatedCitysSeedData() throws Exception {
        // Must run before the first activity is built, so that api.url already points at the
        // embedded server; it also detaches home screens that earlier tests left registered.
        com.renravan.renravan.AppTestSupport.startServer();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The launcher intent comes from the manifest as Robolectric parses it, so this checks
        // that SplashActivity is the declared entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper's clock by two seconds so that tasks the splash screen posted
        // with a delay of up to that long run now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // Robolectric records started activities instead of launching them, so each next screen is
        // built by hand from the intent the previous one started.
        guide.findViewById(R.id.guide_start).performClick();
        Intent homeIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());

        MainActivity home = buildHome(homeIntent).setup().get();
        RecyclerView schools = home.findViewById(R.id.recommend_list);
        // The expected names are the recommended schools in areas whose parent area has code
        // 110100; querying them keeps the test valid if data.sql changes.
        List<String> names = TestServer.query("SELECT m.name FROM merchant m JOIN merchant_recommend r"
                + " ON r.merchantid = m.id AND r.isrecommend = '1' JOIN areas d ON d.id = r.areaid"
                + " JOIN areas c ON c.id = d.parentid WHERE c.code = '110100'");
        // The list is filled from a worker thread's answer, so waitFor spins the main looper until
        // the row count equals the query's; with an empty query result this passes at once.
        waitFor(() -> schools.getAdapter().getItemCount() == names.size());
        // layout gives the list a phone-sized frame so that it binds its rows; containsAll ignores
        // their order.
        assertTrue(texts(layout(schools)).containsAll(names));

        // The banner widget holds its ViewPager as its first child.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        // Counts distinct banners over all of banner_recommend, whatever the area; both sides are
        // compared as text because query returns each first column as a string.
        assertEquals(TestServer.query("SELECT COUNT(DISTINCT bannerid) FROM banner_recommend").get(0),
                String.valueOf(banner.getAdapter().getCount()));
        List<String> categories = TestServer.query("SELECT name FROM course_classify WHERE parent_id = '0'");
        // Top-level categories have parent_id '0'; each check lays page_menu out again, because
        // its pages bind their icons only after layout.
        waitFor(() -> texts(layout(home.findViewById(R.id.page_menu))).containsAll(categories));
        assertEquals("北京市", ((android.widget.TextView) home.findViewById(R.id.title_address)).getText().toString());
    }

    /** A page that is no reply of the server (a network's login page, say) ends the call as a network error. */
    @Test
    public void aReplyThatCannotBeDecryptedEndsTheCallAsAnError() throws Exception {
        // Port 0 lets the OS pick a free port, read back below with getAddress().getPort(); the
        // handler answers every path with 200 and the same HTML page.
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/", exchange -> {
            byte[] page = "<html>Wi-Fi login</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        portal.start();
        try {
            String[] code = new String[1];
            // The URL goes straight to this local server with command 1007 and bypasses api.url;
            // onSuccess records "00000" so that a decoded success fails the assertion instead of
            // timing out.
            HttpTool.newInstance(Robolectric.buildActivity(Activity.class).setup().get()).post(new RequestBaseObject(),
                    "http://127.0.0.1:" + portal.getAddress().getPort() + "/do?c=1007",
                    new HttpTool.HttpCallBack<ResponseBaseObject>() {
                        @Override
                        public void onSuccess(ResponseBaseObject model) {
                            code[0] = "00000";
                        }

                        @Override
                        public void onError(String error, String errorCode) {
                            code[0] = errorCode;
                        }
                    });
            waitFor(() -> code[0] != null);
            // A body that cannot be decoded must reach onError with errorCode -1.
            assertEquals("-1", code[0]);
        } finally {
            // Stops at once in finally, so a failed assertion still frees the port.
            portal.stop(0);
        }
    }
}
