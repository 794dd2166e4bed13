package com.bellarix.app.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageView whose height is its measured width times the ratio (height / width); 0 keeps the
 * ImageView's own measuring.
 */
public class RatioImageView extends ImageView {

    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
