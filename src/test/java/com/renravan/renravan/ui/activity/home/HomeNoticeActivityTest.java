/*
 * Registers a member, signs them up 11 times and logs them in. It then checks that the notice list
 * loads a first page of 10 and fetches the eleventh on scroll. Tapping the newest notice must open
 * its detail screen with the right record id and mark it read in the database. The "newest" SQL
 * template is filled in twice: once for the content shown in the list and once for the id passed
 * on.
 */
package com.renravan.renravan.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNoticeActivityTest {

    @Test
    public void theMembersNoticesFromSignUpsShowPagedAndOpeningOneShowsItAndMarksItRead() throws Exception {
        startServer();
        Members member = Members.register();
        List<String> schools = TestServer.query("SELECT id FROM merchant ORDER BY id");
        // i % schools.size() cycles through the merchants in id order, so the 11 sign-ups work
        // with any number of schools, repeating them when there are fewer than 11.
        for (int i = 0; i < 11; i++) { // 1014 sign-ups: each tells the member in a notice
            member.signUp(schools.get(i % schools.size()), "小明");
        }
        logIn(member);

        HomeNoticeActivity notices = Robolectric.buildActivity(HomeNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.sign_list);
        // 10 rows is the first page; the eleventh arrives only after scrolling.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // %s is replaced by the column to read; ordering by createdate and then id keeps the pick
        // stable when two notices share a timestamp.
        String newest = "SELECT n.%s FROM notice n JOIN notice_user u ON u.noticeid = n.id WHERE u.memberid = ?"
                + " ORDER BY n.createdate DESC, n.id LIMIT 1";
        assertTrue(texts(layout(list)).contains(TestServer.query(String.format(newest, "content"), member.memberId).get(0)));
        // Scrolling far past the end reaches the last row, which is what asks for the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Row 0 is the newest notice, so its id must match the one read with the same query.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = started(notices);
        String id = TestServer.query(String.format(newest, "id"), member.memberId).get(0);
        assertEquals(id, intent.getStringExtra("recordId"));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.detail_title);
        // The title arrives later, so the test waits for it; the body is loaded into the web view
        // as data and must contain the sign-up text.
        waitFor(() -> "报名成功".equals(title.getText().toString()));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data
                .contains("您已成功报名"));
        // status 1 on notice_user is what opening the notice leaves behind.
        assertEquals("1", TestServer.query("SELECT status FROM notice_user WHERE noticeid = ? AND memberid = ?",
                id, member.memberId).get(0));
    }
}
