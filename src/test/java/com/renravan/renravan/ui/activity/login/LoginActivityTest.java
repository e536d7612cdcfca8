/*
 * Checks both login modes against the test server, with no user in the app at the start of each
 * test. Password login is tried with an empty phone, then a wrong password, then the right one.
 * The right one must start the home screen and store the member id, token and phone. Home is then
 * opened with only the stored user, which binds push to the member and fills the side menu. SMS
 * login, with a code read from the database, must log in a phone that has no member yet.
 */
package com.renravan.renravan.ui.activity.login;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.member.LoginResponseParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.utils.http.SaveUserTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.openHome;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Clears the in-memory user before each test so nothing stays logged in from an earlier one.
     */
    @Before
    public void loggedOut() throws Exception {
        startServer();
        MyApplication.setUser(null);
    }

    @Test
    public void passwordLoginStoresTheUserAndHomeShowsTheMemberInItsSideMenu() throws Exception {
        Members member = Members.register();
        TestServer.query("UPDATE member SET name = '小明' WHERE id = ?", member.memberId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.password_login);
        // With an empty phone the check fails before any request, so the toast is there at once
        // and no screen is started.
        assertEquals("请输入手机号", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.password_phone, member.phone);
        type(login, R.id.password_pass, "wrong1");
        click(login, R.id.password_login);
        // The server rejects the wrong password with the UNKNOWN_USERNAME message, which is shown
        // as a toast.
        waitFor(() -> AppErrorCode.UNKNOWN_USERNAME.getErrMsg().equals(toast()));

        type(login, R.id.password_pass, member.password);
        click(login, R.id.password_login);
        Intent home = started(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        LoginResponseParam stored = SaveUserTool.openUserInfoResponseParam();
        assertEquals(member.memberId, stored.getMemberId());
        // The stored token must be the one the server saved for this member.
        assertEquals(TestServer.query("SELECT token FROM member_token WHERE member_id = ?", member.memberId).get(0),
                stored.getToken());
        assertEquals(member.phone, MyApplication.getUserPhone());

        MyApplication.setUser(null); // as after a restart: only the stored user is left
        MainActivity main = openHome(home);
        // Opening home with only the stored user binds the push account to the member id.
        waitFor(() -> member.memberId.equals(CloudPushService.getBoundAccount()));
        click(main, R.id.actionbar_mine);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小明", ((TextView) menu.getContentView().findViewById(R.id.user_name)).getText().toString());
        // The phone is masked in the middle: for 13812345678 this gives 138****5678, the first 3
        // and the last 4 digits with four stars between.
        assertEquals("账号:" + member.phone.substring(0, 3) + "****" + member.phone.substring(7),
                ((TextView) menu.getContentView().findViewById(R.id.user_phone)).getText().toString());
    }

    @Test
    public void smsLoginWithTheSentCodeLogsANewPhoneIn() throws Exception {
        // A phone that belongs to no member yet; the lookup by username after login shows the
        // member was created.
        String phone = Members.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.layout_quick);
        type(login, R.id.quick_phone, phone);
        click(login, R.id.quick_get_code);
        waitFor(() -> "验证码已发出".equals(toast()));
        type(login, R.id.quick_code, TestServer.query(
                "SELECT captcha FROM smsrecord WHERE phone = ? ORDER BY createdate DESC LIMIT 1", phone).get(0));
        click(login, R.id.quick_login);

        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(TestServer.query("SELECT id FROM member WHERE username = ?", phone).get(0),
                SaveUserTool.openUserInfoResponseParam().getMemberId());
        assertEquals(phone, MyApplication.getUserPhone());
    }
}
