/*
 * Runs the school-finding screens against the test server, each test with a freshly registered,
 * logged-in member. They cover keyword search with paging and history, one category's tabs in two
 * different screens, and a school's detail page with collecting, signing up and sharing. They also
 * cover the member's favourites and sign-ups lists. Two helpers are shared: one reads the school
 * names of the rows a list has laid out, the other taps a row and returns the record id of the
 * school page it starts. The category tests start from MUSIC and expect its guitar tab to hold the
 * school whose id is M followed by 5.
 */
package com.renravan.renravan.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.user.UserCollectionActivity;
import com.renravan.renravan.ui.activity.user.UserSignActivity;
import com.renravan.renravan.utils.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.renravan.renravan.AppTestSupport.addSchools;
import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.removeSchools;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, a category's tabs, a school's page, and the member's favourite and signed-up schools. */
@RunWith(RobolectricTestRunner.class)
public class SchoolScreensTest {

    /**
     * Prefix of merchant ids; the tests append one digit to it, as in M + 1 and M + 5.
     */
    static final String M = "merc0000-0000-0000-0000-00000000000";
    /**
     * The title id both category screens are started with; its sub-categories give the tabs
     * checked below.
     */
    static final String MUSIC = "clas0000-0000-0000-0000-000000000100";
    private Members member;

    /**
     * Runs before each test, so every test has its own new member already logged in.
     */
    @Before
    public void loggedIn() throws Exception {
        startServer();
        member = Members.register();
        logIn(member);
    }

