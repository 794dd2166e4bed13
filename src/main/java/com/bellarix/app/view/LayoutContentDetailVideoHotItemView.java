/*
 * Builds one related-video item in code: a ratio-sized image at the top and, under it, a bold
 * title followed by a row with a circular icon and a gray label. A white RelativeLayout with
 * AbsListView.LayoutParams wraps an inner RelativeLayout that holds the image and a bottom block.
 * The block is placed BELOW the image id, and its row is placed BELOW the title id, so those ids
 * must stay set. Each child id also lets the tree be searched and filled after building.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutContentDetailVideoHotItemView {
    public static View buildView(Context context) {
        ViewUtils vu = new ViewUtils(context);

        int contentProductDetailVideoHotItemImgPadding = vu.convertPx750(16);
        int contentProductDetailVideoHotItemTitlePaddingBottom = vu.convertPx750(26);
        int contentProductDetailHotItemColumnImgHeightWidth = vu.convertPx750(72);
        int productImgWidth = vu.convertPx(360);

        //根布局
        RelativeLayout contentDetailHotVideoLayout = new RelativeLayout(context);
        AbsListView.LayoutParams paramsContentProductDetailVideoHotLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        contentDetailHotVideoLayout.setLayoutParams(paramsContentProductDetailVideoHotLayout);
        contentDetailHotVideoLayout.setBackgroundColor(vu.getColor(R.color.white));

        RelativeLayout contentProductDetailHotLayout = new RelativeLayout(context);
        contentProductDetailHotLayout.setId(R.id.contentProductDetailHotItemLayout);
        // The inner layout asks for MATCH_PARENT in both directions and keeps converted 26 bottom
        // padding under the bottom block.
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentProductDetailHotLayout.setLayoutParams(paramsContentProductDetailHotItemLayout);
        contentProductDetailHotLayout.setPadding(0, 0, 0, contentProductDetailVideoHotItemTitlePaddingBottom);

        RatioImageView contentProductDetailHotItemImg = new RatioImageView(context);
        contentProductDetailHotItemImg.setId(R.id.contentProductDetailHotItemProductImg);
        // The width comes from vu.convertPx(360), a different conversion call from the
        // convertPx750 values used for the other sizes here. The height is MATCH_PARENT, and
        // setRatio(0.57f) gives RatioImageView the ratio its measuring uses.
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemImg = new RelativeLayout.LayoutParams(
                productImgWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentProductDetailHotItemImg.setLayoutParams(paramsContentProductDetailHotItemImg);
        contentProductDetailHotItemImg.setAdjustViewBounds(true); //调整View的大小来保证图片的比例
        // FIT_XY stretches the bitmap to the view's full bounds, so a source with another aspect
        // ratio is distorted rather than cropped.
        contentProductDetailHotItemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        contentProductDetailHotItemImg.setRatio(0.57f);
        contentProductDetailHotLayout.addView(contentProductDetailHotItemImg);

        RelativeLayout contentProductDetailHotVideoBottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams paramsContentProductDetailHotVideoBottomLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW the image id puts the title and the row under the image rather than beside it.
        paramsContentProductDetailHotVideoBottomLayout.addRule(RelativeLayout.BELOW, R.id.contentProductDetailHotItemProductImg);
        contentProductDetailHotVideoBottomLayout.setLayoutParams(paramsContentProductDetailHotVideoBottomLayout);
        // Left and top padding of the converted 16 value inset the title and the row from the left
        // edge and from the image above.
        contentProductDetailHotVideoBottomLayout.setPadding(contentProductDetailVideoHotItemImgPadding, contentProductDetailVideoHotItemImgPadding, 0, 0);

        TextView contentProductDetailHotItemVideoTitle = new TextView(context);
        contentProductDetailHotItemVideoTitle.setId(R.id.contentProductDetailHotItemTitle);
        RelativeLayout.LayoutParams paramsContentProductDetailHotVideoTitle = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailHotItemVideoTitle.setLayoutParams(paramsContentProductDetailHotVideoTitle);
        // The title's converted 26 bottom padding is the gap to the row below.
        contentProductDetailHotItemVideoTitle.setPadding(0, 0, 0, vu.convertPx750(26));
        contentProductDetailHotItemVideoTitle.setTextColor(vu.getColor(R.color.blackText));
        contentProductDetailHotItemVideoTitle.setTextSize(vu.fontSize28);
        vu.AddBold(contentProductDetailHotItemVideoTitle);
        contentProductDetailHotVideoBottomLayout.addView(contentProductDetailHotItemVideoTitle);

        LinearLayout contentProductDetailHotVideoColumn = new LinearLayout(context);
        RelativeLayout.LayoutParams paramsContentProductDetailHotVideoColumn = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW keeps the row under the title, whose id was set above, and ALIGN_PARENT_BOTTOM
        // ties the row to the bottom edge of the block.
        paramsContentProductDetailHotVideoColumn.addRule(RelativeLayout.BELOW, R.id.contentProductDetailHotItemTitle);
        paramsContentProductDetailHotVideoColumn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        contentProductDetailHotVideoColumn.setLayoutParams(paramsContentProductDetailHotVideoColumn);
        // The default horizontal orientation puts the icon and the label side by side;
        // CENTER_VERTICAL lines the label up with the middle of the converted 72 icon.
        contentProductDetailHotVideoColumn.setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView contentProductDetailHotVideoColumnImg = new CircleImageView(context);
        contentProductDetailHotVideoColumnImg.setId(R.id.contentProductDetailHotItemImg);
        RelativeLayout.LayoutParams paramsContentProductDetailHotVideoColumnImg = new RelativeLayout.LayoutParams(
                contentProductDetailHotItemColumnImgHeightWidth,
                contentProductDetailHotItemColumnImgHeightWidth);
        contentProductDetailHotVideoColumnImg.setLayoutParams(paramsContentProductDetailHotVideoColumnImg);
        contentProductDetailHotVideoColumn.addView(contentProductDetailHotVideoColumnImg);

        TextView contentProductDetailHotVideoColumnText = new TextView(context);
        contentProductDetailHotVideoColumnText.setId(R.id.contentProductDetailHotItemText);
        RelativeLayout.LayoutParams paramsContentProductDetailHotVideoColumnText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left padding of the converted 16 value separates the label from the icon.
        contentProductDetailHotVideoColumnText.setPadding(contentProductDetailVideoHotItemImgPadding, 0, 0 ,0);
        contentProductDetailHotVideoColumnText.setLayoutParams(paramsContentProductDetailHotVideoColumnText);
        contentProductDetailHotVideoColumnText.setTextColor(vu.getColor(R.color.grayText1));
        contentProductDetailHotVideoColumnText.setTextSize(vu.fontSize28);
        contentProductDetailHotVideoColumn.addView(contentProductDetailHotVideoColumnText);

        // The row goes into the bottom block first. The block then goes into the inner layout
        // after the image, whose id the block's BELOW rule points to.
        contentProductDetailHotVideoBottomLayout.addView(contentProductDetailHotVideoColumn);
        contentProductDetailHotLayout.addView(contentProductDetailHotVideoBottomLayout);

        // The inner layout is the only child of the white root, which is what gets returned.
        contentDetailHotVideoLayout.addView(contentProductDetailHotLayout);

        return contentDetailHotVideoLayout;
    }
}
