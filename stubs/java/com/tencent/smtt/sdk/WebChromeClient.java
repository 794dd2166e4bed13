// Stand-in for Tencent X5's WebChromeClient; WebView adapts it to the platform's android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {
    /** false lets the platform web view show its own alert. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
