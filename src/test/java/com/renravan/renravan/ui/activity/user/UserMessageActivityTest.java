/*
 * Tests the profile screen. Before each test a member is registered, given a fixed name straight
 * in the database, and logged in. openProfile opens home, waits for the push account to be bound,
 * taps the head image in the side menu, and builds the profile from the intent home started. From
 * the profile, the tests cover three changes: the nickname, checked on the profile and in the side
 * menu; a picked head image, uploaded to a local OSS stub and then shown; and the password, reset
 * with the SMS captcha read from the server and then used to log in.
 */
package com.renravan.renravan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import ossstub.OssStubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.openHome;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile, opened from the side menu's head image. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageActivityTest {

    /**
     * Holds the picked image file and the OSS stub's storage folder; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Members member;
    /**
     * Set by openProfile; openSideMenu clicks on it, so it must be opened first.
     */
    private MainActivity home;

    @Before
    public void logInAMemberWithAName() throws Exception {
        startServer();
        member = Members.register();
        // Setting the name straight in the database gives the profile a known nickname to assert
        // on.
        TestServer.query("UPDATE member SET name = '小明' WHERE id = ?", member.memberId);
        logIn(member);
    }

    private PopupWindow openSideMenu() {
        click(home, R.id.actionbar_mine);
        // The side menu is a popup, so it is read as the application's latest popup window; each
        // call reopens it, and its content shows current data.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private UserMessageActivity openProfile() throws Exception {
        home = openHome(null);
        // Home binds the push account to the member's id, and the stub keeps it readable, so this
        // waits for that before the side menu is used.
        waitFor(() -> member.memberId.equals(CloudPushService.getBoundAccount()));
        click(openSideMenu().getContentView().findViewById(R.id.user_head));
        // started(home) supplies the intent home launched, so the profile starts as it would in
        // the app.
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class, started(home)).setup().get();
        assertEquals("小明", ((TextView) profile.findViewById(R.id.user_nickname)).getText().toString());
        return profile;
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfileAndInTheSideMenu() throws Exception {
        UserMessageActivity profile = openProfile();
        click(profile, R.id.layout_nickname);
        UpdateNicknameActivity edit = Robolectric.buildActivity(UpdateNicknameActivity.class, started(profile)).setup().get();
        assertEquals("小明", ((TextView) edit.findViewById(R.id.new_nick)).getText().toString());
        type(edit, R.id.new_nick, "小红");
        click(edit, R.id.title_right);
        // Saving is asynchronous: the edit screen closes on success, and only then are the toast
        // and database checked.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("小红", TestServer.query("SELECT name FROM member WHERE id = ?", member.memberId).get(0));
        TextView nickname = profile.findViewById(R.id.user_nickname);
        // The profile updates its nickname on its own after the save, so the test polls rather
        // than reading it once.
        waitFor(() -> "小红".equals(nickname.getText().toString()));
        // The menu is reopened on each poll, because a popup's content only holds what was current
        // when it opened.
        waitFor(() -> {
            TextView name = openSideMenu().getContentView().findViewById(R.id.user_name);
            return "小红".equals(name.getText().toString());
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the head image shown is the picked one
    public void aPickedImageIsUploadedSavedAndShownAsTheHeadImage() throws Exception {
        // The stub listens on port 8088 and stores objects under the temporary oss folder, where
        // the upload is looked up below. The finally block stops it even when an assertion fails.
        OssStubServer oss = new OssStubServer();
        oss.start(8088, folder.newFolder("oss"));
        try {
            UserMessageActivity profile = openProfile();
            click(profile, R.id.layout_head);
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.phone_photo));
            // The picker was started for a result, and the result delivered below is routed back
            // to the profile by this request code.
            ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(188, pick.requestCode);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

            File image = folder.newFile("head.png");
            // A solid 60 by 60 green image, so any inner pixel of the shown head image can be
            // checked for the picked colour.
            Bitmap green = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            green.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(image)) {
                green.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Hands the image's file URI back as though the user had picked it.
            shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

            waitFor(() -> "修改成功".equals(toast()));
            String name = TestServer.query("SELECT headimg FROM member WHERE id = ?", member.memberId).get(0);
            // The uploaded object is stored under the name saved in headimg and must match the
            // picked file byte for byte.
            assertArrayEquals(Files.readAllBytes(image.toPath()),
                    Files.readAllBytes(new File(folder.getRoot(), "oss/arthall/member/" + name).toPath()));
            ImageView head = profile.findViewById(R.id.user_head);
            // The head image is shown as a rounded drawable, so the pixel is taken from its
            // middle, away from the corners that rounding can clear.
            waitFor(() -> head.getDrawable() instanceof RoundedBitmapDrawable
                    && ((RoundedBitmapDrawable) head.getDrawable()).getBitmap().getPixel(25, 25) == Color.GREEN);
        } finally {
            oss.stop();
        }
    }

    @Test
    public void theProfileOpensChangePasswordWithTheMaskedPhoneAndTheNewPasswordLogsIn() throws Exception {
        UserMessageActivity profile = openProfile();
        click(profile, R.id.layout_password);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, started(profile)).setup().get();
        // The masked phone keeps the first three digits, puts four stars in place of digits 4 to
        // 7, and keeps the rest; for example 12345678901 shows as 123****8901.
        assertEquals(member.phone.substring(0, 3) + "****" + member.phone.substring(7),
                ((TextView) change.findViewById(R.id.user_phone)).getText().toString());
        click(change, R.id.get_code);
        waitFor(() -> "验证码已发出".equals(toast()));
        // The captcha is read from the newest SMS record for the phone, which is the one the click
        // above requested.
        type(change, R.id.edit_code, TestServer.query("SELECT captcha FROM smsrecord WHERE phone = ? ORDER BY createdate DESC LIMIT 1", member.phone).get(0));
        type(change, R.id.edit_password, "newpass8");
        type(change, R.id.password_again, "newpass8");
        click(change, R.id.sure_change);
        waitFor(change::isFinishing);
        assertEquals("密码已重置", toast());
        // Logging in with the new password is the last check that the reset reached the server.
        Members.login(member.phone, "newpass8");
    }
}
