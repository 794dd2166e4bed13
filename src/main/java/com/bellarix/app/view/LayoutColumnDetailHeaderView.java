/*
 * Builds, in code rather than XML, a white header view for a column detail list: a circular image
 * on the left, with a bold title and a gray introduction text stacked to its right. The root
 * carries AbsListView.LayoutParams so it can be attached to a list. Each child gets an id, so the
 * returned tree can be searched with findViewById and filled afterwards.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutColumnDetailHeaderView {
    public static View buildView(Context context) {
        ViewUtils vu = new ViewUtils(context);
        int columnDetailDetailMarginBottomPx = vu.convertPx750(1);
        int columnDetailPx = vu.convertPx750(12);
        int columnDetailDetailTitlePxLeft = vu.convertPx750(15);
        int columnDetailDetailTitlePxTopBottom = vu.convertPx750(20);
        int columnDetailDetailTextPxLeft = vu.convertPx750(26);
        int columnDetailDetailTextPxTopBottom = vu.convertPx750(30);
        int columnDetailDetailTextFontSize = vu.convertPx750(32);
        int columnDetailImgPadding = vu.convertPx750(34);
        int columnDetailImgMargin = vu.convertPx750(36);
        int columnDetailImgHeightWidth = vu.convertPx750(48);
        int columnDetailImgHeightWidthPx0 = vu.convertPx750(120);
        int productImgWidth = vu.convertPx(360);

        //根布局
        RelativeLayout columnDetailLayout = new RelativeLayout(context);
        AbsListView.LayoutParams paramsColumnDetailLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        columnDetailLayout.setLayoutParams(paramsColumnDetailLayout);
        columnDetailLayout.setBackgroundColor(vu.getColor(R.color.white));

        //栏目信息
        RelativeLayout columnDetailDetailLayout = new RelativeLayout(context);
        // The info block has a fixed height from vu.convertPx(200) and the same converted 36
        // padding on all four sides, so the image and the texts sit inside that padded box.
        RelativeLayout.LayoutParams paramsColumnDetailDetailLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                vu.convertPx(200));
        columnDetailDetailLayout.setPadding(columnDetailImgMargin, columnDetailImgMargin,
                columnDetailImgMargin, columnDetailImgMargin);
        columnDetailDetailLayout.setLayoutParams(paramsColumnDetailDetailLayout);

        CircleImageView columnDetailDetailImg = new CircleImageView(context);
        // The RIGHT_OF rules on both texts find this image by this id; without the id they would
        // fall back to the left edge and overlap the image.
        columnDetailDetailImg.setId(R.id.columnDetailImg);
        RelativeLayout.LayoutParams paramsColumnDetailDetailImg = new RelativeLayout.LayoutParams(
                columnDetailImgHeightWidthPx0, columnDetailImgHeightWidthPx0);
        paramsColumnDetailDetailImg.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        columnDetailDetailImg.setLayoutParams(paramsColumnDetailDetailImg);
        columnDetailDetailLayout.addView(columnDetailDetailImg);

        TextView columnDetailDetailTitle = new TextView(context);
        columnDetailDetailTitle.setId(R.id.columnDetailTitle);
        RelativeLayout.LayoutParams paramsColumnDetailDetailTitle = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left padding, not a margin, spaces the title from the image; the top and bottom padding
        // use the converted 20 value.
        columnDetailDetailTitle.setPadding(columnDetailDetailTextPxLeft, columnDetailDetailTitlePxTopBottom,
                0, columnDetailDetailTitlePxTopBottom);
        paramsColumnDetailDetailTitle.addRule(RelativeLayout.RIGHT_OF, R.id.columnDetailImg);
        columnDetailDetailTitle.setLayoutParams(paramsColumnDetailDetailTitle);
        columnDetailDetailTitle.setTextColor(vu.getColor(R.color.blackText));
        // setTextSize(float) reads its value as sp, so vu.fontSize32 is taken in scaled-pixel
        // units.
        columnDetailDetailTitle.setTextSize(vu.fontSize32);
        vu.AddBold(columnDetailDetailTitle);
        columnDetailDetailLayout.addView(columnDetailDetailTitle);

        TextView columnDetailDetailIntroduce = new TextView(context);
        columnDetailDetailIntroduce.setId(R.id.columnDetailText);
        RelativeLayout.LayoutParams paramsColumnDetailDetailIntroduce = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These two rules place the introduction right of the image and directly under the title,
        // so its top follows the title's height, including the title's padding.
        paramsColumnDetailDetailIntroduce.addRule(RelativeLayout.RIGHT_OF, R.id.columnDetailImg);
        paramsColumnDetailDetailIntroduce.addRule(RelativeLayout.BELOW, R.id.columnDetailTitle);
        // The bottom padding reuses the converted 26 left-padding value, so the introduction keeps
        // the same gap below as it has from the image.
        columnDetailDetailIntroduce.setPadding(columnDetailDetailTextPxLeft, 0, 0, columnDetailDetailTextPxLeft);
        columnDetailDetailIntroduce.setLayoutParams(paramsColumnDetailDetailIntroduce);
        columnDetailDetailIntroduce.setTextColor(vu.getColor(R.color.grayText1));
        columnDetailDetailIntroduce.setTextSize(vu.fontSize28);
        columnDetailDetailLayout.addView(columnDetailDetailIntroduce);

        // Only the info block goes into the root, so the root's WRAP_CONTENT height equals that
        // block's fixed height.
        columnDetailLayout.addView(columnDetailDetailLayout);

        return columnDetailLayout;
    }
}