    /** The school names of the rows a list shows. */
    static List<String> schools(RecyclerView list) {
        // Lays the list out first so getChildCount counts rows bound after the last data change;
        // only laid-out rows are read, not every adapter item.
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.school_name)).getText().toString());
        }
        return names;
    }

    /** Taps row {@code row} of {@code list} and returns the school page it opens. */
    static String opensSchool(Activity screen, RecyclerView list, int row) throws Exception {
        click(list.getChildAt(row));
        Intent detail = started(screen);
        // Every list here must open IntroduceDetailActivity; any other target fails before the id
        // is read.
        assertEquals(IntroduceDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("recordId");
    }

    @Test
    public void searchPagesItsResultsKeepsTheKeywordAsHistoryAndOpensASchool() throws Exception {
        // Adds 12 schools whose names contain 测试学校; their ids are kept so the finally block can
        // remove them and so the opened school can be checked against them.
        List<String> found = addSchools("广州测试学校", 12);
        System.setProperty("location.adcode", "440106"); // the device is in 广州市天河区
        try {
            LessonSearchActivity search = Robolectric.buildActivity(LessonSearchActivity.class).setup().get();
            type(search, R.id.search_content, "测试学校");
            click(search, R.id.tv_search);
            RecyclerView results = search.findViewById(R.id.search_result);
            // The first page holds 10 results; laying the list out brings the last rows into view,
            // which loads the remaining 2.
            waitFor(() -> results.getAdapter().getItemCount() == 10);
            layout(results);
            waitFor(() -> results.getAdapter().getItemCount() == 12);
            assertEquals(12, layout(results).getChildCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // all 12 are there: no request
            assertTrue(found.contains(opensSchool(search, results, 0)));

            // A second search screen reads the keyword saved by the first search, so the history
            // holds exactly that one tag.
            LessonSearchActivity again = Robolectric.buildActivity(LessonSearchActivity.class).setup().get();
            TagFlowLayout history = again.findViewById(R.id.history_list);
            waitFor(() -> history.getChildCount() == 1);
            assertEquals("测试学校", ((TextView) history.getChildAt(0)).getText().toString());
            // Tapping the tag fills the search box and runs the search again, which brings back a
            // first page of 10.
            click(history.getChildAt(0));
            assertEquals("测试学校", ((TextView) again.findViewById(R.id.search_content)).getText().toString());
            RecyclerView tagResults = again.findViewById(R.id.search_result);
            waitFor(() -> tagResults.getAdapter().getItemCount() == 10);
        } finally {
            // The property is cleared and the schools are removed even when an assertion fails, so
            // later tests see neither this location nor these schools.
            System.clearProperty("location.adcode");
            removeSchools(found);
        }
    }

    @Test
    public void aCategoryShowsItsSubCategoryTabsEachWithItsSchools() throws Exception {
        LazyLoadActivity category = Robolectric.buildActivity(LazyLoadActivity.class,
                new Intent().putExtra("titleId", MUSIC)).setup().get();
        TabLayout tabs = category.findViewById(R.id.tab_title);
        // "默认" comes first, then one tab for each sub-category.
        waitFor(() -> tabs.getTabCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("默认", "钢琴", "吉他", "声乐"), titles);
        // The fragments are taken in tab order, so index 0 is the 默认 page and index 2 is 吉他.
        List<Fragment> pages = category.getSupportFragmentManager().getFragments();
        RecyclerView all = pages.get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView guitar = pages.get(2).getView().findViewById(R.id.recycler_view);
        // Both pages load on their own; waiting on both together avoids reading one before its
        // data arrives.
        waitFor(() -> all.getAdapter().getItemCount() == 2 && guitar.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("星光钢琴艺术中心", "中关村音乐学校"), schools(all));
        assertEquals(Arrays.asList("中关村音乐学校"), schools(guitar));
        assertEquals(M + 5, opensSchool(category, guitar, 0));
    }

    @Test
    public void theClassifyScreenStartedWithItsTitleIdSwitchesSchoolsByTab() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NavigationClassifyActivity.class)
                .putExtra("titleId", MUSIC);
        NavigationClassifyActivity screen = Robolectric.buildActivity(NavigationClassifyActivity.class, start).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.classify_title);
        RecyclerView list = screen.findViewById(R.id.classify_content);
        waitFor(() -> tabs.getAdapter().getItemCount() == 4 && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("默认", "钢琴", "吉他", "声乐"), texts(layout(tabs)));
        // Tapping the third tab (吉他) reloads the content list for that tab, taking it from 2 rows
        // to 1.
        click(tabs.getChildAt(2));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("中关村音乐学校"), schools(list));
        assertEquals(M + 5, opensSchool(screen, list, 0));
    }

    @Test
    public void collectDoesNothingOnASchoolPageWhoseDetailFailed() throws Exception {
        // An empty record id makes the detail request fail and show a toast, so collect is tapped
        // with no school loaded.
        IntroduceDetailActivity school = Robolectric.buildActivity(IntroduceDetailActivity.class,
                new Intent().putExtra("recordId", "")).setup().get();
        waitFor(() -> toast() != null);
        click(school, R.id.title_collect);
        // No collect row may be written for the member when the page holds no school.
        assertEquals("0", TestServer.query("SELECT COUNT(*) FROM member_collect WHERE memberid = ?", member.memberId).get(0));
    }

    @Test
    public void aSchoolIsCollectedSignedUpAndSharedThenListedInFavouritesAndSignUps() throws Exception {
        IntroduceDetailActivity school = Robolectric.buildActivity(IntroduceDetailActivity.class,
                new Intent().putExtra("recordId", M + 1)).setup().get();
        RecyclerView images = school.findViewById(R.id.recycler_view);
        // Waits until the detail has loaded, which shows as the image adapter being set, and until
        // SHARE_LINK is in the application-wide data index.
        waitFor(() -> images.getAdapter() != null && MyApplication.getDataIndex().containsKey("SHARE_LINK"));
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); // a WebView is 0 high here
        images.layout(0, 0, 1080, 1920);
        // Two image rows are bound, and the second row's web view shows the file m1_2.jpg.
        assertEquals(2, images.getChildCount());
        assertTrue(shadowOf((WebView) images.getChildAt(1).findViewById(R.id.image)).getLastLoadedUrl().endsWith("m1_2.jpg"));

        ImageButton collect = school.findViewById(R.id.title_collect);
        // Collect toggles: the first tap collects and turns the icon yellow, the second cancels,
        // and the third collects again, so the school ends up in favourites.
        click(collect);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.ic_collect_yel, shadowOf(collect.getDrawable()).getCreatedFromResId());
        click(collect);
        waitFor(() -> "取消收藏成功".equals(toast()));
        click(collect);
        waitFor(() -> "收藏成功".equals(toast()));

        click(school, R.id.btn_sign);
        // The sign-up form is a popup window already filled with the member's phone, so only the
        // name is typed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(member.phone, ((TextView) popup.findViewById(R.id.edit_phone)).getText().toString());
        ((TextView) popup.findViewById(R.id.edit_name)).setText("小明");
        click(popup.findViewById(R.id.sure_sign_up));
        waitFor(() -> "报名成功".equals(toast()));
        // Exactly one sign-up row with the typed name is stored for this member and school.
        assertEquals(Arrays.asList("小明"), TestServer.query(
                "SELECT name FROM member_signup WHERE creator = ? AND merchantid = ?", member.memberId, M + 1));

        click(school, R.id.title_share);
        waitFor(() -> "分享成功".equals(toast()));

        // Favourites and sign-ups each list this one school and open it with its own record id.
        UserCollectionActivity favourites = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        RecyclerView collected = favourites.findViewById(R.id.sign_list);
        waitFor(() -> collected.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("星光钢琴艺术中心"), schools(collected));
        assertEquals(M + 1, opensSchool(favourites, collected, 0));

        UserSignActivity signUps = Robolectric.buildActivity(UserSignActivity.class).setup().get();
        RecyclerView signed = signUps.findViewById(R.id.sign_list);
        waitFor(() -> signed.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("星光钢琴艺术中心"), schools(signed));
        // The sign-up row shows its date after a "报名时间:" label; only the leading "20" of the year
        // is checked.
        assertTrue(((TextView) signed.getChildAt(0).findViewById(R.id.school_date)).getText().toString().startsWith("报名时间:20"));
        assertEquals(M + 1, opensSchool(signUps, signed, 0));
    }
}
