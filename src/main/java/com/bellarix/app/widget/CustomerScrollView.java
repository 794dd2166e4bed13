/*
 * A flag read on every touch decides whether the ScrollView handles the gesture.
 */
package com.bellarix.app.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off; taps still reach the children.
 */
public class CustomerScrollView extends ScrollView {

    private boolean isCanScroll = true;

    public CustomerScrollView(Context context) {
        super(context);
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    public void smoothScrollToTop() {
        smoothScrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is off this never intercepts, so every touch goes to the children.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while scrolling is off lets the touch pass back to the parent.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
