/*
 * Builds the view for one product label, laid out as an item of an AbsListView-based list or grid,
 * which is why the root carries AbsListView params. The root holds one vertical column,
 * R.id.productlabelLayout, containing a single centered gray TextView, R.id.productLabel. No text
 * is set here.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutProductLabelView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // 单个标签布局
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        {
            // 点击处理布局
            LinearLayout columnItem = new LinearLayout(context);
            columnItem.setId(R.id.productlabelLayout);
            LinearLayout.LayoutParams columnItemParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The subtraction runs before the conversion, so the right padding is
            // convertPx750(12). This leaves space between neighbouring labels.
            columnItem.setPadding(0, 0, viewUtils.convertPx750(24-12), 0);// 设置右边边距
            columnItem.setLayoutParams(columnItemParams);
            columnItem.setOrientation(LinearLayout.VERTICAL);
            {
                // 栏目名称
                TextView columnItemText = new TextView(context);
                columnItemText.setId(R.id.productLabel);
                LinearLayout.LayoutParams columnItemTextParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                columnItemTextParams.gravity = Gravity.CENTER;
                columnItemText.setLayoutParams(columnItemTextParams);
                columnItemText.setTextColor(viewUtils.getColor(R.color.grayText1));
                // fontSize28 goes straight to setTextSize(float), so it is read as sp.
                columnItemText.setTextSize(viewUtils.fontSize28);
                columnItem.addView(columnItemText);
            }
            rootLayout.addView(columnItem);
        }
        return rootLayout;
    }
}
