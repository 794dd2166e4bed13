// Stand-in for Tencent X5's WebViewClient; WebView adapts it to the platform's android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** false lets the web view load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
