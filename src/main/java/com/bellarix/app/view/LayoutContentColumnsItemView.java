/*
 * Builds one list or grid cell in code: a circular image with a text label under it, centered
 * horizontally inside a fixed-height vertical column. The root fills the cell it is given through
 * AbsListView.LayoutParams set to MATCH_PARENT in both directions. R.id.mainContentColumnImg and
 * mainContentColumnText let the returned tree be searched and filled.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutContentColumnsItemView {
    public static View buildView(Context context) {
        ViewUtils vu = new ViewUtils(context);

        int contentColumnPx20 = vu.convertPx750(20);
        int contentColumnImgWidthHeight = vu.convertPx750(72);
        int contentColumnItemWidth120 = vu.convertPx750(120);
        int contentColumnItemWidth140 = vu.convertPx750(140);
        int contentColumnItemWidth160 = vu.convertPx750(160);
        int contentColumnItemHeight = vu.convertPx750(200);

        //根布局
        RelativeLayout contentColumnLayout = new RelativeLayout(context);
        AbsListView.LayoutParams paramsContentColumnLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        contentColumnLayout.setLayoutParams(paramsContentColumnLayout);

        LinearLayout contentColumnItemLayout = new LinearLayout(context);
        contentColumnItemLayout.setId(R.id.mainContentColumnsLayout);
        LinearLayout.LayoutParams paramsContentColumnItemLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                contentColumnItemHeight);
        contentColumnItemLayout.setLayoutParams(paramsContentColumnItemLayout);

        contentColumnItemLayout.setOrientation(LinearLayout.VERTICAL);
        // Children are added image first, then text, and the vertical orientation stacks them in
        // that order. CENTER_HORIZONTAL centers each child within the column's width, so a label
        // wider than the image widens the column and the image stays centered above it.
        contentColumnItemLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        CircleImageView contentColumn = new CircleImageView(context);
        contentColumn.setId(R.id.mainContentColumnImg);
        RelativeLayout.LayoutParams paramsContentColumn = new RelativeLayout.LayoutParams(
                contentColumnImgWidthHeight, contentColumnImgWidthHeight);
        contentColumn.setLayoutParams(paramsContentColumn);
        contentColumnItemLayout.addView(contentColumn);

        TextView contentColumnText = new TextView(context);
        contentColumnText.setId(R.id.mainContentColumnText);
        RelativeLayout.LayoutParams paramsContentColumnText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsContentColumnText.addRule(RelativeLayout.BELOW, R.id.mainContentColumnImg);
        contentColumnText.setLayoutParams(paramsContentColumnText);

        contentColumnText.setTextColor(vu.getColor(R.color.blackText));
        contentColumnText.setTextSize(vu.fontSize28);
        // A top padding of the converted 20 value separates the label from the image.
        contentColumnText.setPadding(0, contentColumnPx20, 0, 0);
        contentColumnItemLayout.addView(contentColumnText);

        contentColumnLayout.addView(contentColumnItemLayout);

        return contentColumnLayout;
    }
}
