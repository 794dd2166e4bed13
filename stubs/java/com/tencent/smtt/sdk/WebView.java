// Stand-in for Tencent X5's WebView (a FrameLayout, as in X5): pages load in a platform
// android.webkit.WebView inside it, and the X5 clients are adapted to the platform ones, so URLs the
// page navigates to reach the X5 WebViewClient's shouldOverrideUrlLoading.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;

    public WebView(Context context) {
        super(context);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(web.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    /** null: no X5 core here, pages run in the platform web view. */
    public Object getX5WebViewExtension() {
        return null;
    }

    public void setWebViewClient(final WebViewClient client) {
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, new com.tencent.smtt.export.external.interfaces.JsResult());
            }
        });
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        web.setOnTouchListener(listener);
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        web.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void resumeTimers() {
        web.resumeTimers();
    }

    public void pauseTimers() {
        web.pauseTimers();
    }

    public void destroy() {
        removeView(web);
        web.destroy();
    }
}
