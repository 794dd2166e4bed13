/*
 * Base activity for the app's screens. onCreate registers the activity with AppManager and sets
 * the layout from getLayoutId or getLayoutView. It then binds the header views, applies the action
 * bar and back button hooks, and runs init, initView and initData in that order. The header shows
 * either a text title or an image, and getAppBarTitle reads back whichever is shown. isVisible,
 * set in onStart and cleared in onStop, decides whether wait dialogs are shown or dismissed.
 * onResume and onStop share the static CommAppContext.isActive flag, so the update check runs once
 * each time the app returns to the foreground.
 */
package com.bellarix.app.base;

import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.UpdateManager;
import com.bellarix.app.api.API;
import com.bellarix.app.util.DialogHelp;

import java.util.Iterator;
import java.util.List;

import net.bravevel.app.AppManager;
import net.bravevel.app.interf.BaseViewInterface;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TLog;

public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface, DialogControl {

    @Bind(R.id.layout_header_back_btn)
    protected ImageButton backBtn;

    @Bind(R.id.layout_header_title_tv)
    protected TextView titleTv;

    @Bind(R.id.layout_header_title_bg)
    protected ImageView titleBg;

    @Bind(R.id.toolbar)
    protected Toolbar appBar;

    /**
     * Dialog from the latest showWaitDialog call, set back to null after a successful dismiss.
     */
    private DialogPlus waitDialog;

    /**
     * True between onStart and onStop; wait dialogs are shown or dismissed only while it is true.
     */
    private boolean isVisible;

    protected LayoutInflater mInflater;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TDevice.hideSoftKeyboard(getCurrentFocus());
        API.cancelRequests(this);

        // Removes this activity from AppManager, matching the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        // Runs before any content view is set, so subclasses can prepare the window first.
        onBeforeSetContentLayout();
        View view = getLayoutView();

        // getLayoutId wins when both hooks are overridden. With neither, no content is set and the
        // binding below throws on the required header views.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else if (view != null) {
            setContentView(view);
        }

        // ButterKnife
        ButterKnife.bind(this);

        // appBar is only set once binding is done, so this check must come after ButterKnife.bind.
        if (!hasActionBar()) {
            appBar.setVisibility(View.GONE);
        } else {
            if (hasBackButton()) {
                backBtn.setVisibility(View.VISIBLE);
            }
        }

        // Subclass hooks run after the views are bound, starting with init, which receives the
        // saved state.
        init(savedInstanceState);
        initView();
        initData();
    }

    protected void onBeforeSetContentLayout() {

    }

    protected void init(Bundle savedInstanceState) {

    }

    protected boolean hasActionBar() {
        return true;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected View getLayoutView() {
        return null;
    }

    protected boolean hasBackButton() {
        return false;
    }

    public ImageButton getBackBtn() {
        return backBtn;
    }

    /**
     * Replaces whatever is in the header's right frame, using the framework FragmentManager; a
     * null fragment leaves the frame unchanged.
     */
    public void setHeaderRightFragment(Fragment headerRightFragment) {
        if (headerRightFragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.layout_header_right_frame, headerRightFragment).commit();
        }
    }

    /**
     * 设置标题
     *
     * @param titleRes
     */
    public void setAppBarTitle(@StringRes int titleRes) {
        setAppBarTitle(getResources().getString(titleRes));
    }
    /**
     * 获取标题
     *
     * @return the title text
     */
    public String getAppBarTitle() {
        // While the image title is visible, the fixed home title string is returned instead of the
        // TextView text; BaseFragment uses this value as its page tag.
        String title =titleBg.getVisibility() == View.VISIBLE?getResources().getString(R.string.scene_title_home):titleTv.getText().toString();
        TLog.log(title);
        return title;
    }
    /**
     * Sets the Header Title and some of the properties
     *
     * @param titleStr
     */
    public void setAppBarTitle(String titleStr) {
        // Hiding the image makes getAppBarTitle read the TextView again.
        titleBg.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(titleStr);
    }

    /**
     * Sets the Header Background and some of the properties
     *
     * @param imgRes
     */
    public void setAppBarTitleBg(@DrawableRes int imgRes) {
        titleBg.setVisibility(View.VISIBLE);
        titleBg.setImageResource(imgRes);

        titleTv.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected boolean canCheckUpdate() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActive is static, so only the first activity resumed after the app leaves the
        // foreground runs the check, and the flag stays set until onStop resets it.
        if (canCheckUpdate() && !CommAppContext.isActive) {
            new UpdateManager(this).checkUpdate();
            Log.i("-------------","--------------------");
            CommAppContext.isActive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        // The flag is reset only when no process of this package is in the foreground, so moving
        // between the app's own activities keeps it set.
        if (canCheckUpdate() && !isAppOnForeground()) {
            Log.i("-------------","---------isAppOnForeground=false-----------");
            CommAppContext.isActive = false;
        }
    }

    public boolean isAppOnForeground() {
        boolean isOnForeground = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not in the foreground.
        if (appProcesses == null) return isOnForeground;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isOnForeground = true;
                break;
            }
        }

        return isOnForeground;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    /**
     * 隐藏应用的标题栏
     */
    public void hideAppBar() {
        if (appBar.getVisibility() != View.GONE) {
            appBar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示应用的标题栏
     */
    public void showAppBar() {
        if (appBar.getVisibility() != View.VISIBLE) {
            appBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获得应用的标题栏
     *
     * @return the {@link Toolbar} object
     */
    public Toolbar getAppBar() {
        return appBar;
    }


    /**
     * 隐藏等待提示窗
     */
    public void hideWaitDialog() {
        // After onStop nothing is dismissed, and waitDialog keeps its reference until a later call
        // made while visible.
        if (isVisible && waitDialog != null) {
            try {
                // If dismiss throws, the null assignment is skipped and the reference is kept.
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示等待提示窗
     *
     * @return the {@link DialogPlus} object
     */
    public DialogPlus showWaitDialog() {
        return showWaitDialog(R.string.defaultLoadingMsg);
    }

    /**
     * 显示等待提示窗
     *
     * @param resid
     * @return the {@link DialogPlus} object
     */
    public DialogPlus showWaitDialog(@StringRes int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * 显示等待提示窗
     *
     * @param message
     * @return
     */
    public DialogPlus showWaitDialog(String message) {
        // Returns null without showing anything outside onStart to onStop, so callers must handle
        // a null result.
        if (isVisible) {
            waitDialog = DialogHelp.getWaitDialog(this, message);
            waitDialog.show();
            return waitDialog;
        }
        return null;
    }

}
