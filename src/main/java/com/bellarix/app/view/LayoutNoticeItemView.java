/*
 * Builds one row of the notice list in code and returns it for an adapter to fill. The row is a
 * padded white RelativeLayout with a circular avatar at the top left, a date at the top right, and
 * a title and a one-line content preview that sit to the right of the avatar. A badge is created
 * for the avatar, and every view carries an ID so the binding code can find it.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutNoticeItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);

        // AbsListView.LayoutParams suits a view returned as a list row; the row is full width and
        // as tall as its content.
        AbsListView.LayoutParams relativeLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        relativeLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        int paddingLeft_Right=viewUtils.convertPx(20);

        int paddingTop_Bottom=viewUtils.convertPx(32);
        // Padding of convertPx(20) at the sides and convertPx(32) at top and bottom surrounds all
        // the children.
        relativeLayout.setPadding(paddingLeft_Right,paddingTop_Bottom,paddingLeft_Right,paddingTop_Bottom);

        //头像
        CircleImageView myNoticeAvatar = new CircleImageView(context);
        myNoticeAvatar.setId(R.id.myNoticeAvatar);
        RelativeLayout.LayoutParams myNoticeAvatarParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(80), viewUtils.convertPx(80));
        myNoticeAvatar.setLayoutParams(myNoticeAvatarParams);
        relativeLayout.addView(myNoticeAvatar);

        // The badge is constructed with the avatar and configured here, but it is not passed to
        // relativeLayout.addView in this method.
        BadgeView badgeView = new BadgeView(context,myNoticeAvatar);
        badgeView.setId(R.id.myNoticeBadge);
        badgeView.setBadgePosition(2);
        badgeView.setBadgeMargin(0, 0);
        badgeView.IsCircle(true);

       //日期
        TextView myNoticeDate = new TextView(context);
        myNoticeDate.setId(R.id.myNoticeDate);
        RelativeLayout.LayoutParams myNoticeDateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The date sits at the top right; its ID is what the title's LEFT_OF rule refers to.
        myNoticeDateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        myNoticeDate.setLayoutParams(myNoticeDateParams);
        myNoticeDate.setSingleLine(true);
        myNoticeDate.setTextColor(viewUtils.getColor(R.color.login_text_gray));
        myNoticeDate.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        relativeLayout.addView(myNoticeDate);

        //标题
        TextView myNoticeNickName = new TextView(context);
        myNoticeNickName.setId(R.id.myNoticeNickName);
        RelativeLayout.LayoutParams myNoticeNickNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is aligned to the parent's left edge, not placed right of the avatar, so this
        // convertPx(120) margin is what clears the avatar's convertPx(80) width.
        myNoticeNickNameParams.setMargins(viewUtils.convertPx(120), 0, 0, 0);
        myNoticeNickNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Together with ALIGN_PARENT_LEFT, LEFT_OF limits the title to the space between the left
        // edge and the date, and long titles are cut off with an ellipsis at the end.
        myNoticeNickNameParams.addRule(RelativeLayout.LEFT_OF, R.id.myNoticeDate);
        myNoticeNickName.setLayoutParams(myNoticeNickNameParams);
        myNoticeNickName.setSingleLine(true);
        myNoticeNickName.setEllipsize(TextUtils.TruncateAt.END);
        myNoticeNickName.setTextColor(viewUtils.getColor(R.color.accentText));
        myNoticeNickName.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        relativeLayout.addView(myNoticeNickName);

       //详细
        TextView myNoticeContent = new TextView(context);
        myNoticeContent.setId(R.id.myNoticeContent);
        RelativeLayout.LayoutParams myNoticeContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT gives the preview the title's left edge, including the margin, so both lines
        // start at the same point; ALIGN_PARENT_BOTTOM puts it at the bottom of the row.
        myNoticeContentParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.myNoticeNickName);
        myNoticeContentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        myNoticeContent.setLayoutParams(myNoticeContentParams);
        myNoticeContent.setSingleLine(true);
        myNoticeContent.setEllipsize(TextUtils.TruncateAt.END);
        myNoticeContent.setTextColor(viewUtils.getColor(R.color.login_text_gray));
        myNoticeContent.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        relativeLayout.addView(myNoticeContent);
       return relativeLayout;
    }
}
