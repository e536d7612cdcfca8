/*
 * Walks the password reset path from the login screen's link to the reset screen. A code is
 * requested for a registered phone and read back from the server's sms records, and the new
 * password is entered twice. The screen must then finish with a toast. Logging in with the new
 * password through Members.login is the last step.
 */
package com.renravan.renravan.ui.activity.login;

import android.content.Intent;

import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;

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

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void aCodeAndANewPasswordResetThePasswordThatThenLogsIn() throws Exception {
        startServer();
        Members member = Members.register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        Intent intent = started(login);
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(forget, R.id.forget_phone, member.phone);
        click(forget, R.id.get_code);
        waitFor(() -> "验证码已发出".equals(toast()));
        // The newest captcha sent to this phone is read from smsrecord and typed in, as a user
        // would copy it from the message.
        type(forget, R.id.forget_code, TestServer.query(
                "SELECT captcha FROM smsrecord WHERE phone = ? ORDER BY createdate DESC LIMIT 1", member.phone).get(0));
        type(forget, R.id.forget_password, "reset77");
        type(forget, R.id.password_again, "reset77");
        click(forget, R.id.reset_password);
        // The reset answers later; the screen finishing marks that it went through, and only then
        // is the toast read.
        waitFor(forget::isFinishing);
        assertEquals("密码已重置,请重新登录", toast());
        Members.login(member.phone, "reset77");
    }
}
