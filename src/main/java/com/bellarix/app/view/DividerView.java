/*
 * Builds a horizontal divider drawable: a white block as wide as the left padding, followed by a
 * colored bar that covers the rest of the screen width. The two shorter overloads supply a zero
 * padding and then R.color.dividerColor before reaching the full builder, so every call ends in
 * the same two-layer setup.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.ColorRes;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class DividerView {

    public static Drawable buildDivider(Context context, int dividerHeightPx){
        return buildDivider(context, dividerHeightPx, 0);
    }

    public static Drawable buildDivider(Context context, int dividerHeightPx, int leftDividerPaddingPx){
        return buildDivider(context, dividerHeightPx, leftDividerPaddingPx, R.color.dividerColor);
    }

    public static Drawable buildDivider(Context context, int dividerHeightPx, int leftDividerPaddingPx, @ColorRes int dividerColor) {

        ViewUtils vu = new ViewUtils(context);
        int dividerHeight = vu.convertPx(dividerHeightPx);
        int leftDividerPadding = vu.convertPx(leftDividerPaddingPx);

        //for left padding
        GradientDrawable drawDivider0 = new GradientDrawable();
        drawDivider0.setColor(vu.getColor(R.color.white));
        drawDivider0.setSize(leftDividerPadding, dividerHeight);

        //divide
        GradientDrawable drawDivider1 = new GradientDrawable();
        // The bar's color comes from the dividerColor resource id, which the shorter overloads set
        // to R.color.dividerColor.
        drawDivider1.setColor(vu.getColor(dividerColor));
        drawDivider1.setSize(vu.getScreenWidth() - leftDividerPadding , dividerHeight);

        Drawable layers [] = new Drawable[2];
        layers[0] = drawDivider0;
        layers[1] = drawDivider1;

        LayerDrawable layerDrawableDivider = new LayerDrawable(layers);
        // Layer 0 is inset from the right by screen width minus padding, so only the padding width
        // stays white; layer 1 is inset from the left by the padding. For example, with a screen
        // width of 1080 and a converted padding of 30, the white part spans 0–30 and the colored
        // part spans 30–1080.
        layerDrawableDivider.setLayerInset(0, 0, 0, vu.getScreenWidth() - leftDividerPadding, 0);
        layerDrawableDivider.setLayerInset(1, leftDividerPadding, 0, 0, 0);

        return layerDrawableDivider;
    }
}
