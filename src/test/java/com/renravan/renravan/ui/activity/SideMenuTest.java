/*
 * Checks the popup side menu of a logged-in member, and how the app handles a token the server no
 * longer accepts. Before each test a new member is registered and stored as logged in; each test
 * then builds home. openSideMenu waits until push reports the account bound to the member before
 * tapping. This way the logout test's null check shows an unbinding, not a binding that never
 * happened. The expired-login test invalidates the stored token through a second server login
 * before home is built.
 */
package com.renravan.renravan.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.ui.activity.login.LoginActivity;
import com.renravan.renravan.ui.activity.user.AboutUsActivity;
import com.renravan.renravan.utils.http.SaveUserTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.openHome;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's side menu of a logged-in member, and what becomes of a login the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /**
     * Registered fresh before each test; its id is also the account push is expected to bind.
     */
    private Members member;
    /**
     * Set by openSideMenu or by the test itself; started(home) reads the activities this screen
     * starts.
     */
    private MainActivity home;

    @Before
    public void logInAMember() throws Exception {
        startServer();
        member = Members.register();
        logIn(member);
    }

    private View openSideMenu() throws Exception {
        home = openHome(null);
        // Push binding happens after home starts, so the wait keeps the menu tap from racing it.
        waitFor(() -> member.memberId.equals(CloudPushService.getBoundAccount()));
        click(home, R.id.actionbar_mine);
        // The side menu is a popup, so its items are found under the latest popup window's content
        // view, not the activity's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aboutUsShowsTheDictionarysText() throws Exception {
        click(openSideMenu().findViewById(R.id.user_about_us));
        Intent intent = started(home);
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        // The version line is expected exactly as shown.
        assertEquals("版本号:1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The page must contain the ABOUT_US dictionary value as stored, read live instead of
        // being written out here.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains(
                TestServer.query("SELECT val FROM dictionary WHERE code = 'ABOUT_US'").get(0)));
    }

    @Test
    public void logOutUnbindsPushClearsTheUserAndOpensTheLoginScreen() throws Exception {
        // The checks that follow do not wait: unbinding push and clearing the stored user must
        // have happened by the time the tap returns.
        click(openSideMenu().findViewById(R.id.tv_login_out));
        assertNull(CloudPushService.getBoundAccount());
        assertNull(SaveUserTool.openUserInfoResponseParam());
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        // Once logged out, the mine button is expected to lead to the login screen instead of
        // opening the menu.
        click(home, R.id.actionbar_mine);
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aCallWithAnExpiredLoginWipesTheStoredUserAndOpensTheLoginScreen() throws Exception {
        // A second login through the server is expected to make the token stored by logIn stale,
        // so home's first call is rejected.
        Members.login(member.phone, member.password); // a login elsewhere: the stored token is stale
        home = openHome(null);
        Intent[] login = new Intent[1];
        // Watches the application's started activities while waitFor lets the rejected answer
        // arrive on the main looper.
        waitFor(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertNull(SaveUserTool.openUserInfoResponseParam());
        // With the stored user wiped, the notice button also leads to the login screen.
        click(home, R.id.actionbar_notice);
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
    }
}
