/*
 * Creates test members through the same commands a client uses: a code from 1006, registration
 * with 1009, then password login with 1001. Each member keeps its phone, password, member id and
 * token. base and auth fill the request fields the commands read, and auth adds the login.
 * assertOk fails a test on any error code other than 00000 and passes the answer on. Phone numbers
 * come from one shared counter, so each call gets a different number.
 */
package com.evlavik.support;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.member.LoginRequestObject;
import com.evlavik.model.request.member.LoginRequestParam;
import com.evlavik.model.request.member.MemberRegisterRequestObject;
import com.evlavik.model.request.member.MemberRegisterRequestParam;
import com.evlavik.model.request.member.MemberSignupAddRequestObject;
import com.evlavik.model.request.member.MemberSignupAddRequestParam;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestObject;
import com.evlavik.model.request.smsrecord.SmsrecordAddRequestParam;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** Members made through the server's own commands (1006, 1009, 1001), as the client makes them. */
public final class Members {

    /**
     * Seeded from the clock modulo 100000, so runs start somewhere from 0 to 99999; AtomicInteger
     * keeps numbers distinct across threads.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    public final String phone;
    public final String password;
    public final String memberId;
    public final String token;

    private Members(String phone, String password, String memberId, String token) {
        this.phone = phone;
        this.password = password;
        this.memberId = memberId;
        this.token = token;
    }

    /** A phone number no member has yet. */
    public static String newPhone() {
        // Zero-pads to eight digits: a counter of 4242 gives 13900004242, eleven digits in all.
        return "139" + String.format("%08d", SEQ.incrementAndGet());
    }

    /** Fills the fields HttpTool fills on every request. */
    public static <T extends RequestBaseObject> T base(T request) {
        request.setAppDeviceNumber("test-device");
        request.setPlatform("0");
        // Version "1.0" is what the version check test sends as an outdated version.
        request.setVersion("1.0");
        return request;
    }

    /** The same, logged in as this member. */
    public <T extends RequestBaseObject> T auth(T request) {
        // base returns the same object, so userId and token go on the request passed in.
        base(request).setUserId(memberId);
        request.setToken(token);
        return request;
    }

    /** Asks 1006 for a code and returns the code the server stored for the phone. */
    public static String smsCode(String phone, String type) throws Exception {
        SmsrecordAddRequestParam param = new SmsrecordAddRequestParam();
        param.setPhone(phone);
        param.setType(type);
        SmsrecordAddRequestObject request = base(new SmsrecordAddRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1006", request));
        // Takes the newest row for the phone, so repeated sends return the latest code.
        List<String> codes = TestServer.query(
                "SELECT captcha FROM smsrecord WHERE phone = ? ORDER BY createdate DESC LIMIT 1", phone);
        return codes.get(0);
    }

    /** Registers a new phone (1006 + 1009) and logs it in with its password (1001). */
    public static Members register() throws Exception {
        String phone = newPhone();
        MemberRegisterRequestParam param = new MemberRegisterRequestParam();
        param.setPhone(phone);
        param.setCaptcha(smsCode(phone, "0"));
        // The password is fixed as "secret1", and register logs in with that same value.
        param.setUserPwd("secret1");
        MemberRegisterRequestObject request = base(new MemberRegisterRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1009", request));
        return login(phone, "secret1");
    }

    /** Password login (1001 type "0"). */
    public static Members login(String phone, String password) throws Exception {
        JSONObject data = assertOk(TestServer.post("1001", loginRequest(phone, password))).getJSONObject("data");
        // memberId and token come from the login answer, and auth sends both.
        return new Members(phone, password, data.getString("memberId"), data.getString("token"));
    }

    /** Signs this member up for a trial lesson at a merchant under {@code name} (1014). */
    public void signUp(String merchantId, String name) throws Exception {
        MemberSignupAddRequestParam param = new MemberSignupAddRequestParam();
        param.setName(name);
        param.setPhone(phone);
        param.setMerchantId(merchantId);
        // recordId carries the member's own id.
        param.setRecordId(memberId);
        MemberSignupAddRequestObject request = auth(new MemberSignupAddRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1014", request));
    }

    public static LoginRequestObject loginRequest(String phone, String password) {
        LoginRequestParam param = new LoginRequestParam();
        param.setLoginName(phone);
        param.setLoginPwd(password);
        // Type "0" selects password login.
        param.setType("0");
        LoginRequestObject request = base(new LoginRequestObject());
        request.setParam(param);
        return request;
    }

    public static JSONObject assertOk(JSONObject answer) {
        // The whole answer is the failure message, so a failing test shows its error code and
        // message.
        assertEquals(answer.toJSONString(), "00000", answer.getString("errorCode"));
        return answer;
    }
}
