/*
 * Stand-in for xUtils 2's RequestParams: the headers and the body that HttpUtils (stand-in) sends.
 * Only the members HttpTool calls, plus what HttpUtils reads.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] body;

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Reads the entity's content at once; the entity is not kept. */
    public void setBodyEntity(HttpEntity bodyEntity) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            bodyEntity.writeTo(out);
        } catch (IOException e) {
            throw new IllegalArgumentException("unreadable body entity", e);
        }
        body = out.toByteArray();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
