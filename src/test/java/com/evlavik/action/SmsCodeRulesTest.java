/*
 * Checks SMS codes end to end. Commands 1006 and 1005 store a row in smsrecord and record the text
 * in EmaySendsmsClient.SENT, and 1035 checks a code for a phone. Members.smsCode sends a code and
 * reads the stored one back. check posts 1035 and returns only the error code, and lastTextTo
 * reads the last text captured for a phone. One test moves a row's createdate in the database to
 * make a code old without waiting.
 */
package com.evlavik.action;

import com.evlavik.common.emay.demo.EmaySendsmsClient;
import com.evlavik.model.request.smsrecord.CheckMessageRequestObject;
import com.evlavik.model.request.smsrecord.CheckMessageRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddByIdRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddByIdRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import org.junit.Test;

import static com.evlavik.support.Members.assertOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SMS codes: sending them (1006, 1005) and the check that register, login and password reset rest on (1035). */
public class SmsCodeRulesTest {

    @Test
    public void aCodeIsStoredAndTextedButAPasswordResetCodeNeedsAMember() throws Exception {
        String phone = Members.newPhone();
        String code = Members.smsCode(phone, "0");
        // The code is the failure message, so a mismatch shows its value.
        assertTrue(code, code.matches("\\d{6}"));
        assertEquals("0", TestServer.query("SELECT status FROM smsrecord WHERE phone = ?", phone).get(0));
        // The texted message has to contain the code that was stored.
        assertTrue(lastTextTo(phone).contains(code));

        String stranger = Members.newPhone();
        SmsrecordAddRequestParam param = new SmsrecordAddRequestParam();
        param.setPhone(stranger);
        // Type "1" for a phone with no member is refused with 101601, and no smsrecord row is
        // written for it.
        param.setType("1");
        SmsrecordAddRequestObject request = Members.base(new SmsrecordAddRequestObject());
        request.setParam(param);
        assertEquals("101601", TestServer.post("1006", request).getString("errorCode"));
        assertEquals("0", TestServer.query("SELECT COUNT(*) FROM smsrecord WHERE phone = ?", stranger).get(0));
    }

    @Test
    public void aLoggedInMemberGetsCodesOnItsOwnPhone() throws Exception {
        Members member = Members.register();
        // Each pair is the type sent to 1005 and the type of the stored row: "0" is stored as "5",
        // and "1" as "3".
        for (String[] types : new String[][] {{"0", "5"}, {"1", "3"}}) {
            SmsrecordAddByIdRequestParam param = new SmsrecordAddByIdRequestParam();
            param.setType(types[0]);
            // 1005 takes no phone; the code goes to the phone of the logged-in member.
            SmsrecordAddByIdRequestObject request = member.auth(new SmsrecordAddByIdRequestObject());
            request.setParam(param);
            assertOk(TestServer.post("1005", request));
            String code = TestServer.query("SELECT captcha FROM smsrecord WHERE phone = ? AND type = ?",
                    member.phone, types[1]).get(0);
            assertTrue(lastTextTo(member.phone).contains(code));
        }
    }

    @Test
    public void aCodeIsRefusedWhenWrongAndAcceptedOnlyOnce() throws Exception {
        String phone = Members.newPhone();
        String code = Members.smsCode(phone, "0");
        // The wrong guess always differs from the real code: 123456, unless that is the code, in
        // which case 654321.
        assertEquals("00024", check(phone, code.equals("123456") ? "654321" : "123456"));
        assertEquals("00000", check(phone, code));
        // The same code sent a second time gets 00026, so a code is accepted once.
        assertEquals("00026", check(phone, code));
    }

    @Test
    public void onlyTheNewestCodeCounts() throws Exception {
        String phone = Members.newPhone();
        Members.smsCode(phone, "0");
        // Keeps the first run of six digits in the text, which is the code.
        String older = lastTextTo(phone).replaceAll(".*?(\\d{6}).*", "$1");
        Members.smsCode(phone, "0");
        String newer = lastTextTo(phone).replaceAll(".*?(\\d{6}).*", "$1");
        // Both sends can draw the same six digits, and then the older code is the newer one, so
        // its refusal cannot be checked.
        if (!older.equals(newer)) {
            assertEquals("00024", check(phone, older));
        }
        assertEquals("00000", check(phone, newer));
    }

    @Test
    public void aCodeOlderThanThreeMinutesHasExpired() throws Exception {
        String phone = Members.newPhone();
        String code = Members.smsCode(phone, "0");
        // Moves the row four minutes into the past, beyond the three-minute limit.
        TestServer.query("UPDATE smsrecord SET createdate = createdate - INTERVAL 4 MINUTE WHERE phone = ?", phone);
        assertEquals("00025", check(phone, code));
    }

    private static String check(String phone, String captcha) throws Exception {
        CheckMessageRequestParam param = new CheckMessageRequestParam();
        param.setPhone(phone);
        param.setCaptcha(captcha);
        // The type is always "0", the type these tests pass to smsCode.
        param.setType("0");
        CheckMessageRequestObject request = Members.base(new CheckMessageRequestObject());
        request.setParam(param);
        return TestServer.post("1035", request).getString("errorCode");
    }

    /**
     * Later matches overwrite text, so the last entry for the phone in SENT wins. String.valueOf
     * turns no match into "null", so a contains check fails instead of throwing.
     */
    private static String lastTextTo(String phone) {
        String text = null;
        for (String[] sms : EmaySendsmsClient.SENT) {
            if (sms[0].equals(phone)) {
                text = sms[1];
            }
        }
        return String.valueOf(text);
    }
}
