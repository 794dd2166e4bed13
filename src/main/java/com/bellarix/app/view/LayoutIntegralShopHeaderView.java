/*
 * Builds a list header: a hidden image slider, then a bar split into two halves separated by a
 * short vertical line, and a 13-unit blank strip at the bottom. The left half shows an icon, a
 * label and a number; the right half shows an icon with a rule label. The root carries AbsListView
 * params, so it fits as a header or row of a list-type view. The slider and the number are left
 * empty, and the caller finds them and both halves by their R.id values to fill them and to show
 * the slider.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutIntegralShopHeaderView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);


        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT
                , AbsListView.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);


        // The slider starts as GONE, so the bar sits at the very top until the caller makes the
        // slider visible; its height is fixed at 360 units.
        SliderLayout sliderLayout = new SliderLayout(context);
        sliderLayout.setId(R.id.integralSlider);
        RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(360)
        );
        sliderLayout.setLayoutParams(sliderLayoutParams);
        sliderLayout.setVisibility(View.GONE);
        rootLayout.addView(sliderLayout);


        LinearLayout integralAndRuleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams integralAndRuleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(85)
        );
        integralAndRuleLayout.setLayoutParams(integralAndRuleLayoutParams);
        integralAndRuleLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Two stacked color layers form the bar's background. Layer 1, the white one, is inset 1
        // unit from the top and bottom, so the divider-colored layer 0 shows through only as a
        // thin line along both edges. The sides are not inset, so no vertical border appears.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(viewUtils.getColor(R.color.dividerColor));
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(viewUtils.getColor(R.color.white));
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable1});
        layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1), 0, viewUtils.convertPx(1));
        integralAndRuleLayout.setBackgroundDrawable(layerDrawable);


        LinearLayout integralLayout = new LinearLayout(context);
        integralLayout.setId(R.id.integral);
        // Each half is fixed at half the screen width, so a 1080-pixel-wide screen gives 540 per
        // half whatever the content width.
        LinearLayout.LayoutParams integralLayoutParams = new LinearLayout.LayoutParams(
                viewUtils.getScreenWidth() / 2
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        integralLayout.setLayoutParams(integralLayoutParams);
        integralLayout.setOrientation(LinearLayout.HORIZONTAL);
        integralLayout.setGravity(Gravity.CENTER);


        TextView integralText = new TextView(context);
        LinearLayout.LayoutParams integralTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        integralText.setLayoutParams(integralTextParams);
        integralText.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawable2 = viewUtils.getDrawable(R.drawable.icon_integral);
        // setCompoundDrawables draws a Drawable only if its bounds are already set, so the icon is
        // sized to 36 by 36 units before it is attached; the rule icon below works the same way.
        drawable2.setBounds(0, 0, viewUtils.convertPx(36), viewUtils.convertPx(36));
        integralText.setCompoundDrawables(drawable2, null, null, null);
        integralText.setCompoundDrawablePadding(viewUtils.convertPx(9));
        integralText.setText(R.string.integral);
        integralText.setTextColor(viewUtils.getColor(R.color.blackText));
        // fontSize32 goes straight to setTextSize, which reads it as sp, so the field must already
        // hold an sp value.
        integralText.setTextSize(viewUtils.fontSize32);
        integralLayout.addView(integralText);


        TextView integral = new TextView(context);
        integral.setId(R.id.integralNum);
        RelativeLayout.LayoutParams integralParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        integral.setLayoutParams(integralParams);
        integral.setGravity(Gravity.CENTER_VERTICAL);
        // The number follows the label with a 10-unit gap and uses the accent color; its text is
        // left for the caller to set.
        integral.setPadding(viewUtils.convertPx(10), 0, 0, 0);
        integral.setGravity(Gravity.CENTER_VERTICAL);
        integral.setTextColor(viewUtils.getColor(R.color.accentText));
        integral.setTextSize(viewUtils.fontSize32);
        integralLayout.addView(integral);


        integralAndRuleLayout.addView(integralLayout);


        View grayLine = new View(context);
        LinearLayout.LayoutParams grayLineParams = new LinearLayout.LayoutParams(
                viewUtils.convertPx(1)
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        // The 12-unit top and bottom margins shorten the divider so it stays clear of the bar's
        // border lines.
        grayLineParams.setMargins(0, viewUtils.convertPx(12), 0, viewUtils.convertPx(12));
        grayLine.setLayoutParams(grayLineParams);
        grayLine.setBackgroundColor(viewUtils.getColor(R.color.dividerColor));
        integralAndRuleLayout.addView(grayLine);


        LinearLayout integralRuleLayout = new LinearLayout(context);
        integralRuleLayout.setId(R.id.integralRule);
        LinearLayout.LayoutParams integralRuleLayoutParams = new LinearLayout.LayoutParams(
                viewUtils.getScreenWidth() / 2
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        integralRuleLayout.setLayoutParams(integralRuleLayoutParams);
        integralRuleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Right gravity pushes this half's content to its right edge, and the padding keeps it 90
        // units in from that edge.
        integralRuleLayout.setPadding(0, 0, viewUtils.convertPx(90), 0);
        integralRuleLayout.setGravity(Gravity.RIGHT);

        TextView integralRuleText = new TextView(context);
        LinearLayout.LayoutParams integralRuleTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.MATCH_PARENT
        );
        integralRuleText.setLayoutParams(integralRuleTextParams);
        integralRuleText.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawable3 = viewUtils.getDrawable(R.drawable.icon_integral_rule);
        drawable3.setBounds(0, 0, viewUtils.convertPx(36), viewUtils.convertPx(36));
        integralRuleText.setCompoundDrawables(drawable3, null, null, null);
        integralRuleText.setCompoundDrawablePadding(viewUtils.convertPx(9));
        integralRuleText.setText(R.string.integralRule);
        integralRuleText.setTextColor(viewUtils.getColor(R.color.blackText));
        integralRuleText.setTextSize(viewUtils.fontSize32);
        integralRuleLayout.addView(integralRuleText);


        integralAndRuleLayout.addView(integralRuleLayout);


        rootLayout.addView(integralAndRuleLayout);


        View grayLine1 = new View(context);
        // The strip has no background of its own; it adds 13 units of blank space below the bar
        // through the width-and-height overload of addView.
        rootLayout.addView(grayLine1, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(13));


        return rootLayout;
    }
}
