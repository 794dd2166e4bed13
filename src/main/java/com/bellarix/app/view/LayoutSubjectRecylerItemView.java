/*
 * Builds a list item that shows a square image with a caption beneath it, stacked in a
 * fixed-height column inside a RelativeLayout root. Both views are left empty, and callers fill
 * them through mainSubjectItemColumnsImage and mainSubjectItemColumnsText.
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

public class LayoutSubjectRecylerItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        // The square's side is 240 convertPx750 units; it is used for the image's width and height
        // and for the caption's width, so the caption never runs wider than the image.
        int image_recycler_width_height = viewUtils.convertPx750(240);
        /******************************
         * root
         ******************************/
        RelativeLayout rootLayout = new RelativeLayout(context);
        AbsListView.LayoutParams rootLayoutLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutLayoutParams);

        LinearLayout mainSubjectItemColumnsLayout = new LinearLayout(context);
        mainSubjectItemColumnsLayout.setId(R.id.mainSubjectItemColumnsLayout);
        // The column is wrap-content wide but fixed at 400 high: the 240 image leaves 160 for the
        // caption and its 20 top padding, and longer text does not make the item taller.
        LinearLayout.LayoutParams mainSubjectItemColumnsLayoutLayoutParams = new LinearLayout.LayoutParams(-2, viewUtils.convertPx750(400));
        mainSubjectItemColumnsLayout.setLayoutParams(mainSubjectItemColumnsLayoutLayoutParams);
        mainSubjectItemColumnsLayout.setOrientation(LinearLayout.VERTICAL);
        // CENTER_HORIZONTAL centres the image and the caption within the column.
        mainSubjectItemColumnsLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        /*****************
         * image
         *****************/
        ImageView mainSubjectItemColumnsImage = new ImageView(context);
        mainSubjectItemColumnsImage.setId(R.id.mainSubjectItemColumnsImage);
        LinearLayout.LayoutParams mainSubjectItemColumnsImageLayoutParams = new LinearLayout.LayoutParams(image_recycler_width_height,
                image_recycler_width_height);
        mainSubjectItemColumnsImage.setLayoutParams(mainSubjectItemColumnsImageLayoutParams);
        mainSubjectItemColumnsLayout.addView(mainSubjectItemColumnsImage);

        /********************
         * columns
         ********************/
        TextView mainSubjectItemColumnsText = new TextView(context);
        mainSubjectItemColumnsText.setId(R.id.mainSubjectItemColumnsText);
        LinearLayout.LayoutParams mainSubjectItemColumnsTextLayoutParams = new LinearLayout.LayoutParams(image_recycler_width_height,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainSubjectItemColumnsText.setLayoutParams(mainSubjectItemColumnsTextLayoutParams);
        mainSubjectItemColumnsText.setTextColor(viewUtils.getColor(R.color.blackText));
        mainSubjectItemColumnsText.setTextSize(viewUtils.fontSize26);
        // The 20 top padding is the gap between image and caption.
        mainSubjectItemColumnsText.setPadding(0, viewUtils.convertPx750(20), 0, 0);
        mainSubjectItemColumnsLayout.addView(mainSubjectItemColumnsText);
        rootLayout.addView(mainSubjectItemColumnsLayout);
        return rootLayout;
    }
}
