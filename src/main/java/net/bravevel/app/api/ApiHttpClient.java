/*
 * All requests go through the one static client. post resolves the path, logs it and sends it, and
 * cancel and cancelAll act on that same client.
 */
package net.bravevel.app.api;

import android.content.Context;

import com.bellarix.app.api.ApiClientHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import net.bravevel.app.AppContext;
import net.bravevel.app.util.TLog;

/**
 * Shared AsyncHttpClient. Request paths are put into the API url format; when the system property
 * "api.base" is set, every request goes to base + path instead.
 */
public class ApiHttpClient {

    /**
     * With the default "%s", the full url is just the path, so "/version" stays "/version".
     */
    public static String API_URL = "%s";
    private static AsyncHttpClient client;

    public static AsyncHttpClient getHttpClient() {
        return client;
    }

    /**
     * This must run before post, cancel or setCookie, because they use client without a null
     * check.
     */
    public static void setHttpClient(AsyncHttpClient c) {
        client = c;
        client.setUserAgent(ApiClientHelper.getUserAgent(AppContext.getInstance()));
    }

    public static void setApiUrl(String apiUrl) {
        API_URL = apiUrl;
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        String base = System.getProperty("api.base");
        // "api.base" takes priority over API_URL. Plain concatenation means base "x" and path "/v"
        // give "x/v".
        return base != null ? base + partUrl : String.format(API_URL, partUrl);
    }

    public static void post(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        String url = getAbsoluteApiUrl(partUrl);
        TLog.log("POST " + url);
        client.post(url, params, handler);
    }

    public static void cancel(Context context) {
        // true lets requests that are already running be interrupted.
        client.cancelRequests(context, true);
    }

    public static void cancelAll() {
        client.cancelAllRequests(true);
    }

    public static String getCookie(AppContext appContext) {
        return appContext.getProperty("cookie");
    }

    public static void setCookie(String cookie) {
        // A null cookie leaves the client's headers as they are.
        if (cookie != null) {
            client.addHeader("Cookie", cookie);
        }
    }
}
