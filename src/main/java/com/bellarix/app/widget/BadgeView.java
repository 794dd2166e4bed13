/*
 * Only the constructor moves the target into the wrapper FrameLayout. Each setter stores its value
 * and calls applyStyle, which rebuilds the background and the badge's FrameLayout params from the
 * current fields, so the order of setter calls does not matter. show and hide only change
 * visibility.
 */
package com.bellarix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellarix.app.R;

/**
 * A red badge over a target view. The constructor puts the target into a FrameLayout that takes
 * its place and layout params in the parent, and adds the badge to it; the badge starts hidden.
 * Positions: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 center, 6 center-left,
 * 7 center-right.
 */
public class BadgeView extends TextView {

    /**
     * Index 0 is never chosen, so a position value can be used as the index directly. For example,
     * 5 gives GRAVITY[5], which is CENTER.
     */
    private static final int[] GRAVITY = {0, Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
            Gravity.LEFT | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM, Gravity.CENTER,
            Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};

    private int badgePosition = 2;
    private int marginH;
    private int marginV;
    private boolean isCircle;

    /**
     * The target's own layout params move to the wrapper, so the wrapper takes its exact slot and
     * size in the parent. If the target has no ViewGroup parent, the badge is not attached to
     * anything.
     */
    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int pad = dip(5);
        setPadding(pad, 0, pad, 0);
        marginH = marginV = dip(5);
        setVisibility(View.GONE);
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            parent.addView(container, index, lp);
            // A wrap_content side stays wrap_content, and any other side fills the wrapper, which
            // already carries the target's original size.
            container.addView(target, new FrameLayout.LayoutParams(lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            // The badge is added after the target, so it is drawn on top of it.
            container.addView(this);
        }
        // This replaces the default params that addView gave the badge with FrameLayout params
        // that carry gravity and margins.
        applyStyle();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyStyle();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.marginH = horizontal;
        this.marginV = vertical;
        applyStyle();
    }

    /**
     * A circle badge is a small dot without text.
     */
    public void IsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        applyStyle();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyStyle() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getResources().getColor(R.color.red));
        // A circle is a fixed 9dp square drawn as an oval. Otherwise the badge sizes to its text,
        // with a 16dp minimum and 8dp corners, which makes a pill that is round for one character.
        int size = isCircle ? dip(9) : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (isCircle) {
            bg.setShape(GradientDrawable.OVAL);
        } else {
            bg.setCornerRadius(dip(8));
            setMinHeight(dip(16));
            setMinWidth(dip(16));
        }
        setBackgroundDrawable(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        // Values outside 1 to 7 fall back to top-right.
        lp.gravity = badgePosition > 0 && badgePosition < GRAVITY.length ? GRAVITY[badgePosition] : GRAVITY[2];
        lp.setMargins(marginH, marginV, marginH, marginV);
        setLayoutParams(lp);
    }

    /**
     * Rounds to the nearest pixel. For example, 5dp at density 1.5 is 7.5, plus 0.5 gives 8.
     */
    private int dip(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
