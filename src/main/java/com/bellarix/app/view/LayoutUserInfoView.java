/*
 * Builds the personal-info screen in code and returns a new view tree on each call, storing
 * nothing. A vertical LinearLayout sits inside a CustomerScrollView. It holds an avatar row, a
 * plain spacer, and four label/value rows (nickname, gender, birthday, address) with divider views
 * between them, then a rounded hint bubble at the bottom. Each row is a RelativeLayout: the label
 * is pinned left through getLeftTextParams and the value is pinned right through
 * getRightTextParams. Rows and value views get resource IDs so that code holding the returned root
 * can find them to fill in data or attach click handlers.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutUserInfoView {

	/**
	 * 编译生出配置个人信息列表的视图
	 * @param context 上下文信息
	 * @return 构建的根视图
	 */
	public static View buildView(Context context){
		// Every size below is passed through this helper's convertPx before use.
		ViewUtils viewUtils = new ViewUtils(context);
		//根布局
		CustomerScrollView rootLayout = new CustomerScrollView(context);
		ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		/* 根节点下面的节点 */
		LinearLayout contentLayout = new LinearLayout(context);
		ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// WRAP_CONTENT height makes the column as tall as its rows rather than as tall as the
		// root.
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		int bgColor = viewUtils.getColor(R.color.white);//背景色，白色
		int paddingH = viewUtils.convertPx(40);//水平方向的padding设定值
		// The one-argument setTextSize reads its value as sp, so each pixel size from convertPx is
		// turned back into sp with px2sp; 28 for labels and 26 for values both take this path.
		float leftTextSize = viewUtils.px2sp(viewUtils.convertPx(28));//左侧标签文字大小
		float rightTextSize = viewUtils.px2sp(viewUtils.convertPx(26));//右侧数值文字大小
		int drawablePadding = viewUtils.convertPx(16);//子图片与其它之间的距离
		int leftTextColor = viewUtils.getColor(R.color.blackText);//左侧标签文字颜色
		int rightTextColor = viewUtils.getColor(R.color.grayText);//右侧数值文字颜色
		/* 头像设置 */
		RelativeLayout avatarLayout = new RelativeLayout(context);
		// The ID goes on the whole row as well as on the image, so the row and the image can each
		// be looked up separately.
		avatarLayout.setId(R.id.userInfoAvatarItem);
		// These params are LinearLayout.LayoutParams because the parent is contentLayout; this row
		// is 180 tall, while the other rows use 100.
		LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(180));
		avatarLayout.setLayoutParams(avatarLayoutParams);
		avatarLayout.setPadding(paddingH, 0, paddingH, 0);
		avatarLayout.setBackgroundColor(bgColor);
		TextView avatarText = new TextView(context);
		avatarText.setLayoutParams(getLeftTextParams());
		avatarText.setText(R.string.userInfoAvatar);
		avatarText.setTextColor(leftTextColor);
		avatarText.setTextSize(leftTextSize);
		avatarLayout.addView(avatarText);
		CircleImageView avatarImg = new CircleImageView(context);
		avatarImg.setId(R.id.userInfoAvatarImg);
		// The 100 by 100 image is pinned to the right and centred vertically, the same spot where
		// the value texts sit in the other rows.
		RelativeLayout.LayoutParams avatarImgParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(100), viewUtils.convertPx(100));
		avatarImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		avatarImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		avatarImg.setLayoutParams(avatarImgParams);
		avatarLayout.addView(avatarImg);
		contentLayout.addView(avatarLayout);
		/* 头像设置结束 */
		/* 灰色的分隔条 */
		View grayLine = new View(context);
		// No background is set on this view, so it draws nothing of its own and only opens a
		// 20-tall gap below the avatar row.
		contentLayout.addView(grayLine, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(20));
		/* 共用的属性 */
		LinearLayout.LayoutParams contentParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(100));
		//右箭头图片
		Drawable rightAngle = viewUtils.getDrawable(R.drawable.right_angle);
		//分割线使用的图片
		Drawable dividerBg = DividerView.buildDivider(context, 1, 40);
		/* 昵称设置 */
		RelativeLayout nickNameLayout = new RelativeLayout(context);
		nickNameLayout.setId(R.id.userInfoNickNameItem);
		// The single contentParams object is set on all four rows, so changing it changes the
		// height and width of every one of them together.
		nickNameLayout.setLayoutParams(contentParams);
		nickNameLayout.setPadding(paddingH, 0, paddingH, 0);
		nickNameLayout.setBackgroundColor(bgColor);
		TextView nickNameText = new TextView(context);
		nickNameText.setLayoutParams(getLeftTextParams());
		nickNameText.setText(R.string.userInfoNickName);
		nickNameText.setTextColor(leftTextColor);
		nickNameText.setTextSize(leftTextSize);
		nickNameLayout.addView(nickNameText);
		TextView nickName = new TextView(context);
		nickName.setId(R.id.userInfoNickName);
		// Each value view gets its own 300-wide params; together with single line and END
		// ellipsis, a nickname longer than that width is cut short with an ellipsis.
		nickName.setLayoutParams(getRightTextParams(context));
		nickName.setGravity(Gravity.RIGHT);
		nickName.setSingleLine(true);
		nickName.setEllipsize(TextUtils.TruncateAt.END);
		nickName.setTextColor(rightTextColor);
		nickName.setTextSize(rightTextSize);
		// The same rightAngle drawable is drawn at its intrinsic size to the right of all four
		// value texts, with drawablePadding between the text and the arrow.
		nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightAngle, null);
		nickName.setCompoundDrawablePadding(drawablePadding);
		nickNameLayout.addView(nickName);
		contentLayout.addView(nickNameLayout);
		/* 昵称设置结束 */
		/* 分隔符*/
		View grayLine1 = new View(context);
		// dividerBg is one Drawable instance set on all three divider views, so a change to it
		// shows on every divider.
		grayLine1.setBackgroundDrawable(dividerBg);
		contentLayout.addView(grayLine1, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
		/* 性别设置 */
		RelativeLayout genderLayout = new RelativeLayout(context);
		genderLayout.setId(R.id.userInfoGenderItem);
		genderLayout.setLayoutParams(contentParams);
		genderLayout.setPadding(paddingH, 0, paddingH, 0);
		genderLayout.setBackgroundColor(bgColor);
		TextView genderText = new TextView(context);
		genderText.setLayoutParams(getLeftTextParams());
		genderText.setText(R.string.userInfoGender);
		genderText.setTextColor(leftTextColor);
		genderText.setTextSize(leftTextSize);
		genderLayout.addView(genderText);
		TextView gender = new TextView(context);
		gender.setId(R.id.userInfoGender);
		// Unlike the nickname, this value is not limited to one line, so text wider than 300 wraps
		// within the row.
		gender.setLayoutParams(getRightTextParams(context));
		gender.setGravity(Gravity.RIGHT);
		gender.setTextColor(rightTextColor);
		gender.setTextSize(rightTextSize);
		gender.setCompoundDrawablesWithIntrinsicBounds(null, null, rightAngle, null);
		gender.setCompoundDrawablePadding(drawablePadding);
		genderLayout.addView(gender);
		contentLayout.addView(genderLayout);
		/* 性别设置结束 */
		/* 分隔符*/
		View grayLine2 = new View(context);
		grayLine2.setBackgroundDrawable(dividerBg);
		contentLayout.addView(grayLine2, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
		/* 生日设置 */
		RelativeLayout birthdayLayout = new RelativeLayout(context);
		birthdayLayout.setId(R.id.userInfoBirthdayItem);
		birthdayLayout.setLayoutParams(contentParams);
		birthdayLayout.setPadding(paddingH, 0, paddingH, 0);
		birthdayLayout.setBackgroundColor(bgColor);
		TextView birthdayText = new TextView(context);
		birthdayText.setLayoutParams(getLeftTextParams());
		birthdayText.setText(R.string.userInfoBirthday);
		birthdayText.setTextColor(leftTextColor);
		birthdayText.setTextSize(leftTextSize);
		birthdayLayout.addView(birthdayText);
		TextView birthday = new TextView(context);
		birthday.setId(R.id.userInfoBirthday);
		birthday.setLayoutParams(getRightTextParams(context));
		birthday.setGravity(Gravity.RIGHT);
		birthday.setTextColor(rightTextColor);
		birthday.setTextSize(rightTextSize);
		birthday.setCompoundDrawablesWithIntrinsicBounds(null, null, rightAngle, null);
		birthday.setCompoundDrawablePadding(drawablePadding);
		birthdayLayout.addView(birthday);
		contentLayout.addView(birthdayLayout);
		/* 生日设置结束 */
		/* 分隔符*/
		View grayLine3 = new View(context);
		grayLine3.setBackgroundDrawable(dividerBg);
		contentLayout.addView(grayLine3, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
		/* 地址设置 */
		RelativeLayout addressLayout = new RelativeLayout(context);
		addressLayout.setId(R.id.userInfoAddressMgrItem);
		addressLayout.setLayoutParams(contentParams);
		addressLayout.setPadding(paddingH, 0, paddingH, 0);
		addressLayout.setBackgroundColor(bgColor);
		TextView addressText = new TextView(context);
		addressText.setLayoutParams(getLeftTextParams());
		addressText.setText(R.string.userInfoAddressMgr);
		addressText.setTextColor(leftTextColor);
		addressText.setTextSize(leftTextSize);
		addressLayout.addView(addressText);
		TextView address = new TextView(context);
		// This value view gets no ID and no compound drawable padding, so its arrow padding stays
		// at the TextView default.
		address.setLayoutParams(getRightTextParams(context));
		address.setGravity(Gravity.RIGHT);
		address.setTextColor(rightTextColor);
		address.setTextSize(rightTextSize);
		address.setCompoundDrawablesWithIntrinsicBounds(null, null, rightAngle, null);
		addressLayout.addView(address);
		contentLayout.addView(addressLayout);
		/* 地址设置结束 */
		/* 底部提示信息 */
		TextView hintText = new TextView(context);
		hintText.setId(R.id.userInfoHintText);
		LinearLayout.LayoutParams hintTextParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 60 top margin separates the bubble from the last row; WRAP_CONTENT width plus
		// CENTER_HORIZONTAL centres it.
		hintTextParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
		hintTextParams.gravity = Gravity.CENTER_HORIZONTAL;
		hintText.setLayoutParams(hintTextParams);
		hintText.setPadding(viewUtils.convertPx(60), viewUtils.convertPx(8), viewUtils.convertPx(60), viewUtils.convertPx(8));
		// The rounded bubble is a GradientDrawable with a fill colour, a 24 corner radius and a
		// 1-wide stroke.
		GradientDrawable hintBorder = new GradientDrawable();
		hintBorder.setCornerRadius(viewUtils.convertPx(24));//设置边框圆角
		hintBorder.setColor(viewUtils.getColor(R.color.userInfoHintBg));//设置背景色
		hintBorder.setStroke(viewUtils.convertPx(1), viewUtils.getColor(R.color.userInfoHintBorder));//设置边框宽度及颜色
		hintText.setBackgroundDrawable(hintBorder);
		hintText.setText(R.string.userInfoHint);
		hintText.setTextColor(leftTextColor);
		// The hint uses the same px2sp path as the labels, at 24 instead of 28.
		hintText.setTextSize(viewUtils.px2sp(viewUtils.convertPx(24)));
		contentLayout.addView(hintText);
		/* 底部提示信息结束 */
		//返回构建的根节点
		rootLayout.addView(contentLayout);
		return rootLayout;
	}
	
	//获取左侧文本的参数
	private static RelativeLayout.LayoutParams getLeftTextParams(){
		// A new object is returned on each call, so no two labels share params; the rules pin the
		// label left and centre it within the row's height, which is 180 or 100.
		RelativeLayout.LayoutParams leftTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		leftTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		return leftTextParams;
	}
	
	//获取右侧文本的参数
	private static RelativeLayout.LayoutParams getRightTextParams(Context context){
		// The method is static and receives only the context, so it makes its own ViewUtils for
		// convertPx.
		ViewUtils viewUtils = new ViewUtils(context);
		// The width is fixed at 300 rather than WRAP_CONTENT; the callers also set Gravity.RIGHT,
		// so short values sit against the right edge next to the arrow.
		RelativeLayout.LayoutParams rightTextParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
		rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		return rightTextParams;
	}
	
}
