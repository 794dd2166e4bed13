/*
 * Builds the settings screen in code and returns it as one view tree. A vertical LinearLayout
 * inside a CustomerScrollView stacks, from top to bottom: a user-info row, a help row, a divider,
 * a clear-cache row, a divider, an about row and a logout button. Each of the four rows is a
 * RelativeLayout, convertPx(100) tall, with a blackText label at the left. Its right-aligned view
 * shows either the arrow drawable or gray text. The rows and the two value text views carry
 * resource IDs, so the calling screen can find them with findViewById to attach click handlers or
 * fill in values.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

/**
 * Holds the static builder only; each buildView call creates a new view tree for the given
 * context, with no parent attached.
 */
public class LayoutSettingView {
    //设置页
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // The root fills its parent, while the content column below only wraps its height, so the
        // column is as tall as its rows, margins and dividers added together.
        CustomerScrollView rootLayout = new CustomerScrollView(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        LinearLayout contentLayout = new LinearLayout(context);
        ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // Styling is read once and reused by every row: horizontal padding, white row background,
        // label and value colors, and text sizes. Sizes go through convertPx and then px2sp
        // because TextView.setTextSize(float) takes sp units, not pixels.
        int paddingH = viewUtils.convertPx(40);
        int bgColor = viewUtils.getColor(R.color.white);
        int leftTextColor = viewUtils.getColor(R.color.blackText);
        int rightTextColor = viewUtils.getColor(R.color.grayText);
        float leftTextSize = viewUtils.px2sp(viewUtils.convertPx(28));
        float rightTextSize = viewUtils.px2sp(viewUtils.convertPx(26));
        Drawable rightAngle = viewUtils.getDrawable(R.drawable.right_angle);
        // setCompoundDrawables draws a drawable inside its own bounds, and a fresh drawable's
        // bounds are empty, so the arrow needs this explicit 18 by 31 box or it would have no
        // size. The user-info and help rows use this same Drawable object.
        rightAngle.setBounds(0, 0, viewUtils.convertPx(18), viewUtils.convertPx(31));
        // One divider background, shared by both gray lines below.
        Drawable dividerBg = DividerView.buildDivider(context,1,40);
        //用户信息
        RelativeLayout userInfoLayout = new RelativeLayout(context);
        // The row IDs are how the caller locates each tappable row, so each ID has to stay unique
        // within this tree.
        userInfoLayout.setId(R.id.settingUserInfoItem);
        LinearLayout.LayoutParams userInfoLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        // The top margin of 60 sets this row apart from the top of the column. The help row uses
        // 120 and the logout button uses 60. The cache and about rows have no margin, so they sit
        // directly under their dividers.
        userInfoLayoutParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        userInfoLayout.setLayoutParams(userInfoLayoutParams);
        userInfoLayout.setBackgroundColor(bgColor);
        // Equal padding on both sides keeps the left label and the right-aligned view paddingH
        // away from the row edges.
        userInfoLayout.setPadding(paddingH, 0, paddingH, 0);

        TextView userInfoText = new TextView(context);
        RelativeLayout.LayoutParams userInfoTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfoTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        userInfoText.setLayoutParams(userInfoTextParams);
        userInfoText.setText(R.string.settingUserInfo);
        userInfoText.setTextColor(leftTextColor);
        userInfoText.setTextSize(leftTextSize);
        userInfoLayout.addView(userInfoText);

        // This view has no ID and no text, so it shows only the arrow, vertically centred at the
        // right edge.
        TextView userInfo = new TextView(context);
        RelativeLayout.LayoutParams userInfoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        userInfoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        userInfo.setLayoutParams(userInfoParams);
        userInfo.setCompoundDrawables(null, null, rightAngle, null);
        userInfoLayout.addView(userInfo);
        contentLayout.addView(userInfoLayout);
        //帮助
        RelativeLayout helpLayout = new RelativeLayout(context);
        helpLayout.setId(R.id.settingHelpItem);
        LinearLayout.LayoutParams helpLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        helpLayoutParams.setMargins(0, viewUtils.convertPx(120), 0, 0);
        helpLayout.setLayoutParams(helpLayoutParams);
        helpLayout.setBackgroundColor(bgColor);
        helpLayout.setPadding(paddingH, 0, paddingH, 0);

        TextView helpText = new TextView(context);
        RelativeLayout.LayoutParams helpTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        helpTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        helpText.setLayoutParams(helpTextParams);
        helpText.setText(R.string.settingHelp);
        helpText.setTextColor(leftTextColor);
        helpText.setTextSize(leftTextSize);
        helpLayout.addView(helpText);

        TextView help = new TextView(context);
        RelativeLayout.LayoutParams helpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        helpParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        helpParams.addRule(RelativeLayout.CENTER_VERTICAL);
        help.setLayoutParams(helpParams);
        help.setCompoundDrawables(null, null, rightAngle, null);
        helpLayout.addView(help);
        contentLayout.addView(helpLayout);
        //分隔线灰色
        View grayLine = new View(context);
        grayLine.setBackgroundDrawable(dividerBg);
        // addView with a width and a height builds default LinearLayout params, which gives a
        // full-width line one converted pixel tall.
        contentLayout.addView(grayLine, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
        //清除缓存
        RelativeLayout cacheLayout = new RelativeLayout(context);
        cacheLayout.setId(R.id.settingClearCacheItem);
        LinearLayout.LayoutParams cacheLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        cacheLayout.setLayoutParams(cacheLayoutParams);
        cacheLayout.setBackgroundColor(bgColor);
        cacheLayout.setPadding(paddingH, 0, paddingH, 0);

        TextView cacheText = new TextView(context);
        RelativeLayout.LayoutParams cacheTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cacheTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cacheText.setLayoutParams(cacheTextParams);
        cacheText.setText(R.string.settingClearCache);
        cacheText.setTextColor(leftTextColor);
        cacheText.setTextSize(leftTextSize);
        cacheLayout.addView(cacheText);

        TextView cache = new TextView(context);
        // This is the value slot for the clear-cache row: gray, right-aligned and empty here. It
        // has its own ID, so any value it shows has to be set through that ID.
        cache.setId(R.id.settingClearCache);
        RelativeLayout.LayoutParams cacheParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cacheParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cacheParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cache.setLayoutParams(cacheParams);
        cache.setTextColor(rightTextColor);
        cache.setTextSize(rightTextSize);
        cacheLayout.addView(cache);
        contentLayout.addView(cacheLayout);
        //分隔线灰色
        View grayLine1 = new View(context);
        grayLine1.setBackgroundDrawable(dividerBg);
        contentLayout.addView(grayLine1, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
        //关于
        RelativeLayout aboutLayout = new RelativeLayout(context);
        aboutLayout.setId(R.id.settingAboutItem);
        LinearLayout.LayoutParams aboutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        aboutLayout.setLayoutParams(aboutLayoutParams);
        aboutLayout.setBackgroundColor(bgColor);
        aboutLayout.setPadding(paddingH, 0, paddingH, 0);

        TextView aboutText = new TextView(context);
        RelativeLayout.LayoutParams aboutTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        aboutTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        aboutText.setLayoutParams(aboutTextParams);
        aboutText.setText(R.string.settingAbout);
        aboutText.setTextColor(leftTextColor);
        aboutText.setTextSize(leftTextSize);
        aboutLayout.addView(aboutText);

        TextView about = new TextView(context);
        // This follows the same pattern as the cache value: empty here and found later by
        // settingAbout.
        about.setId(R.id.settingAbout);
        RelativeLayout.LayoutParams aboutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        aboutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        aboutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        about.setLayoutParams(aboutParams);
        about.setTextColor(rightTextColor);
        about.setTextSize(rightTextSize);
        aboutLayout.addView(about);
        contentLayout.addView(aboutLayout);
        //退出登录
        Button logoutBtn = new Button(context);
        logoutBtn.setId(R.id.settingLogoutBtn);
        LinearLayout.LayoutParams logoutBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        logoutBtnParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        logoutBtn.setLayoutParams(logoutBtnParams);
        logoutBtn.setBackgroundColor(viewUtils.getColor(R.color.white));
        logoutBtn.setText(R.string.settingLogout);
        logoutBtn.setTextColor(viewUtils.getColor(R.color.accentText));
        logoutBtn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        contentLayout.addView(logoutBtn);
        // The column is attached to the root only after every row has been added to it, and it is
        // the root's only child.
        rootLayout.addView(contentLayout);

        return rootLayout;
    }
}
