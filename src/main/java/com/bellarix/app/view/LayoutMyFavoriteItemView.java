/*
 * Builds, in code, one list row for a favorite item: a fixed-size image on the left, a single-line
 * name to its right at the top, and a smaller accent-colored line under the name's left edge that
 * rests on the image's bottom edge. buildView makes a fresh ViewUtils for sizes and colors and
 * returns the RelativeLayout root. The R.id values set on the children let the placement rules,
 * and code that holds the returned row, find them.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyFavoriteItemView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);
    
    int p20 = vu.convertPx750(20);

    RelativeLayout layout = new RelativeLayout(context);

    // AbsListView.LayoutParams are used because the row is meant to be a list adapter's item view,
    // and list views expect this params type on their children. The height wraps the image plus
    // padding.
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(layoutParams);

    layout.setBackgroundColor(vu.getColor(R.color.white));
    layout.setPadding(p20 , p20 , p20 , p20);
    // Children cannot take focus, so a tap on the row goes to the list's item click handling
    // instead of being held by a child.
    layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    ImageView myFavoriteProductImg = new ImageView(context);
    // This id is needed by the RIGHT_OF and ALIGN_BOTTOM rules below and lets the image be looked
    // up to load a picture.
    myFavoriteProductImg.setId(R.id.myFavoriteProductImg);
    RelativeLayout.LayoutParams myFavoriteProductImgLayoutParams = new RelativeLayout.LayoutParams(vu.convertPx750(200), vu.convertPx750(112));
    myFavoriteProductImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    myFavoriteProductImg.setLayoutParams(myFavoriteProductImgLayoutParams);
    // FIT_XY stretches any picture to exactly the 200 by 112 box and does not keep its aspect
    // ratio.
    myFavoriteProductImg.setScaleType(ImageView.ScaleType.FIT_XY);
    layout.addView(myFavoriteProductImg);

    TextView myFavoriteProductName = new TextView(context);
    myFavoriteProductName.setId(R.id.myFavoriteProductName);
    RelativeLayout.LayoutParams myFavoriteProductNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    myFavoriteProductNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.myFavoriteProductImg);
    myFavoriteProductNameLayoutParams.setMargins(p20, 0, 0, 0);
    myFavoriteProductName.setLayoutParams(myFavoriteProductNameLayoutParams);
    // No vertical rule is set, so the name sits at the top of the padded area, level with the
    // image's top.
    myFavoriteProductName.setSingleLine(true);
    myFavoriteProductName.setTextColor(vu.getColor(R.color.blackText));
    myFavoriteProductName.setTextSize(vu.fontSize30);
    layout.addView(myFavoriteProductName);


    TextView myFavoriteSubjectName = new TextView(context);
    myFavoriteSubjectName.setId(R.id.myFavoriteSubjectName);
    RelativeLayout.LayoutParams myFavoriteSubjectNamePriceLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Bottom aligned with the image and left aligned with the name, so this line sits in the text
    // column at the image's lower edge. Changing either referenced id breaks this placement.
    myFavoriteSubjectNamePriceLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.myFavoriteProductImg);
    myFavoriteSubjectNamePriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.myFavoriteProductName);
    myFavoriteSubjectName.setLayoutParams(myFavoriteSubjectNamePriceLayoutParams);
    myFavoriteSubjectName.setGravity(Gravity.CENTER_VERTICAL);
    myFavoriteSubjectName.setSingleLine(true);
    myFavoriteSubjectName.setTextColor(vu.getColor(R.color.accentText));
    myFavoriteSubjectName.setTextSize(vu.fontSize26);
    layout.addView(myFavoriteSubjectName);

    return layout;
  }

  
}
