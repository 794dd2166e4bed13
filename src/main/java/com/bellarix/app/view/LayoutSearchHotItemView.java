/*
 * Builds one label cell: a horizontal root with AbsListView params around a row that centers a
 * single TextView, R.id.searchHotItemLabel. The text is drawn in the accent color over the
 * content_product_detail_lable_bg drawable. No text is set here.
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

public class LayoutSearchHotItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // 单个栏目布局
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        {
            // 点击处理布局
            LinearLayout columnItem = new LinearLayout(context);
            columnItem.setId(R.id.searchHotItemLabelLayout);
            LinearLayout.LayoutParams columnItemParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The subtraction runs first, so the right padding is convertPx750(26). This is the
            // spacing to the next label.
            columnItem.setPadding(0, 0, viewUtils.convertPx750(50-24), 0);// 设置右边边距
            columnItem.setLayoutParams(columnItemParams);
            columnItem.setOrientation(LinearLayout.HORIZONTAL);
            columnItem.setGravity(Gravity.CENTER_HORIZONTAL);
            {
                // 栏目名称
                TextView columnItemText = new TextView(context);
                columnItemText.setId(R.id.searchHotItemLabel);
                // The TextView wraps its content, so each cell is as wide as its text plus its
                // padding.
                RelativeLayout.LayoutParams columnItemTextParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                columnItemText.setLayoutParams(columnItemTextParams);
                columnItemText.setTextColor(viewUtils.getColor(R.color.colorAccent));
                columnItemText.setTextSize(viewUtils.fontSize28);
                // Inner padding is convertPx750(24) left and right and convertPx750(10) top and
                // bottom, with each difference worked out before conversion. It keeps the text off
                // the edges of its background.
                columnItemText.setPadding(viewUtils.convertPx750(48-24),viewUtils.convertPx750(20-10),viewUtils.convertPx750(48-24),viewUtils.convertPx750(20-10));
                columnItemText.setBackgroundResource(R.drawable.content_product_detail_lable_bg);
                columnItem.addView(columnItemText);
            }
            rootLayout.addView(columnItem);
        }
        return rootLayout;
    }
}
