/*
 * Main screen that hosts one bottom tab per MainTab value in a FragmentTabHost, with each tab
 * showing its fragment in the main content area. A tab can be preselected by starting the activity
 * with a "tabIndex" extra, which is read and removed on each resume. The user-center tab hides the
 * app bar and the other tabs restore it. The back key is offered to the content fragment while the
 * tab bar is hidden.
 */
package com.bellarix.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import butterknife.Bind;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseKeyBackActivity;
import com.bellarix.app.fragment.MainContentFragment;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.ActivityMainView;

/**
 * 主界面
 */
public class MainActivity extends BaseKeyBackActivity implements TabHost.OnTabChangeListener {
    @Bind(R.id.mainTabHost)
    FragmentTabHost mainTabHost;

    @Override
    protected View getLayoutView() {
        return ActivityMainView.buildView(this);
    }

    /**
     * Passes the tab index as an extra for onResume to pick up, including when the intent reaches
     * an existing instance through onNewIntent.
     */
    public static void actionStart(Context context, Integer tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTabs();
        // Above SDK 9 the thread policy of the calling thread is relaxed to permit all operations.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Tab 0 is selected before the listener is attached, so this initial selection does not
        // reach onTabChanged.
        mainTabHost.setCurrentTab(0);
        mainTabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume see the new tabIndex instead of the one from
        // the first launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent newIntent = getIntent();
        int tabIndex = newIntent.getIntExtra("tabIndex", -1);
        // The extra is removed after reading, so a later resume without a new intent keeps the
        // user's current tab.
        newIntent.removeExtra("tabIndex");
        if (tabIndex != -1) {
            mainTabHost.setCurrentTab(tabIndex);
        }
        // The login screen opens at most once while the user is logged out, because the shared
        // showLogin flag is cleared right after.
        if (!CommAppContext.getInstance().isLogin() && CommAppContext.showLogin) {
            startActivity(new Intent(this, LoginActivity.class));

            // 设置login不能再弹出
            CommAppContext.showLogin = false;
        }
    }

    @Override
    public void initData() {

    }

    private void initTabs() {

        mainTabHost.setup(this, getSupportFragmentManager(), R.id.mainContent);
        if (Build.VERSION.SDK_INT >= 11) {
            // Passing 0 turns off the dividers between tab indicators.
            mainTabHost.getTabWidget().setShowDividers(0);
        }
        MainTab[] tabs = MainTab.values();
        for (MainTab mainTab : tabs) {
            // The tab tag is the tab's name string, which onTabChanged compares against to detect
            // the user-center tab.
            TabHost.TabSpec tab = mainTabHost.newTabSpec(getString(mainTab.getNameRes()));
            ImageView indicator = (ImageView)buildView(this);
            ViewUtils viewUtils = new ViewUtils(this);
            final Drawable icon = viewUtils.zoomDrawable(mainTab.getIconRes(), 60);
            final Drawable icon2 = viewUtils.zoomDrawable(mainTab.getIcon2Res(), 60);

            // The selected, pressed and checked states show the second icon. The empty state set
            // matches anything, so it must stay last as the fallback to the first icon.
            final StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_selected}, icon2);
            drawable.addState(new int[]{android.R.attr.state_pressed}, icon2);
            drawable.addState(new int[]{android.R.attr.state_checked}, icon2);
            drawable.addState(new int[]{}, icon);


            indicator.setImageDrawable(drawable);
            tab.setIndicator(indicator);

            tab.setContent(new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return new View(MainActivity.this);
                }
            });
            mainTabHost.addTab(tab, mainTab.getClz(), null);
        }
    }

    private View buildView(Context context) {
        ImageView img = new ImageView(context);

        // A width of 0 with weight 1 makes the indicators share the tab bar width equally.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(0, new ViewUtils(context).convertPx(98), 1f);//宽度按权重均分
        img.setLayoutParams(imgParams);
        img.setScaleType(ImageView.ScaleType.CENTER);
        return img;
    }

    /**
     * Selects tab index 1, which in MainTab declaration order is CONTENT.
     */
    public void switchToIntegralShop() {
        mainTabHost.setCurrentTab(1);
    }

    public void switchToHome() {
        mainTabHost.setCurrentTab(0);
    }


    public void setFullScreen() {
        appBar.setVisibility(View.GONE);
    }

    public void quitFullScreen() {
        appBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals(getString(MainTab.USER_CENTER.getNameRes()))) {
            setFullScreen();
        } else {
            quitFullScreen();
        }
    }

    public void changeMainTabVisible(boolean isShow) {
        mainTabHost.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String tag = mainTabHost.getCurrentTabTag();
        Fragment curFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The conditional applies to the whole && chain. Only a back key, a MainContentFragment as
        // the current tab and a hidden tab bar together route to onVideoBackPressed; anything else
        // goes to the base handling.
        return keyCode == KeyEvent.KEYCODE_BACK && curFragment instanceof MainContentFragment
                && (mainTabHost.getVisibility() == View.GONE) ? ((MainContentFragment) curFragment).onVideoBackPressed() :
                super.onKeyDown(keyCode, event);
    }
}
