/*
 * Builds one cell for a horizontally scrolling category strip: an image stacked above a
 * single-line name inside a fixed-size column, with AbsListView params on the root. The image and
 * text carry R.id.searchCategoryItemImage and R.id.searchCategoryItemText so code holding the cell
 * can bind them. Nothing is loaded or written into them here.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutSearchCategoryItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        int padding = viewUtils.convertPx750(10);
        int marginRight = viewUtils.convertPx750(20);
        viewUtils.convertPx750(24);
        viewUtils.convertPx750(42);
        // All sizes are in convertPx750 units. padding is the gap between image and name,
        // marginRight the outer margin, and imgHeight the side of the square image. As the params
        // below show, the values named width and textHeight become the column's height and width
        // respectively.
        int imgHeight = viewUtils.convertPx750(72);
        int width = viewUtils.convertPx750(120);
        viewUtils.convertPx750(135);
        int textHeight = viewUtils.convertPx750(150);

        // 单个栏目布局
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        {
            // 点击处理布局
            LinearLayout columnItem = new LinearLayout(context);
            columnItem.setId(R.id.searchCategoryItemLayout);
            LinearLayout.LayoutParams columnItemParams = new LinearLayout.LayoutParams(
                    textHeight, width);
            columnItemParams.setMargins(0, marginRight, marginRight, 0);// 设置右边边距
            columnItem.setLayoutParams(columnItemParams);
            columnItem.setOrientation(LinearLayout.VERTICAL);
            columnItem.setGravity(Gravity.CENTER_HORIZONTAL);
            {
                // 栏目图片
                ImageView columnItemImage = new ImageView(context);
                columnItemImage.setId(R.id.searchCategoryItemImage);
                // A square image imgHeight on each side, with a 5-unit gap on its right.
                RelativeLayout.LayoutParams columnItemImageParams = new RelativeLayout.LayoutParams(imgHeight,
                        imgHeight);
                columnItemImageParams.setMargins(0, 0, viewUtils.convertPx750(5), 0);
                columnItemImage.setLayoutParams(columnItemImageParams);
                columnItem.addView(columnItemImage);
            }

            {

                // 栏目名称
                TextView columnItemText = new TextView(context);
                columnItemText.setId(R.id.searchCategoryItemText);
                RelativeLayout.LayoutParams columnItemTextParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // One line with an ellipsis at the end stops a long name from growing the
                // fixed-size cell. The text is centered and sits padding below the image, because
                // the vertical column stacks children in the order they are added.
                columnItemText.setSingleLine();
                columnItemText.setEllipsize(TextUtils.TruncateAt.END);
                columnItemTextParams.addRule(RelativeLayout.BELOW, R.id.searchCategoryItemImage);
                columnItemText.setLayoutParams(columnItemTextParams);
                columnItemText.setTextColor(viewUtils.getColor(R.color.blackText));
                columnItemText.setTextSize(viewUtils.fontSize28);
                columnItemText.setPadding(0,padding,0,0);
                columnItemText.setGravity(Gravity.CENTER);
                columnItem.addView(columnItemText);
            }
            rootLayout.addView(columnItem);
        }
        return rootLayout;
    }
}
