/*
 * Builds the view for one label item. It nests a centered TextView with a drawable background
 * inside a vertical wrapper with right padding, which sits inside a horizontal outer layout. The
 * outer layout uses AbsListView.LayoutParams, the params type that ListView and GridView expect
 * for their item views. The ids on the wrapper and the text let an adapter find them inside each
 * returned view.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutContentProductDetaillableView {
    /**
     * Each call creates a new tree that reuses the same ids. Lookups must therefore search inside
     * the returned view, not the whole screen.
     */
    public static View buildView(Context context) {
        ViewUtils utils = new ViewUtils(context);

        int listdivider = utils.convertPx750(10);
        int mainContentItemtext = utils.convertPx750(24);
        int mainContentItemtextPaddingDouble = utils.convertPx750(26);


        LinearLayout layout = new LinearLayout(context);
        AbsListView.LayoutParams linearLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(linearLayoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout layoutLevel1Item = new LinearLayout(context);
        layoutLevel1Item.setId(R.id.contentProductDetaillabelLayout);
        LinearLayout.LayoutParams layoutLevel1ItemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right padding is the gap between this label and the next one when labels are laid
        // out side by side.
        layoutLevel1Item.setPadding(0, 0, mainContentItemtextPaddingDouble, 0);
        layoutLevel1Item.setLayoutParams(layoutLevel1ItemParams);
        layoutLevel1Item.setOrientation(LinearLayout.VERTICAL);

        TextView layoutLevel1ItemText = new TextView(context);
        layoutLevel1ItemText.setId(R.id.contentProductDetailLabel);
        LinearLayout.LayoutParams layoutLevel1ItemTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // In the vertical wrapper, CENTER centers the wrap-content text horizontally.
        layoutLevel1ItemTextParams.gravity = Gravity.CENTER;
        layoutLevel1ItemText.setLayoutParams(layoutLevel1ItemTextParams);
        layoutLevel1ItemText.setTextColor(utils.getColor(R.color.colorAccent));
        layoutLevel1ItemText.setTextSize(utils.fontSize28);
        // Padding inside the background: mainContentItemtext on the left and right, listdivider on
        // the top and bottom. The drawable therefore extends past the text by these amounts.
        layoutLevel1ItemText.setPadding(mainContentItemtext, listdivider, mainContentItemtext, listdivider);
        layoutLevel1ItemText.setBackgroundResource(R.drawable.content_product_detail_lable_bg);
        layoutLevel1Item.addView(layoutLevel1ItemText);

        layout.addView(layoutLevel1Item);

        return layout;

    }
}
