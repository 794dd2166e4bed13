/*
 * Builds one comment row for a list in code. The row is a vertical stack of three parts: an
 * avatar-and-nickname line, the multi-line comment text, and a line with the time on the left and
 * a like count with an icon on the right. Each content view gets an id, so the returned tree can
 * be searched and filled for each comment. The root uses AbsListView.LayoutParams so it can serve
 * as a list item.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutCommentItemView {
    public static View buildView(Context context) {
        ViewUtils vu = new ViewUtils(context);

        //常用变量
        int commentItemPaddingLeft = vu.convertPx750(28);
        int commentItemPxPadding = vu.convertPx750(30);
        int commentItemFontSize = vu.convertPx750(32);
        int commentItemAvatarHeightWidth = vu.convertPx750(72);

        //评论item根布局
        LinearLayout commentLayout = new LinearLayout(context);
        AbsListView.LayoutParams paramsCommentLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        commentLayout.setLayoutParams(paramsCommentLayout);
        commentLayout.setOrientation(LinearLayout.VERTICAL);
        commentLayout.setBackgroundColor(vu.getColor(R.color.white));
        // The root has no bottom padding. The like TextView further down adds converted 30 padding
        // at its top and bottom, and that padding gives the row its bottom gap.
        commentLayout.setPadding(commentItemPxPadding, commentItemPxPadding, commentItemPxPadding, 0);

        //头像和昵称
        LinearLayout commentAvatarNickNameLayout = new LinearLayout(context);
        LinearLayout.LayoutParams paramsCommentAvatarNickNameLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        commentAvatarNickNameLayout.setLayoutParams(paramsCommentAvatarNickNameLayout);
        // This row never sets an orientation, so it stays horizontal; CENTER_VERTICAL centers the
        // nickname against the taller avatar.
        commentAvatarNickNameLayout.setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView commentAvatar = new CircleImageView(context);
        commentAvatar.setId(R.id.commentAvatar);
        LinearLayout.LayoutParams paramsCommentAvatar = new LinearLayout.LayoutParams(
                commentItemAvatarHeightWidth, commentItemAvatarHeightWidth);
        commentAvatar.setLayoutParams(paramsCommentAvatar);
        commentAvatarNickNameLayout.addView(commentAvatar);

        TextView commentNickName = new TextView(context);
        commentNickName.setId(R.id.commentNickName);
        LinearLayout.LayoutParams paramsCommentNickName = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of the converted 30 value pushes the nickname away from the avatar.
        paramsCommentNickName.setMargins(commentItemPxPadding, 0, 0, 0);
        commentNickName.setLayoutParams(paramsCommentNickName);
        commentNickName.setTextColor(vu.getColor(R.color.accentText));
        commentNickName.setTextSize(vu.fontSize32);
        // setFakeBoldText makes the TextView's Paint draw a synthesized bold over the current
        // typeface, instead of going through vu.AddBold as the other builders do.
        commentNickName.getPaint().setFakeBoldText(true);
        commentAvatarNickNameLayout.addView(commentNickName);

        commentLayout.addView(commentAvatarNickNameLayout);

        //评论内容
        TextView commentContent = new TextView(context);
        commentContent.setId(R.id.commentContent);
        LinearLayout.LayoutParams paramsCommentContent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of the converted 30 value separates the comment text from the avatar row.
        paramsCommentContent.setMargins(0, commentItemPxPadding, 0, 0);
        commentContent.setLayoutParams(paramsCommentContent);
        // setSingleLine(false) lets the text wrap across lines, so the row grows taller with long
        // comments.
        commentContent.setSingleLine(false);
        commentContent.setTextColor(vu.getColor(R.color.blackText));
        commentContent.setTextSize(vu.fontSize32);
        commentLayout.addView(commentContent);

        //时间和赞
        RelativeLayout commentDateZanLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams paramsCommentDateZanLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        commentDateZanLayout.setLayoutParams(paramsCommentDateZanLayout);

        TextView commentDate = new TextView(context);
        commentDate.setId(R.id.commentTime);
        RelativeLayout.LayoutParams paramsCommentDate = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsCommentDate.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        paramsCommentDate.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        commentDate.setLayoutParams(paramsCommentDate);
        commentDate.setTextColor(vu.getColor(R.color.grayText1));
        commentDate.setTextSize(vu.fontSize28);
        commentDateZanLayout.addView(commentDate);

        TextView commentZan = new TextView(context);
        commentZan.setId(R.id.commentZan);
        RelativeLayout.LayoutParams paramsCommentZan = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsCommentZan.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        paramsCommentZan.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The like view has padding on the left, top and bottom but none on the right. This keeps
        // the count flush with the row's right padding while enlarging its bounds.
        commentZan.setPadding(commentItemPxPadding, commentItemPxPadding, 0, commentItemPxPadding);
        commentZan.setLayoutParams(paramsCommentZan);
        commentZan.setTextColor(vu.getColor(R.color.grayText1));
        commentZan.setTextSize(vu.fontSize28);
        Drawable drawZan = vu.getDrawable(R.drawable.icon_zan1);
        // setCompoundDrawables draws the drawable using its existing bounds, so they are set here
        // to a converted 36 square. A freshly loaded drawable has empty bounds and would not show.
        drawZan.setBounds(0, 0, vu.convertPx750(36), vu.convertPx750(36));
        commentZan.setCompoundDrawables(drawZan, null, null, null); //画在左边
        // This sets the converted 8 gap between the icon and the count text.
        commentZan.setCompoundDrawablePadding(vu.convertPx750(8));
        commentDateZanLayout.addView(commentZan);

        commentLayout.addView(commentDateZanLayout);

        return commentLayout;
    }
}
