/*
 * Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils), which no registry here serves: a real
 * HTTP client over HttpURLConnection on a worker thread, with only the member HttpTool calls.
 * The callback is called on the worker thread.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    private static final int TIMEOUT_MS = 15000;

    /**
     * Returns nothing, where xUtils 2's send returns an HttpHandler that can cancel the request;
     * only onSuccess or onFailure is ever called, never the callback's onStart or onLoading.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method.name());
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = params.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    callBack.onFailure(new HttpException(code, connection.getResponseMessage()), connection.getResponseMessage());
                    return;
                }
                String result;
                try (InputStream in = connection.getInputStream()) {
                    result = new String(readAll(in), "UTF-8");
                }
                @SuppressWarnings("unchecked")
                T typed = (T) result;
                callBack.onSuccess(new ResponseInfo<>(typed));
            } catch (IOException e) {
                callBack.onFailure(new HttpException(e), e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "HttpUtils").start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
