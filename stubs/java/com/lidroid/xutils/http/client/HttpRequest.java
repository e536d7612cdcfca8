/*
 * Stand-in for xUtils 2's HttpRequest; only its HttpMethod, with the method HttpTool uses.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
