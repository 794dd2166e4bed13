/*
 * Builds one list row in code: a white RelativeLayout with a circular avatar at the top-left, a
 * badge tied to that avatar, a date pinned right, and a nickname filling the space between them.
 * The IDs myZanAvatar, myZanBadge, myZanDate and myZanNickName let the code that binds data find
 * each child. Each call returns a fresh row with no data set.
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

public class LayoutZanItemView {

	public static View buildView(Context context){
		ViewUtils viewUtils = new ViewUtils(context);
		RelativeLayout rootLayout = new RelativeLayout(context);
        // The root uses AbsListView.LayoutParams because the row is placed in an AbsListView,
        // which uses that type for its children.
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
        int paddingH = viewUtils.convertPx(20);
        int paddingV = viewUtils.convertPx(32);
        rootLayout.setPadding(paddingH, paddingV, paddingH, paddingV);
		/* 头像设置 */
        CircleImageView avatarImg = new CircleImageView(context);
		avatarImg.setId(R.id.myZanAvatar);
		// No rules are added, so the 80 by 80 avatar sits at the top-left inside the root's
		// padding.
		RelativeLayout.LayoutParams avatarImgParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(80), viewUtils.convertPx(80));
		avatarImg.setLayoutParams(avatarImgParams);
		rootLayout.addView(avatarImg);
		/* 头像上的角标 */
		BadgeView badge = new BadgeView(context,avatarImg);
		badge.setId(R.id.myZanBadge);
		// The position and margin values are passed to BadgeView as they stand.
		badge.setBadgePosition(2);
		badge.setBadgeMargin(0, 0);
		badge.IsCircle(true);
        /* 日期 */
        TextView dateText = new TextView(context);
        dateText.setId(R.id.myZanDate);
        RelativeLayout.LayoutParams dateTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dateText.setLayoutParams(dateTextParams);
        dateText.setSingleLine(true);
        dateText.setTextColor(viewUtils.getColor(R.color.login_text_gray));
        dateText.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        rootLayout.addView(dateText);
        /* 用户昵称 */
        TextView nickName = new TextView(context);
        nickName.setId(R.id.myZanNickName);
        RelativeLayout.LayoutParams nickNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nickNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // With both ALIGN_PARENT_LEFT and LEFT_OF the date, the nickname is bounded by the date's
        // left edge, so a long name is cut with an ellipsis instead of running into the date.
        nickNameParams.addRule(RelativeLayout.LEFT_OF, R.id.myZanDate);
        nickNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 120 left margin is wider than the 80 avatar, so the name starts to the right of the
        // image.
        nickNameParams.setMargins(viewUtils.convertPx(120), 0, 0, 0);
        nickName.setLayoutParams(nickNameParams);
        nickName.setSingleLine(true);
        nickName.setEllipsize(TextUtils.TruncateAt.END);
        nickName.setTextColor(viewUtils.getColor(R.color.accentText));
        nickName.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        rootLayout.addView(nickName);
		return rootLayout;
	}
	
}
