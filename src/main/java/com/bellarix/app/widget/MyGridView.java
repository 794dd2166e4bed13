package com.bellarix.app.widget;

import android.content.Context;
import android.widget.GridView;

/**
 * GridView that, inside a scroll view, measures to the full height of all its rows.
 */
public class MyGridView extends GridView {

    private boolean isInScrollViewLong;

    public MyGridView(Context context) {
        super(context);
    }

    public void setIsInScrollViewLong(boolean isInScrollViewLong) {
        this.isInScrollViewLong = isInScrollViewLong;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInScrollViewLong) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
