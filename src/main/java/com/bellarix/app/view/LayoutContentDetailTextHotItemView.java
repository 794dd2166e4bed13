/*
 * Builds one related-item row in code: a fixed-width image on the left and, to its right, a bold
 * title pinned to the top and a row with a circular icon and a gray label pinned to the bottom. A
 * white RelativeLayout with AbsListView.LayoutParams wraps an inner RelativeLayout that holds
 * these three pieces. The pieces on the right find the image through its id in their RIGHT_OF
 * rules. Every size comes from the same ViewUtils instance, and each child id lets the tree be
 * searched and filled after building.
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

public class LayoutContentDetailTextHotItemView {
    public static View buildView(Context context) {
        ViewUtils vu = new ViewUtils(context);

        int contentProductDetailTextHotItemTopMarginPx = vu.convertPx750(12);
        int contentProductDetailTextHotItemPaddingLeft = vu.convertPx750(26);
        int contentProductDetailTextHotItemPx40 = vu.convertPx750(40);
        int contentProductDetailTextHotItemTitlePaddingTop = vu.convertPx750(42);
        int H750_16_9 = vu.convertPx(360);

        //根布局
        RelativeLayout contentDetailHotLayout = new RelativeLayout(context);
        AbsListView.LayoutParams paramsContentProductDetailHotLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        contentDetailHotLayout.setLayoutParams(paramsContentProductDetailHotLayout);
        contentDetailHotLayout.setBackgroundColor(vu.getColor(R.color.white));

        RelativeLayout contentProductDetailHotLayout = new RelativeLayout(context);
        contentProductDetailHotLayout.setId(R.id.contentProductDetailTextHotItemLayout);
        // With a WRAP_CONTENT height, the inner layout's height comes from its children. The title
        // and the bottom row are pinned to its top and bottom edges, so they do not stack on each
        // other.
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailHotLayout.setLayoutParams(paramsContentProductDetailHotItemLayout);

        RatioImageView contentProductDetailHotItemImg = new RatioImageView(context);
        contentProductDetailHotItemImg.setId(R.id.contentProductDetailTextHotItemProductImg);
        // The image width is the converted 360 value and its height is MATCH_PARENT of the inner
        // layout. setRatio(0.75f) further down gives RatioImageView the ratio that its own
        // measuring uses.
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemImg = new RelativeLayout.LayoutParams(
                vu.convertPx750(360),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentProductDetailHotItemImg.setLayoutParams(paramsContentProductDetailHotItemImg);
        contentProductDetailHotItemImg.setAdjustViewBounds(true); //调整View的大小来保证图片的比例
        // FIT_XY stretches the bitmap to fill the view's bounds exactly and ignores the bitmap's
        // own aspect ratio, so the view's measured size decides the shape.
        contentProductDetailHotItemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        contentProductDetailHotItemImg.setRatio(0.75f);
        contentProductDetailHotLayout.addView(contentProductDetailHotItemImg);

        TextView contentProductDetailHotTitle = new TextView(context);
        contentProductDetailHotTitle.setId(R.id.contentProductDetailTextHotItemTitle);
        RelativeLayout.LayoutParams paramsContentProductDetailHotTitle = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_TOP together with RIGHT_OF puts the title at the top, to the right of the
        // image. Its converted 26 left padding keeps the text off the image, and its converted 42
        // top padding moves it down from the edge.
        paramsContentProductDetailHotTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        paramsContentProductDetailHotTitle.addRule(RelativeLayout.RIGHT_OF, R.id.contentProductDetailTextHotItemProductImg);
        contentProductDetailHotTitle.setLayoutParams(paramsContentProductDetailHotTitle);
        contentProductDetailHotTitle.setTextColor(vu.getColor(R.color.blackText));
        contentProductDetailHotTitle.setTextSize(vu.fontSize30);
        contentProductDetailHotTitle.setPadding(contentProductDetailTextHotItemPaddingLeft,
                contentProductDetailTextHotItemTitlePaddingTop, 0,0);
        vu.AddBold(contentProductDetailHotTitle);
        contentProductDetailHotLayout.addView(contentProductDetailHotTitle);

        LinearLayout contentProductDetailHotColumn = new LinearLayout(context);
        RelativeLayout.LayoutParams paramsContentProductColumn = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins this row to the bottom edge, opposite the title. Left and
        // bottom padding of the converted 26 value space the row from the image and from that
        // edge.
        paramsContentProductColumn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        paramsContentProductColumn.addRule(RelativeLayout.RIGHT_OF, R.id.contentProductDetailTextHotItemProductImg);
        contentProductDetailHotColumn.setLayoutParams(paramsContentProductColumn);
        // This LinearLayout keeps the default horizontal orientation, so the icon and then the
        // label sit side by side; CENTER_VERTICAL centers the label against the icon.
        contentProductDetailHotColumn.setGravity(Gravity.CENTER_VERTICAL);
        contentProductDetailHotColumn.setPadding(contentProductDetailTextHotItemPaddingLeft, 0,
                0, contentProductDetailTextHotItemPaddingLeft);

        CircleImageView contentProductDetailHotItemColumnImg = new CircleImageView(context);
        contentProductDetailHotItemColumnImg.setId(R.id.contentProductDetailTextHotItemImg);
        // The icon is a converted 98 square, which CircleImageView draws as a circle.
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemColumnImg = new RelativeLayout.LayoutParams(
                vu.convertPx750(98),
                vu.convertPx750(98));
        contentProductDetailHotItemColumnImg.setLayoutParams(paramsContentProductDetailHotItemColumnImg);
        contentProductDetailHotColumn.addView(contentProductDetailHotItemColumnImg);

        TextView contentProductDetailHotItemColumnText = new TextView(context);
        contentProductDetailHotItemColumnText.setId(R.id.contentProductDetailTextHotItemText);
        RelativeLayout.LayoutParams paramsContentProductDetailHotItemColumnText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailHotItemColumnText.setLayoutParams(paramsContentProductDetailHotItemColumnText);
        // Left padding of the converted 26 value separates the label from the icon.
        contentProductDetailHotItemColumnText.setPadding(contentProductDetailTextHotItemPaddingLeft, 0, 0, 0);
        contentProductDetailHotItemColumnText.setTextColor(vu.getColor(R.color.grayText1));
        contentProductDetailHotItemColumnText.setTextSize(vu.fontSize28);
        contentProductDetailHotColumn.addView(contentProductDetailHotItemColumnText);

        contentProductDetailHotLayout.addView(contentProductDetailHotColumn);

        // The inner layout is the only child of the white root, so the root's WRAP_CONTENT height
        // follows it.
        contentDetailHotLayout.addView(contentProductDetailHotLayout);

        return contentDetailHotLayout;
    }
}
