/*
 * Exercises the home screen against the embedded server, with a newly registered member logged in
 * before each test. Tests drive the screen with taps, scrolls, a returned activity result and a
 * pull-to-refresh. They then read back started intents, adapter counts, logs and database rows.
 * Rows that a test seeds through TestServer.query are deleted in its finally block, so later tests
 * see the stock data. Several tests also rely on state shared across the JVM, such as
 * MyApplication's data index and system properties, which they reset themselves.
 */
package com.renravan.renravan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.home.CityListActivity;
import com.renravan.renravan.ui.activity.home.HomeNoticeActivity;
import com.renravan.renravan.ui.activity.home.LazyLoadActivity;
import com.renravan.renravan.ui.activity.home.LessonSearchActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static com.renravan.renravan.AppTestSupport.addSchools;
import static com.renravan.renravan.AppTestSupport.buildHome;
import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.openHome;
import static com.renravan.renravan.AppTestSupport.pullToRefresh;
import static com.renravan.renravan.AppTestSupport.removeSchools;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: banner, paged category icons, the chosen city's school list, search, notices and the menu's share. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set anew before each test, so coupon counts and the shared link refer to this test's member
     * only.
     */
    private Members member;

    /**
     * Runs before each test: it starts the server, registers a member and stores it as logged in,
     * so that each home screen built afterwards sees a user.
     */
    @Before
    public void loggedIn() throws Exception {
        startServer();
        member = Members.register();
        logIn(member);
    }

    /**
     * The banner and the category menu each hold their ViewPager as the first child of the view
     * with the given id.
     */
    private static ViewPager pager(Activity screen, int id) {
        return (ViewPager) ((ViewGroup) screen.findViewById(id)).getChildAt(0);
    }

    /**
     * click idles the looper and re-enables ButterKnife taps before tapping; started then waits up
     * to 15 s for the next activity that screen starts and returns its intent.
     */
    private static Intent opened(Activity screen, View tapped) throws Exception {
        click(tapped);
        return started(screen);
    }

    @Test
    public void bannerCategoriesSearchAndNoticesOpenTheirScreens() throws Exception {
        // Adds six top-level categories so the icon menu needs a second page; the test expects
        // that page to open with 摄影 (home-cls-6).
        TestServer.query("INSERT INTO course_classify (id, name, parent_id, sortnum) VALUES"
                + " ('home-cls-5', '戏剧', '0', 5), ('home-cls-6', '摄影', '0', 6), ('home-cls-7', '围棋', '0', 7),"
                + " ('home-cls-8', '武术', '0', 8), ('home-cls-9', '编程', '0', 9), ('home-cls-10', '英语', '0', 10)");
        try {
            MainActivity home = openHome(null);
            ViewPager banner = pager(home, R.id.home_banner);
            // The default city is expected to show exactly two banners from the seed data.
            waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
            // The intent the banner tap started is built into a real WebActivity, to check its
            // title and the HTML passed to the WebView through loadDataWithBaseURL.
            WebActivity page = Robolectric.buildActivity(WebActivity.class, opened(home, banner.getChildAt(0))).setup().get();
            assertEquals("春季课程报名", ((TextView) page.findViewById(R.id.title_tv_message)).getText().toString());
            assertTrue(shadowOf((WebView) page.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data
                    .contains("春季艺术课程火热报名中"));

            // The screen adds one dot per menu page, so two dots mean the categories filled
            // exactly two pages.
            LinearLayout dots = home.findViewById(R.id.ll_dots);
            waitFor(() -> dots.getChildCount() == 2);
            ViewPager menu = pager(home, R.id.page_menu);
            // Turning to page 1 must give the second dot the nav_cur drawable; getCreatedFromResId
            // reports which resource it was built from.
            menu.setCurrentItem(1);
            assertEquals(R.mipmap.nav_cur, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
            // Each menu page is a RecyclerView that binds only after layout; its first child is
            // the first icon of page two.
            View icon = layout((RecyclerView) menu.getChildAt(1)).getChildAt(0);
            assertEquals("摄影", texts(icon).get(0));
            Intent category = opened(home, icon);
            assertEquals(LazyLoadActivity.class.getName(), category.getComponent().getClassName());
            // The tapped category's id is passed on as the titleId extra.
            assertEquals("home-cls-6", category.getStringExtra("titleId"));

            assertEquals(LessonSearchActivity.class.getName(),
                    opened(home, home.findViewById(R.id.layout_search)).getComponent().getClassName());
            assertEquals(HomeNoticeActivity.class.getName(),
                    opened(home, home.findViewById(R.id.actionbar_notice)).getComponent().getClassName());
        } finally {
            // The LIKE pattern removes all six seeded categories, even when the test fails
            // partway.
            TestServer.query("DELETE FROM course_classify WHERE id LIKE 'home-cls-%'");
        }
    }

    @Test
    public void theChosenCitysBannerAndSchoolsLoadPageByPageAndRefresh() throws Exception {
        // Twelve schools with sortnum 1 to 12 in one district, plus one banner recommended there;
        // with pages of 10 the list is expected to grow 10 then 12.
        List<String> schools = addSchools("广州测试学校", 12);
        TestServer.query("INSERT INTO banner_recommend (id, bannerid, areaid, sortnum) VALUES"
                + " ('home-brec', 'bann0000-0000-0000-0000-000000000002', 'area0000-0000-0000-0000-000000440106', 1)");
        try {
            MainActivity home = openHome(null);
            RecyclerView list = home.findViewById(R.id.recommend_list);
            // Before the city changes, the default city's seed data gives five schools.
            waitFor(() -> list.getAdapter().getItemCount() == 5);
            Intent pick = opened(home, home.findViewById(R.id.title_address));
            assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());
            // Delivers CityListActivity's result directly, as if 广州市 (code 440100) had been
            // picked; the title is expected to change at once and the banner and list to reload
            // for that city.
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("cityName", "广州市").putExtra("cityCode", "440100"));
            assertEquals("广州市", ((TextView) home.findViewById(R.id.title_address)).getText().toString());
            ViewPager banner = pager(home, R.id.home_banner);
            // The first page holds 10 of the 12 schools, and the single banner is the home-brec
            // row seeded above.
            waitFor(() -> list.getAdapter().getItemCount() == 10 && banner.getAdapter().getCount() == 1);
            // sortnum 1 puts the school numbered 01 first.
            assertEquals("广州测试学校01", texts(layout(list).getChildAt(0)).get(0));

            NestedScrollView scroll = home.findViewById(R.id.scroll_view);
            // Reaching the end loads the next page: 10 rows plus the last 2 makes 12.
            scrollToEnd(home, scroll);
            waitFor(() -> list.getAdapter().getItemCount() == 12);
            scrollToEnd(home, scroll);
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the last page was short: no request

            scroll.scrollTo(0, 0);
            // Pulling down from the top starts over at the first page, so the list drops back to
            // 10 rows.
            pullToRefresh(home.findViewById(R.id.refresh_layout));
            waitFor(() -> list.getAdapter().getItemCount() == 10);
        } finally {
            // Removes both seeded schools and the banner row, so the default city's counts in
            // other tests stay as seeded.
            removeSchools(schools);
            TestServer.query("DELETE FROM banner_recommend WHERE id = 'home-brec'");
        }
    }

    /** Lays the screen out 800 px high and scrolls the page to its end. */
    private static void scrollToEnd(Activity screen, NestedScrollView scroll) {
        // Lays the whole window out 1080 by 800 exactly, so the scroll view is shorter than its
        // content and has room to scroll.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 800);
        // The end offset is the content height minus the viewport height; for example, content
        // 2000 px high in a 700 px viewport scrolls to 1300.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /**
     * Counts the member's member_discount rows and turns checked exceptions into AssertionError,
     * so the method can be called inside waitFor's BooleanSupplier, which cannot throw them.
     */
    private int coupons() {
        try {
            return Integer.parseInt(TestServer.query("SELECT COUNT(*) FROM member_discount WHERE memberid = ?",
                    member.memberId).get(0));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFirstShareFromTheMenuAddsCoupons() throws Exception {
        int before = coupons();
        // Empties the settings cache, so the wait below passes only once the screen built here has
        // put SHARE_LINK into it.
        MyApplication.getDataIndex().clear();
        MainActivity home = openHome(null);
        waitFor(() -> MyApplication.getDataIndex().containsKey("SHARE_LINK"));
        // The mine button opens a popup; the share item is looked up in the latest popup window's
        // content view, not in the activity.
        click(home.findViewById(R.id.actionbar_mine));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.user_share));
        // The first share is expected to add exactly two coupons for this member.
        waitFor(() -> coupons() == before + 2);
        assertEquals("分享成功", toast());
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        // The logged share text must carry the member's id in place of ${CODE}; the whole message
        // serves as the failure text.
        assertTrue(shared, shared.contains("url=http://127.0.0.1:8080/share?code=" + member.memberId) && !shared.contains("${CODE}"));

        MyApplication.getDataIndex().clear(); // as when the settings have not arrived
        click(home.findViewById(R.id.actionbar_mine));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.user_share));
        // The second share must still go out, giving a second OnekeyShare log entry, even though
        // no link setting is cached.
        waitFor(() -> ShadowLog.getLogsForTag("OnekeyShare").size() == 2);
    }

    @Test
    public void aCityLocatedOnlyWhenHomeShowsAgainLoadsItsSchools() throws Exception {
        // An empty location.city is set so that locating fails while the screen is created; the
        // test expects 定位失败 in the title.
        System.setProperty("location.city", "");
        ActivityController<MainActivity> screen;
        try {
            screen = buildHome(null).setup();
            // Runs the tasks that creation posted while the property is still empty; the finally
            // block then clears it for the resume below and for later tests.
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("location.city");
        }
        TextView city = screen.get().findViewById(R.id.title_address);
        assertEquals("定位失败", city.getText().toString());
        // Pausing and resuming stands for home showing again; with the property cleared, the title
        // is expected to become 北京市 and the list to fill.
        screen.pause().resume();
        RecyclerView list = screen.get().findViewById(R.id.recommend_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("北京市", city.getText().toString());
    }
}
