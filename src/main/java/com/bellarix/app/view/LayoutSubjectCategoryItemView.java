/*
 * Builds one cell for a category list: a horizontal root holding a box, 120 by 120 in convertPx750
 * units, with an icon above a label. The image and the text get IDs, so the code that uses the
 * cell can fill in the icon and the name after this method returns it.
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

public class LayoutSubjectCategoryItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        LinearLayout rootLayout = new LinearLayout(context);
        // AbsListView.LayoutParams suit a view returned by an AbsListView adapter. The height is
        // fixed at convertPx750(180), while the width wraps the single box.
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                viewUtils.convertPx750(180));
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        //容器
        LinearLayout columnItem = new LinearLayout(context);
        columnItem.setId(R.id.SubjectCategoryItemLayout);
        LinearLayout.LayoutParams columnItemParams = new LinearLayout.LayoutParams(viewUtils.convertPx750(120),
                viewUtils.convertPx750(120));
        // The right margin of 20 keeps this box apart from whatever follows it in the horizontal
        // root.
        columnItemParams.setMargins(0,0,viewUtils.convertPx750(20),0);
        columnItem.setLayoutParams(columnItemParams);
        columnItem.setOrientation(LinearLayout.VERTICAL);
        // A vertical orientation with horizontal centring puts the 72 by 72 image on top and
        // centres the label under it. The stacking comes from the addView order, with the image
        // added first and the text second.
        columnItem.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView columnItemImage = new ImageView(context);
        columnItemImage.setId(R.id.SubjectCategoryItemImage);
        RelativeLayout.LayoutParams columnItemImageParams = new RelativeLayout.LayoutParams(viewUtils.convertPx750(72),
                viewUtils.convertPx750(72));
        columnItemImage.setLayoutParams(columnItemImageParams);
        columnItem.addView(columnItemImage);

        TextView columnItemText = new TextView(context);
        columnItemText.setId(R.id.SubjectCategoryItemText);
        RelativeLayout.LayoutParams columnItemTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        columnItemTextParams.addRule(RelativeLayout.BELOW, R.id.SubjectCategoryItemImage);
        columnItemText.setLayoutParams(columnItemTextParams);
        columnItemText.setTextColor(viewUtils.getColor(R.color.blackText));
        columnItemText.setTextSize(viewUtils.fontSize28);
        // The top padding of 10 makes the gap between the icon and its label.
        columnItemText.setPadding(0,viewUtils.convertPx750(10),0,0);
        columnItem.addView(columnItemText);

        rootLayout.addView(columnItem);

        return rootLayout;
    }
}
