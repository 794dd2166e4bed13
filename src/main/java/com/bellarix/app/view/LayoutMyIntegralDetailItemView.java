/*
 * Builds one fixed-height list row for an integral detail entry. A square image sits on the left
 * and a point value at the far right, centered vertically. A single-line name is placed right of
 * the image at the top. Below the name, a gray description and a gray time follow each other on
 * the line of the image's bottom edge. buildView returns the RelativeLayout, and the ids set on
 * each child let the RelativeLayout rules and later lookups find them.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyIntegralDetailItemView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    RelativeLayout layout = new RelativeLayout(context);

    // The height is fixed at convertPx(140). With 30 top and 30 bottom padding below, 140 minus 60
    // leaves 80, which is the image's height, so the image fills the padded area vertically.
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, vu.convertPx(140));
    layout.setLayoutParams(layoutParams);

    layout.setBackgroundColor(vu.getColor(R.color.white));
    layout.setPadding(vu.convertPx(40) , vu.convertPx(30) , vu.convertPx(40) , vu.convertPx(30));

    ImageView myIntegralDetailProductImg = new ImageView(context);
    myIntegralDetailProductImg.setId(R.id.myIntegralDetailProductImg);
    // No position rule is set, so the image stays at the top-left corner of the padded area.
    RelativeLayout.LayoutParams myIntegralDetailProductImgLayoutParams = new RelativeLayout.LayoutParams(vu.convertPx(80), vu.convertPx(80));
    myIntegralDetailProductImg.setLayoutParams(myIntegralDetailProductImgLayoutParams);
    layout.addView(myIntegralDetailProductImg);


    TextView myIntegralDetailPoint = new TextView(context);
    myIntegralDetailPoint.setId(R.id.myIntegralDetailPoint);
    RelativeLayout.LayoutParams myIntegralDetailPointLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Pinned to the right padding edge and centered vertically in the 140-high row.
    myIntegralDetailPointLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    myIntegralDetailPointLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    myIntegralDetailPoint.setLayoutParams(myIntegralDetailPointLayoutParams);
    myIntegralDetailPoint.setGravity(Gravity.CENTER);
    myIntegralDetailPoint.setTextColor(vu.getColor(R.color.accentText));
    // setTextSize takes sp, so the convertPx result is turned back into sp through px2sp. Every
    // text size below uses the same pattern.
    myIntegralDetailPoint.setTextSize(vu.px2sp(vu.convertPx(28)));
    layout.addView(myIntegralDetailPoint);

    TextView myIntegralDetailProductName = new TextView(context);
    myIntegralDetailProductName.setId(R.id.myIntegralDetailProductName);
    RelativeLayout.LayoutParams myIntegralDetailProductNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // RIGHT_OF needs the image's id set above, and the 18 margin is the gap between the image and
    // the text.
    myIntegralDetailProductNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.myIntegralDetailProductImg);
    myIntegralDetailProductNameLayoutParams.setMargins(vu.convertPx(18), 0, 0, 0);
    myIntegralDetailProductName.setLayoutParams(myIntegralDetailProductNameLayoutParams);
    myIntegralDetailProductName.setSingleLine(true);
    myIntegralDetailProductName.setTextColor(vu.getColor(R.color.blackText));
    myIntegralDetailProductName.setTextSize(vu.px2sp(vu.convertPx(28)));
    layout.addView(myIntegralDetailProductName);

    TextView myIntegralDetailDesc = new TextView(context);
    myIntegralDetailDesc.setId(R.id.myIntegralDetailDesc);
    RelativeLayout.LayoutParams myIntegralDetailDescLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The left edge matches the name and the bottom edge matches the image, so the description
    // rests on the row's lower content line.
    myIntegralDetailDescLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.myIntegralDetailProductName);
    myIntegralDetailDescLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.myIntegralDetailProductImg);
    myIntegralDetailDesc.setLayoutParams(myIntegralDetailDescLayoutParams);
    myIntegralDetailDesc.setGravity(Gravity.CENTER_VERTICAL);
    myIntegralDetailDesc.setTextColor(vu.getColor(R.color.grayText));
    myIntegralDetailDesc.setTextSize(vu.px2sp(vu.convertPx(22)));
    layout.addView(myIntegralDetailDesc);

    TextView myIntegralDetailTime = new TextView(context);
    myIntegralDetailTime.setId(R.id.myIntegralDetailTime);
    RelativeLayout.LayoutParams myIntegralDetailTimeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Placed after the description on the same bottom line, 10 units away, so the time moves right
    // as the description grows longer.
    myIntegralDetailTimeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.myIntegralDetailDesc);
    myIntegralDetailTimeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.myIntegralDetailProductImg);
    myIntegralDetailTimeLayoutParams.setMargins(vu.convertPx(10), 0, 0, 0);
    myIntegralDetailTime.setLayoutParams(myIntegralDetailTimeLayoutParams);
    myIntegralDetailTime.setGravity(Gravity.CENTER_VERTICAL);
    myIntegralDetailTime.setTextColor(vu.getColor(R.color.grayText));
    myIntegralDetailTime.setTextSize(vu.px2sp(vu.convertPx(22)));
    layout.addView(myIntegralDetailTime);


    return layout;
  }

  
}
