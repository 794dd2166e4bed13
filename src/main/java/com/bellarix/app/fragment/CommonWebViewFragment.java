package com.bellarix.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;

/**
 * 通用网页: loads the "url" argument in a WebView and shows the "title" argument in the app bar
 * (the page's own title stays when there is none).
 */
public class CommonWebViewFragment extends BaseFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    private String title;
    private String url;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            url = getArguments().getString(ARG_URL);
        }
    }

    @Override
    protected View getLayoutView() {
        webView = new WebView(getActivity());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public void initView(View view) {
        if (!TextUtils.isEmpty(title)) {
            ((BaseActivity) getActivity()).setAppBarTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this page, not in a browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
