/*
 * Builds the integral screen: a list fills the space above a fixed bottom bar that holds one
 * centered button. The list gets a header from buildHeaderView, with the current points total in
 * large type over a background image, followed by a white title row. Items appear below the header
 * once an adapter is set on the list found by its id. Each method makes its own ViewUtils for
 * sizes, colors and text sizes.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyIntegralView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    RelativeLayout layout = new RelativeLayout(context);

    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(layoutParams);

    LinearLayout myIntegralRecommendLinearLayout = new LinearLayout(context);
    // MATCH_PARENT height combined with ABOVE makes the container fill everything between the top
    // and the bar. ABOVE resolves the bar's id at layout time, so adding the bar later still
    // works.
    RelativeLayout.LayoutParams myIntegralRecommendLinearLayoutLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    myIntegralRecommendLinearLayoutLayoutParams.addRule(RelativeLayout.ABOVE, R.id.myIntegralShopBtnLayout);
    myIntegralRecommendLinearLayout.setLayoutParams(myIntegralRecommendLinearLayoutLayoutParams);

    ListView myIntegralRecommendList = new ListView(context);
    myIntegralRecommendList.setId(R.id.myIntegralRecommendList);
    LinearLayout.LayoutParams myIntegralRecommendListLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    myIntegralRecommendList.setLayoutParams(myIntegralRecommendListLayoutParams);
    // The header is added here, before any adapter can be set on the returned list, since older
    // Android versions reject addHeaderView after setAdapter.
    myIntegralRecommendList.addHeaderView(buildHeaderView(context));
    // A divider is drawn between the header and the first item, but none is drawn before footers.
    myIntegralRecommendList.setHeaderDividersEnabled(true);
    myIntegralRecommendList.setFooterDividersEnabled(false);
    myIntegralRecommendList.setVerticalScrollBarEnabled(false);
    myIntegralRecommendList.setDivider(DividerView.buildDivider(context , 1 , 40));

    myIntegralRecommendLinearLayout.addView(myIntegralRecommendList);

    layout.addView(myIntegralRecommendLinearLayout);

    LinearLayout myIntegralShopBtnLayout = new LinearLayout(context);
    myIntegralShopBtnLayout.setId(R.id.myIntegralShopBtnLayout);
    RelativeLayout.LayoutParams myIntegralShopBtnLayoutLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, vu.convertPx750(96));
    // The bar has a fixed height of convertPx750(96) and is pinned to the bottom. The list
    // container above depends on this bar's id.
    myIntegralShopBtnLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    myIntegralShopBtnLayout.setLayoutParams(myIntegralShopBtnLayoutLayoutParams);

    GradientDrawable _gd;

    _gd = new GradientDrawable();
    _gd.setColor(vu.getColor(R.color.dividerColor));
    Drawable backgroundProgress = _gd;

    _gd = new GradientDrawable();
    _gd.setColor(vu.getColor(R.color.white));
    Drawable progressProgress = _gd;

    Drawable[] arrayDrawable = new Drawable[2];
    arrayDrawable[0] = backgroundProgress;
    arrayDrawable[1] = progressProgress;

    LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
    // The white layer is inset from the top by convertPx(1), so a one-unit strip of the divider
    // color shows along the bar's top edge as a separator line.
    layerDrawable.setLayerInset(1, 0, vu.convertPx(1), 0, 0);

    myIntegralShopBtnLayout.setBackgroundDrawable(layerDrawable);
    // Centers the button both horizontally and vertically in the bar.
    myIntegralShopBtnLayout.setGravity(Gravity.CENTER);

    Button myIntegralShopBtn = new Button(context);
    myIntegralShopBtn.setId(R.id.myIntegralShopBtn);
    LinearLayout.LayoutParams myIntegralShopBtnLayoutParams = new LinearLayout.LayoutParams(vu.convertPx750(390), vu.convertPx750(68));
    myIntegralShopBtn.setLayoutParams(myIntegralShopBtnLayoutParams);
    myIntegralShopBtn.setBackgroundResource(R.drawable.min_btn);
    // This runs after setBackgroundResource, which applies the drawable's own padding. Clearing
    // the padding keeps the text from being squeezed in the 68-high button.
    myIntegralShopBtn.setPadding(0, 0, 0, 0);
    myIntegralShopBtn.setText(R.string.myIntegralShopBtn);
    myIntegralShopBtn.setTextColor(vu.getColor(R.color.white));
    myIntegralShopBtn.setTextSize(vu.px2sp(vu.convertPx(32)));

    myIntegralShopBtnLayout.addView(myIntegralShopBtn);

    layout.addView(myIntegralShopBtnLayout);

    return layout;
  }

  /**
   * Builds the list header. A 280-high block with the integral_bg background centers the current
   * total and its label, and a white 100-high title row with 40 left padding follows. The root
   * uses AbsListView.LayoutParams because it goes into the ListView as a header view.
   */
  private static View buildHeaderView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    LinearLayout layout = new LinearLayout(context);

    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(layoutParams);

    layout.setOrientation(LinearLayout.VERTICAL);

    LinearLayout linearLayout1 = new LinearLayout(context);
    LinearLayout.LayoutParams linearLayout1LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vu.convertPx(280));
    linearLayout1.setLayoutParams(linearLayout1LayoutParams);
    linearLayout1.setBackgroundResource(R.drawable.integral_bg);
    linearLayout1.setGravity(Gravity.CENTER);

    LinearLayout linearLayout11 = new LinearLayout(context);
    LinearLayout.LayoutParams linearLayout11LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayout11.setLayoutParams(linearLayout11LayoutParams);
    linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
    // Gravity BOTTOM lines up the bottoms of the 90-size number and the 30-size label beside it,
    // instead of leaving the small label at the top.
    linearLayout11.setGravity(Gravity.BOTTOM);

    TextView myIntegralCurrent = new TextView(context);
    // Only the number gets an id, which lets the total be found and filled in after building. The
    // label beside it takes fixed text from resources.
    myIntegralCurrent.setId(R.id.myIntegralCurrent);
    LinearLayout.LayoutParams myIntegralCurrentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    myIntegralCurrent.setLayoutParams(myIntegralCurrentLayoutParams);
    myIntegralCurrent.setGravity(Gravity.CENTER);
    myIntegralCurrent.setTextColor(vu.getColor(R.color.whiteText));
    myIntegralCurrent.setTextSize(vu.px2sp(vu.convertPx(90)));

    linearLayout11.addView(myIntegralCurrent);

    TextView myIntegralCurrentText = new TextView(context);
    LinearLayout.LayoutParams myIntegralCurrentTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    myIntegralCurrentText.setLayoutParams(myIntegralCurrentTextLayoutParams);
    myIntegralCurrentText.setGravity(Gravity.CENTER);
    myIntegralCurrentText.setText(R.string.myIntegralCurrentText);
    myIntegralCurrentText.setTextColor(vu.getColor(R.color.whiteText));
    myIntegralCurrentText.setTextSize(vu.px2sp(vu.convertPx(30)));

    linearLayout11.addView(myIntegralCurrentText);

    linearLayout1.addView(linearLayout11);
    layout.addView(linearLayout1);

    LinearLayout linearLayout2 = new LinearLayout(context);
    LinearLayout.LayoutParams linearLayout2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    linearLayout2.setLayoutParams(linearLayout2LayoutParams);
    linearLayout2.setOrientation(LinearLayout.VERTICAL);

    TextView myIntegralExchangeText = new TextView(context);
    // The title row has a fixed height of 100 and sits between the header image and the first list
    // item.
    LinearLayout.LayoutParams myIntegralExchangeTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vu.convertPx(100));
    myIntegralExchangeText.setLayoutParams(myIntegralExchangeTextLayoutParams);
    myIntegralExchangeText.setPadding(vu.convertPx(40), 0, 0, 0);
    myIntegralExchangeText.setGravity(Gravity.CENTER_VERTICAL);
    myIntegralExchangeText.setBackgroundColor(vu.getColor(R.color.white));
    myIntegralExchangeText.setText(R.string.myIntegralExchangeText);
    myIntegralExchangeText.setTextColor(vu.getColor(R.color.blackText));
    myIntegralExchangeText.setTextSize(vu.px2sp(vu.convertPx(32)));

    linearLayout2.addView(myIntegralExchangeText);

    layout.addView(linearLayout2);

    return layout;
  }

}
