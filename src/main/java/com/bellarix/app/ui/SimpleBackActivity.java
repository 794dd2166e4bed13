package com.bellarix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;

/**
 * Host of every SimpleBackPage. The intent carries the page value under BUNDLE_KEY_PAGE and the
 * page's arguments under BUNDLE_KEY_ARGS. A fragment page is shown under the app bar with the
 * page's title; an activity page is started with the arguments as extras and this host finishes.
 */
public class SimpleBackActivity extends BaseActivity {

    private static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    private static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    private FrameLayout container;

    @Override
    protected View getLayoutView() {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundResource(R.color.windowBackground);

        container = new FrameLayout(this);
        container.setId(R.id.simpleBackContainer);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.BELOW, R.id.layoutHeader);
        layout.addView(container, containerParams);

        // Added after the container, so a page that takes the whole screen (XPYX) stays under the
        // app bar.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_app_bar, null);
        header.setId(R.id.layoutHeader);
        layout.addView(header, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        if (page == null) {
            finish();
            return;
        }
        Bundle args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
        if (Activity.class.isAssignableFrom(page.getClz())) {
            Intent intent = new Intent(this, page.getClz());
            if (args != null) {
                intent.putExtras(args);
            }
            startActivity(intent);
            finish();
            return;
        }
        setAppBarTitle(page.getTitle());
        // After a re-creation the fragment manager has put the page back already.
        if (getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.simpleBackContainer, Fragment.instantiate(this, page.getClz().getName(), args))
                    .commit();
        }
    }

    @Override
    public void initData() {
    }

    public View getSimpleActivityContainer() {
        return container;
    }

    /**
     * The page gets the back press first; it closes this screen unless the page consumed it.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
