/*
 * Builds one list row for an item redeemable with integral points. An image sits on the left.
 * Beside it are a name, a description, and a fixed label with the point value at the right end of
 * the same line. A thin rounded progress bar runs level with the image's bottom. The row is a
 * vertical LinearLayout holding one padded RelativeLayout, where every placement rule refers to
 * ids set earlier in the method. The progress bar is inflated from an XML layout and then gets its
 * id, size and a two-layer drawable built in code. buildView returns the outer LinearLayout.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyIntegralItemView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    LinearLayout layout = new LinearLayout(context);

    // AbsListView.LayoutParams are used because the row is returned to a list adapter, and the
    // height wraps the inner block.
    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(layoutParams);

    layout.setBackgroundColor(vu.getColor(R.color.white));

    layout.setOrientation(LinearLayout.VERTICAL);

    RelativeLayout myIntegralProductLayout = new RelativeLayout(context);
    LinearLayout.LayoutParams myIntegralProductLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    myIntegralProductLayout.setLayoutParams(myIntegralProductLayoutParams);
    myIntegralProductLayout.setPadding(vu.convertPx(40) , vu.convertPx(30) , vu.convertPx(40) , vu.convertPx(30));

    ImageView myIntegralProductImg = new ImageView(context);
    myIntegralProductImg.setId(R.id.myIntegralProductImg);
    // This is a 180 by 135 box, and FIT_XY below stretches any picture to fill it, ignoring aspect
    // ratio.
    RelativeLayout.LayoutParams myIntegralProductImgLayoutParams = new RelativeLayout.LayoutParams(vu.convertPx(180), vu.convertPx(135));
    myIntegralProductImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    myIntegralProductImg.setLayoutParams(myIntegralProductImgLayoutParams);
    myIntegralProductImg.setScaleType(ImageView.ScaleType.FIT_XY);

    myIntegralProductLayout.addView(myIntegralProductImg);


    TextView myIntegralProductName = new TextView(context);
    myIntegralProductName.setId(R.id.myIntegralProductName);
    RelativeLayout.LayoutParams myIntegralProductNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    myIntegralProductNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.myIntegralProductImg);
    myIntegralProductNameLayoutParams.setMargins(vu.convertPx(20), 0, 0, 0);
    myIntegralProductName.setLayoutParams(myIntegralProductNameLayoutParams);
    myIntegralProductName.setSingleLine(true);
    myIntegralProductName.setTextColor(vu.getColor(R.color.blackText));
    myIntegralProductName.setTextSize(vu.px2sp(vu.convertPx(28)));

    myIntegralProductLayout.addView(myIntegralProductName);


    TextView myIntegralProductDesc = new TextView(context);
    myIntegralProductDesc.setId(R.id.myIntegralProductDesc);
    RelativeLayout.LayoutParams myIntegralProductDescLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    myIntegralProductDescLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.myIntegralProductName);
    // The description is stacked under the name with left edges aligned and a 6-unit gap, so the
    // text lines form a column beside the image.
    myIntegralProductDescLayoutParams.addRule(RelativeLayout.BELOW, R.id.myIntegralProductName);
    myIntegralProductDescLayoutParams.setMargins(0, vu.convertPx(6), 0, 0);
    myIntegralProductDesc.setLayoutParams(myIntegralProductDescLayoutParams);
    myIntegralProductDesc.setSingleLine(true);
    myIntegralProductDesc.setTextColor(vu.getColor(R.color.grayText));
    myIntegralProductDesc.setTextSize(vu.px2sp(vu.convertPx(24)));

    myIntegralProductLayout.addView(myIntegralProductDesc);

    // This label has no id because no rule or lookup refers to it. Its text comes from a string
    // resource, and it shares its line with the point value on the right.
    TextView myIntegralProductIntegralText = new TextView(context);
    RelativeLayout.LayoutParams myIntegralProductIntegralTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    myIntegralProductIntegralTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.myIntegralProductName);
    myIntegralProductIntegralTextLayoutParams.addRule(RelativeLayout.BELOW, R.id.myIntegralProductDesc);
    myIntegralProductIntegralTextLayoutParams.setMargins(0, vu.convertPx(6), 0, 0);
    myIntegralProductIntegralText.setLayoutParams(myIntegralProductIntegralTextLayoutParams);
    myIntegralProductIntegralText.setSingleLine(true);
    myIntegralProductIntegralText.setText(R.string.myIntegralProductIntegral);
    myIntegralProductIntegralText.setTextColor(vu.getColor(R.color.blackText));
    myIntegralProductIntegralText.setTextSize(vu.px2sp(vu.convertPx(24)));

    myIntegralProductLayout.addView(myIntegralProductIntegralText);

    TextView myIntegralProductIntegral = new TextView(context);
    myIntegralProductIntegral.setId(R.id.myIntegralProductIntegral);
    RelativeLayout.LayoutParams myIntegralProductIntegralLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The value is pinned to the right padding edge but stays on the label's line, since both are
    // placed BELOW the description.
    myIntegralProductIntegralLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    myIntegralProductIntegralLayoutParams.addRule(RelativeLayout.BELOW, R.id.myIntegralProductDesc);
    myIntegralProductIntegralLayoutParams.setMargins(0, vu.convertPx(6), 0, 0);
    myIntegralProductIntegral.setLayoutParams(myIntegralProductIntegralLayoutParams);
    myIntegralProductIntegral.setSingleLine(true);
    myIntegralProductIntegral.setTextColor(vu.getColor(R.color.accentText));
    myIntegralProductIntegral.setTextSize(vu.px2sp(vu.convertPx(24)));

    myIntegralProductLayout.addView(myIntegralProductIntegral);

    // The view is inflated with a null parent, so any layout params from the XML root are dropped
    // and replaced below. The cast requires that layout's root to be a ProgressBar, or a
    // ClassCastException is thrown.
    ProgressBar myIntegralProductProgress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.layout_progress_my_integral, null);
    myIntegralProductProgress.setId(R.id.myIntegralProductProgress);
    // MATCH_PARENT width with ALIGN_LEFT on the name makes the bar span from the name's left edge
    // to the right padding. A height of 6 with a corner radius of 3 gives fully rounded ends.
    RelativeLayout.LayoutParams myIntegralProductProgressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, vu.convertPx(6));
    myIntegralProductProgressLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.myIntegralProductName);
    myIntegralProductProgressLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.myIntegralProductImg);
    myIntegralProductProgress.setLayoutParams(myIntegralProductProgressLayoutParams);

    GradientDrawable _gd;

    // A new GradientDrawable is made for each layer. Reusing one instance would let the second
    // setColor overwrite the first color in both layers.
    _gd = new GradientDrawable();
    _gd.setColor(vu.getColor(R.color.progressBg));
    _gd.setCornerRadius(vu.convertPx(3));
    Drawable backgroundProgress = _gd;

    _gd = new GradientDrawable();
    _gd.setColor(vu.getColor(R.color.colorAccent));
    _gd.setCornerRadius(vu.convertPx(3));
    // The ClipDrawable shows only part of the accent shape, starting from the left and in
    // proportion to its level, so the bar fills from left to right.
    ClipDrawable progressProgress = new ClipDrawable((Drawable)_gd, Gravity.LEFT, ClipDrawable.HORIZONTAL);

    Drawable[] arrayDrawable = new Drawable[2];
    arrayDrawable[0] = backgroundProgress;
    arrayDrawable[1] = progressProgress;

    LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
    // ProgressBar finds its layers by these two ids and sets the progress layer's level from
    // progress over max. For example, progress 30 of max 100 gives level 3000 of 10000, which
    // shows the left 30 percent of the bar.
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.progress);
    myIntegralProductProgress.setProgressDrawable(layerDrawable);

    myIntegralProductLayout.addView(myIntegralProductProgress);

    layout.addView(myIntegralProductLayout);

    return layout;
  }

  
}
