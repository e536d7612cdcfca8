/*
 * Checks the registration screen in two parts. The agreement link must open the web screen titled
 * 艺术堂用户协议, with the SERVICE_FIRE dictionary text loaded into its web view. Registering a new phone
 * with a code read back from the sms records must start the home screen and store the new member's
 * id. The chosen password must then let that phone log in.
 */
package com.renravan.renravan.ui.activity.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.ui.activity.WebActivity;
import com.renravan.renravan.utils.http.SaveUserTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void theAgreementShowsTheDictionarysTextAndRegisteringLogsIn() throws Exception {
        startServer();
        // Nobody is logged in when the screen opens.
        MyApplication.setUser(null);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.see_agreement);
        Intent agreement = started(register);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        String serviceText = TestServer.query("SELECT val FROM dictionary WHERE code = 'SERVICE_FIRE'").get(0);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertEquals("艺术堂用户协议", ((TextView) web.findViewById(R.id.title_tv_message)).getText().toString());
        // The agreement is loaded as data with a base URL, not from an address, so its text is
        // looked for inside the loaded data.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data.contains(serviceText));

        String phone = Members.newPhone();
        type(register, R.id.register_phone, phone);
        click(register, R.id.get_code);
        waitFor(() -> "验证码已发出".equals(toast()));
        type(register, R.id.register_code, TestServer.query(
                "SELECT captcha FROM smsrecord WHERE phone = ? ORDER BY createdate DESC LIMIT 1", phone).get(0));
        type(register, R.id.register_password, "secret9");
        type(register, R.id.password_again, "secret9");
        click(register, R.id.now_register);
        // Registering also logs in: home is started, and the stored user is the member row created
        // for this phone.
        assertEquals(MainActivity.class.getName(), started(register).getComponent().getClassName());
        assertEquals(TestServer.query("SELECT id FROM member WHERE username = ?", phone).get(0),
                SaveUserTool.openUserInfoResponseParam().getMemberId());
        Members.login(phone, "secret9");
    }
}
