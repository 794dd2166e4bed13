/*
 * Builds the user-center menu in code from a fixed table of six entries, which is filled once when
 * the class loads. buildView walks the table in order and calls buildItemView for each entry, so
 * rows appear on screen in list order, with a one-unit divider line between them. Each row is a
 * RelativeLayout that carries the entry's view id. It shows an icon and label on the left, an
 * arrow on the right when the entry asks for one, and an empty side text whose id lets it be found
 * after the tree is built.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LayoutUserCenterItemView {
    /**
     * Every call to buildView reads this one list. Entries with a textId of 0 (favorite, integral,
     * setting) get no side text, and every entry here asks for the arrow.
     */
    private static List<UserCenterItem> items = new ArrayList<UserCenterItem>();

    static {
        items.add(new UserCenterItem(R.id.userCenterItemFavorite, R.string.scene_title_my_favorite, R.drawable.navigation_icon_favourite, 0, true));
        items.add(new UserCenterItem(R.id.userCenterItemIntegral, R.string.scene_title_my_integral, R.drawable.navigation_icon_integral, 0, true));
        items.add(new UserCenterItem(R.id.userCenterItemScroShop, R.string.scene_title_my_scoreshop, R.drawable.navigation_icon_scoreshop, R.id.userCenterItemScroShopBadge, true));
        items.add(new UserCenterItem(R.id.userCenterItemReward, R.string.scene_title_my_reward, R.drawable.navigation_icon_reward, R.id.userCenterItemRewardBadge, true));
        items.add(new UserCenterItem(R.id.userCenterItemMessage, R.string.scene_title_my_message, R.drawable.navigation_icon_message, R.id.userCenterItemMessageBadge, true));
        items.add(new UserCenterItem(R.id.userCenterItemSetting, R.string.scene_title_setting, R.drawable.navigation_icon_setting, 0, true));
    }

    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // 根布局
        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        {
            // 项目分割线
            View grayLine = new View(context);
            // This top divider is one converted unit tall and sits 17 units below the top, so it
            // separates the first row from the space above it.
            LinearLayout.LayoutParams grayLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
            grayLineParams.setMargins(0, viewUtils.convertPx(17), 0, 0);
            grayLine.setLayoutParams(grayLineParams);
            grayLine.setBackgroundColor(viewUtils.getColor(R.color.dividerColor));
            rootLayout.addView(grayLine);
        }
        {
            // Each row is followed by its own divider, so the last row also has a line under it.
            // With six entries the root ends up with 1 + 6 + 6 = 13 children.
            for (UserCenterItem item : items) {
                rootLayout.addView(buildItemView(context, viewUtils, item));
                View grayLineTemp = new View(context);
                grayLineTemp.setBackgroundColor(viewUtils.getColor(R.color.dividerColor));
                // This addView overload takes a width and height, and the LinearLayout builds
                // default params from MATCH_PARENT and the one-unit height.
                rootLayout.addView(grayLineTemp, LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
            }

        }

        return rootLayout;
    }

    /**
     * Builds one row with a fixed converted height of 85. The row's id comes from navItem.idRes,
     * so callers can look the row up by that id once buildView returns.
     */
    private static View buildItemView(Context context, ViewUtils viewUtils, UserCenterItem navItem) {
        // 导航条目根布局
        RelativeLayout itemView = new RelativeLayout(context);
        itemView.setId(navItem.idRes);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            viewUtils.convertPx(85));
        itemView.setLayoutParams(rootLayoutParams);
        {
            // 背景
            int pressedBg = viewUtils.getColor(R.color.navItemPressedBg);
            // StateListDrawable uses the first state set that matches. Pressed and selected must
            // therefore come before the empty set, which matches any state and acts as the white
            // default.
            StateListDrawable bgDrawable = new StateListDrawable();
            bgDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBg));
            bgDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(pressedBg));
            bgDrawable.addState(new int[]{}, new ColorDrawable(viewUtils.getColor(R.color.white)));
            itemView.setBackgroundDrawable(bgDrawable);
        }
        // 图标和文字边距
        int padding = viewUtils.convertPx(22);
        // 显示文字与图标
        TextView itemText = new TextView(context);
        {
            RelativeLayout.LayoutParams itemTextParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            // The same 22-unit padding is used as the label's left margin, as the gap between icon
            // and text, and as the arrow's right margin.
            itemTextParams.setMargins(padding, 0, 0, 0);
            itemTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
            itemText.setLayoutParams(itemTextParams);
            itemText.setGravity(Gravity.CENTER);

            // 文本
            itemText.setText(navItem.stringRes);

            // 文本颜色
            int whiteText = viewUtils.getColor(R.color.whiteText);
            // Follows the same first-match order as the background: white text while pressed or
            // selected, black otherwise.
            ColorStateList textColorStateList = new ColorStateList(
                new int[][]{
                    {android.R.attr.state_pressed},
                    {android.R.attr.state_selected},
                    {}},
                new int[]{
                    whiteText,
                    whiteText,
                    viewUtils.getColor(R.color.blackText)
                });
            itemText.setTextColor(textColorStateList);

            Drawable icon = viewUtils.zoomDrawable(navItem.drawableRes, 41);
            // The icon is a left compound drawable of the label with its intrinsic bounds, so it
            // is laid out together with the text rather than as a separate view.
            itemText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            itemText.setCompoundDrawablePadding(padding);

            // 文本大小
            itemText.setTextSize(viewUtils.fontSize32);
            itemView.addView(itemText);
        }
        // The arrow is right-aligned and vertically centred with the 22-unit right margin. Every
        // entry in the table sets isShowAngle, so each row shows it.
        if (navItem.isShowAngle) {
            // >
            ImageView rightAngle = new ImageView(context);
            {
                RelativeLayout.LayoutParams rightAngleParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
                rightAngleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightAngleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rightAngleParams.setMargins(0, 0, padding, 0);
                rightAngle.setLayoutParams(rightAngleParams);
                rightAngle.setImageDrawable(viewUtils.zoomDrawable(R.drawable.right_angle, 18));
                itemView.addView(rightAngle);
            }
        }
        // The side text uses a right margin of 52 units, so its right edge sits 30 units further
        // in from the row edge than the arrow's.
        int marginRight = viewUtils.convertPx(52);
        if (navItem.textId != 0) {
            // 消息
            TextView text = new TextView(context);
            // The view is created with no text. navItem.textId is its only handle, and its content
            // can be set through that id after the tree is built.
            text.setId(navItem.textId);
            {
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParams.setMargins(0, 0, marginRight, 0);
                text.setLayoutParams(textParams);

                // 文本颜色
                text.setTextColor(viewUtils.getColor(R.color.grayText));
                // 文本大小
                text.setTextSize(viewUtils.fontSize30);
                itemView.addView(text);
            }
        }
        return itemView;
    }

    /**
     * One menu entry. idRes becomes the row id, stringRes the label and drawableRes the icon.
     * textId is the side text's id, or 0 to leave the side text out, and isShowAngle turns the
     * arrow on or off.
     */
    static class UserCenterItem {
        int idRes;
        int stringRes;
        int drawableRes;
        int textId;
        boolean isShowAngle;

        public UserCenterItem(@IdRes int idRes, @StringRes int stringRes, @DrawableRes int drawableRes, int textId, boolean isShowAngle) {
            this.idRes = idRes;
            this.stringRes = stringRes;
            this.drawableRes = drawableRes;
            this.textId = textId;
            this.isShowAngle = isShowAngle;
        }
    }
}
