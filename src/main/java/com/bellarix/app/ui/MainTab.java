/*
 * Lists the main screen's bottom tabs in display order. MainActivity adds them in values() order
 * and uses each tab's name string as its tag, its two icons for the normal and highlighted states,
 * and its fragment class as content.
 */
package com.bellarix.app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.bellarix.app.R;
import com.bellarix.app.fragment.HomeFragment;
import com.bellarix.app.fragment.MainContentFragment;
import com.bellarix.app.fragment.SubjectFragment;
import com.bellarix.app.fragment.UserCenterFragment;

public enum MainTab {
    HOME(0, R.string.scene_title_main, R.drawable.bottom_main_1, R.drawable.bottom_main_2, HomeFragment.class),
    CONTENT(1, R.string.scene_title_content, R.drawable.bottom_content_1, R.drawable.bottom_content_2, MainContentFragment.class),
    SUBJECT(2, R.string.scene_title_subject, R.drawable.bottom_subject_1, R.drawable.bottom_subject_2, SubjectFragment.class),
    USER_CENTER(3, R.string.scene_title_user_center, R.drawable.bottom_user_center_1, R.drawable.bottom_user_center_2, UserCenterFragment.class);

    /**
     * initTabs iterates values(), so declaration order, not idx, decides where a tab appears.
     */
    private int idx;
    private int nameRes;
    private int iconRes;
    private int icon2Res;
    private Class<? extends Fragment> clz;

    MainTab(int idx, @StringRes int nameRes, @DrawableRes int iconRes, @DrawableRes int icon2Res, Class<? extends Fragment> clz) {
        this.idx = idx;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.icon2Res = icon2Res;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * The setters change the shared enum constant itself, so a change is seen everywhere that
     * constant is used, including any later initTabs run.
     */
    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(@StringRes int nameRes) {
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIcon2Res() {
        return icon2Res;
    }

    public void setIcon2Res(int icon2Res) {
        this.icon2Res = icon2Res;
    }

    /**
     * Returns the stored fragment class typed as Class<?>, which MainActivity passes straight to
     * addTab.
     */
    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<? extends Fragment> clz) {
        this.clz = clz;
    }
}
