/*
 * Posts to the front servlet through TestServer and checks the error codes answered for unknown
 * commands, bodies outside the wire format and requests missing their base fields. It also calls
 * getPayBackResponse directly on a new Do to check the reply to a WeChat pay notice. decode turns
 * a raw response body into JSON text with HttpParamUtil.parseData.
 */
package com.evlavik.servlet;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.common.HttpParamUtil;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The front servlet: command dispatch, the wire format and its error answers. */
public class DoTest {

    private static String decode(String answer) {
        return HttpParamUtil.parseData(answer);
    }

    @Test
    public void unknownCommandsAnswerUndefinedCommand() throws Exception {
        RequestBaseObject request = Members.base(new RequestBaseObject());
        // Unknown command names answer 00001, whether they are numeric or not.
        assertEquals("00001", TestServer.post("9999", request).getString("errorCode"));
        assertEquals("00001", TestServer.post("abc", request).getString("errorCode"));
    }

    @Test
    public void bodiesThatAreNotEncodedAnswerTheirErrorCodes() throws Exception {
        // A plain JSON body, not in the encoded form, answers 00004; the answer itself is still
        // encoded, hence decode.
        JSONObject plain = JSONObject.parseObject(decode(TestServer.postRaw("1007", "{\"platform\":\"0\"}".getBytes("UTF-8"))));
        assertEquals("00004", plain.getString("errorCode"));
        // An empty body answers 00007 with its own message.
        JSONObject empty = JSONObject.parseObject(decode(TestServer.postRaw("1007", new byte[0])));
        assertEquals("00007", empty.getString("errorCode"));
        assertEquals("请求包为空", empty.getString("errorMsg"));
    }

    @Test
    public void aRequestWithoutItsBaseFieldsIsRefused() throws Exception {
        // A request with no base fields is refused with 00003, even on 1033, which answers with
        // the base fields alone.
        assertEquals("00003", TestServer.post("1033", new RequestBaseObject()).getString("errorCode"));
    }

    @Test
    public void aPaidWeChatNoticeGetsASuccessReply() {
        Do servlet = new Do();
        String notice = "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code></xml>";
        String reply = servlet.getPayBackResponse(notice);
        assertEquals("<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg></xml>", reply);
        // A notice whose result_code is FAIL gets an empty reply.
        assertEquals("", servlet.getPayBackResponse(notice.replace("<result_code>SUCCESS", "<result_code>FAIL")));
    }
}
