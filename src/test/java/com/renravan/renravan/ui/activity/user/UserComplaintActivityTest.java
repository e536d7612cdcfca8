/*
 * Drives the complaint screen as a freshly registered, logged-in member against the test server
 * and checks what lands in the complain table. It files two complaints. The first uses a fixed
 * reason after a typed text was abandoned. The second uses the other reason, and its first submit,
 * without text, is refused. Each submit is asynchronous and closes the screen on success, so the
 * test waits for finishing before reading toasts or the database.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserComplaintActivityTest {

    @Test
    public void aReasonOrTheOtherReasonWithItsTextIsSubmittedAgainstASchool() throws Exception {
        startServer();
        Members member = Members.register();
        logIn(member);
        UserComplaintActivity complaint = Robolectric.buildActivity(UserComplaintActivity.class).setup().get();
        click(complaint, R.id.rb_not_other);
        type(complaint, R.id.edit_reason, "老师态度差");
        // Switching from the other reason to a fixed one drops the text already typed: the final
        // check expects only the fixed reason's label as this complaint's content.
        click(complaint, R.id.rb_not_false);
        type(complaint, R.id.complaint_name, "星光钢琴艺术中心");
        click(complaint, R.id.sure_complaint);
        // The submit is asynchronous, so the test waits for the screen to close on success before
        // reading the toast.
        waitFor(complaint::isFinishing);
        assertEquals("投诉成功", toast());

        // A new activity instance, so nothing selected or typed in the first complaint carries
        // over.
        complaint = Robolectric.buildActivity(UserComplaintActivity.class).setup().get();
        click(complaint, R.id.rb_not_other);
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.edit_reason).getVisibility());
        type(complaint, R.id.complaint_name, "彩虹美术工作室");
        click(complaint, R.id.sure_complaint);
        // With the other reason chosen, empty text is refused before anything is sent and the
        // screen stays open, so the text can be typed and the form resubmitted.
        assertEquals("请输入投诉内容", toast());
        type(complaint, R.id.edit_reason, "课时被随意取消");
        click(complaint, R.id.sure_complaint);
        waitFor(complaint::isFinishing);

        // Compared as sets, so row order does not matter; the other reason's content is its label
        // directly followed by the typed text, with no separator.
        assertEquals(new HashSet<>(Arrays.asList("星光钢琴艺术中心 虚假宣传", "彩虹美术工作室 其他课时被随意取消")),
                new HashSet<>(TestServer.query("SELECT CONCAT(name, ' ', content) FROM complain WHERE memberid = ?",
                        member.memberId)));
    }
}
