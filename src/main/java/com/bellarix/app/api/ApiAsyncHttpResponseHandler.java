/*
 * Base handler for the async HTTP client that turns each response body into the subclass's result
 * type T and acts on the server's status code. The constructor reads T from the subclass's generic
 * superclass, so each handler must directly extend this class with a concrete type argument.
 * onSuccess first decodes the body as CommonStatus to read the code. On code 0 it decodes the body
 * again as T, stores any token it carries and calls onSuccessResponse. It then handles the login
 * redirect and server messages. The static onFailure turns errors into a toast and a log entry.
 */
package com.bellarix.app.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.CommonStatus;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.util.AppUIHelper;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import net.bravevel.app.AppManager;
import net.bravevel.app.api.ApiHttpClient;
import net.bravevel.app.util.TLog;

public abstract class ApiAsyncHttpResponseHandler<T> extends
        AsyncHttpResponseHandler {

    protected static final String TAG = ApiAsyncHttpResponseHandler.class
            .getSimpleName();
    /**
     * Raw class of T, set once in the constructor and passed to Gson when the code is 0.
     */
    private Class clazz;

    public ApiAsyncHttpResponseHandler() {
        // the result type is taken from the subclass's generic argument
        Type genType = getClass().getGenericSuperclass();
        // The cast throws ClassCastException if the direct superclass is not parameterized, for
        // example when this handler is extended through a raw intermediate subclass.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // Only a plain class works here; a parameterized argument such as List<Foo> is itself a
        // ParameterizedType, so this cast throws.
        clazz = (Class) params[0];

    }

    /**
     * Subclasses return true to have the client's cookies persisted on each successful response.
     */
    public boolean isSaveCookies() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a network, the request is cancelled right after it starts and a connection
        // message is shown.
        if (!CommAppContext.getInstance().isNetworkConnected()) {
            Context context = CommAppContext.getInstance();
            AppUIHelper.ToastMessageMiddle(context, context.getResources()
                    .getString(R.string.msg_connect_break));
            ApiHttpClient.cancel(context);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        try {
            TLog.log("responseBody-->",
                    new String(responseBody, ApiConfig.CHARSET_UTF8));
            // Cookies are stored before the body is parsed, so they are kept even when parsing
            // later fails.
            if (isSaveCookies()) {
                saveCookies();
            }
            Gson gson = new Gson();
            CommonStatus cs = gson.fromJson(new String(responseBody,
                    ApiConfig.CHARSET_UTF8), CommonStatus.class);
            // A body with no resultStatus gives a NullPointerException here, which the catch below
            // logs.
            int errorCode = cs.getResultStatus().getCode();
            if (errorCode == 0) {
                // The same body is parsed a second time into the full result type; the cast to T
                // is unchecked.
                T obj = (T) gson.fromJson(new String(responseBody,
                        ApiConfig.CHARSET_UTF8), clazz);
                // The token is stored before the subclass receives the result, so requests made
                // from onSuccessResponse already use it.
                if (cs.getResultValue() != null
                        && cs.getResultValue() instanceof Map<?, ?>
                        && ((Map<?, ?>) cs.getResultValue()).get("token") != null) {
                    setApiAuthentication((String) ((Map<?, ?>) cs
                            .getResultValue()).get("token"));
                }
                onSuccessResponse(obj);

                // Gson decodes JSON numbers in untyped maps as Double. So addPoint 5 arrives as
                // 5.0 and intValue gives 5, while 2.7 would show 2.
                if(cs.getResultValue() instanceof LinkedTreeMap && ((LinkedTreeMap) cs.getResultValue()).containsKey("addPoint")){
                	int addPoint =   ((Double)((LinkedTreeMap) cs.getResultValue()).get("addPoint")).intValue();
                    if(addPoint > 0){
                    	AppUIHelper.ToastIntegralMessageMiddle(
                                  AppManager.getAppManager().currentActivity(),
                                  addPoint);
                    }
                }
            }
            // -1 and -6 send the user back to the login screen
            if (errorCode == -1
                    || errorCode == -6) {

                // All cached app data is cleared, and then the login screen is started from the
                // current top activity.
                CommAppContext appContext = CommAppContext.getInstance();
                appContext.clearAllCache();
                Context _context = AppManager.getAppManager()
                        .currentActivity();
                Intent intent = new Intent(_context, LoginActivity.class);
                _context.startActivity(intent);

            } else {
                // This branch also runs for code 0, so a successful response that carries a
                // non-empty message still shows it as a toast.
                if (!TextUtils.isEmpty(cs.getResultStatus().getMessage())) {
                    AppUIHelper.ToastMessageMiddle(AppManager.getAppManager()
                            .currentActivity(), cs.getResultStatus()
                            .getMessage());
                }

            }
        } catch (Exception e) {
            TLog.error(e.getLocalizedMessage());
            // Parse and handler exceptions are always logged, but only debug builds pass them on
            // to onFailure.
            if (TLog.DEBUG) {
                // This is the library's four-argument onFailure, not the static two-argument
                // helper below.
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    }

    public abstract void onSuccessResponse(T t);

    /**
     * Saves the token under the authentication key in app-wide settings.
     */
    private static void setApiAuthentication(String authentication) {
        CommAppContext.set(ApiConfig.AUTHENTICATION_KEY, authentication);
    }

    private void saveCookies() {
        AsyncHttpClient mAsyncClient = ApiHttpClient.getHttpClient();
        CookieStore store = (CookieStore) mAsyncClient.getHttpContext()
                .getAttribute("http.cookie-store");
        if (store != null) {
            // Cookies are joined as name=value pairs, each ending in a semicolon; two cookies a=1
            // and b=2 give a=1;b=2;.
            String tmpcookies = "";
            for (Cookie c : store.getCookies()) {
                TLog.log(TAG, "cookie:" + c.getName());
                tmpcookies += (c.getName() + "=" + c.getValue()) + ";";
            }
            TLog.log(TAG, "cookies saved");
            // The joined string is saved under the cookie property, and the value returned by
            // getCookie is then set on the shared client.
            CommAppContext.getInstance().setProperty("cookie", tmpcookies);
            ApiHttpClient.setCookie(ApiHttpClient.getCookie(CommAppContext
                    .getInstance()));
        }
    }

    /**
     * @param context
     *            ui上下文对象
     * @param error
     *            错误对象
     */
    public static void onFailure(Context context, Throwable error) {
        // A null context skips the toast, but the error is still logged.
        if (context != null) {
            // Any IOException shows the fixed networking message. Other errors show their own
            // localized message, which can be null.
            if (error instanceof IOException) {
                AppUIHelper.ToastMessageMiddle(context,
                        context.getString(R.string.networkingError));
            } else {
                AppUIHelper.ToastMessageMiddle(context,
                        error.getLocalizedMessage());
            }
        }
        TLog.error(error.getMessage(), error);
    }

}
