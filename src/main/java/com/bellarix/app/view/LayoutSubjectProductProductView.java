/*
 * Returns a vertical stack of two plain Views whose total height is 12 + 1 + 12 + 13 = 38
 * convertPx units. Its root carries AbsListView params, so it can sit as a row in a ListView or
 * GridView.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

/**
 * Builds a separator item: a thin line across the row above a blank strip convertPx(13) high.
 */
public class LayoutSubjectProductProductView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        /******************************
         * root
         ******************************/
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        /***********************
         * divider
         ***********************/
        View dividerLine2 = new View(context);
        // The line is one convertPx unit high, spans the full width and is filled with
        // dividerColor.
        LinearLayout.LayoutParams dividerLine2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(1));
        // Leaves convertPx(12) of space above and below the line.
        dividerLine2LayoutParams.setMargins(0, viewUtils.convertPx(12), 0, viewUtils.convertPx(12));
        dividerLine2.setLayoutParams(dividerLine2LayoutParams);
        dividerLine2.setBackgroundColor(viewUtils.getColor(R.color.dividerColor));
        rootLayout.addView(dividerLine2);

        /***********************
         * divider
         ***********************/
        View dividerLine1 = new View(context);
        // The second view has no background, so it shows as empty space; this addView overload
        // builds LinearLayout params from the given width and height.
        rootLayout.addView(dividerLine1, LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(13));
        return rootLayout;
    }
}
