/*
 * A ListView whose scrolling can be turned off while taps on rows still work. When scrolling is
 * off, finger moves are dropped, the row under the finger is recorded on touch down, and the lift
 * is passed on only if it lands on that same row.
 */
package com.bellarix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomerListView extends ListView {

    /**
     * Starts as true, so the list behaves like a plain ListView until setIsCanScroll(false) is
     * called.
     */
    private boolean isCanScroll = true;
    /**
     * Row index under the finger at ACTION_DOWN. It is AdapterView.INVALID_POSITION when the touch
     * falls outside any row, and it is compared against the row at ACTION_UP.
     */
    private int mPosition;

    public CustomerListView(Context context) {
        super(context);
    }

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isContinue = true;

        if (!isCanScroll()) {
            switch ((ev.getActionMasked()) & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    isContinue = super.dispatchTouchEvent(ev);
                    break;

                // Nothing is forwarded here and isContinue stays true, so the list reports the
                // move as handled without scrolling.
                case MotionEvent.ACTION_MOVE:
                    // Moves are swallowed so the list cannot scroll
                    break;

                case MotionEvent.ACTION_UP:
                    // A lift over a different row is not forwarded, so no click fires. The method
                    // still returns true.
                    if (pointToPosition((int) ev.getX(), (int) ev.getY()) != mPosition) {
                        requestDisallowInterceptTouchEvent(true);
                    } else {
                        requestDisallowInterceptTouchEvent(false);
                        isContinue = super.dispatchTouchEvent(ev);
                    }
                    break;

                default:
                    isContinue = super.dispatchTouchEvent(ev);
                    break;
            }
        } else {
            isContinue = super.dispatchTouchEvent(ev);
        }
        return isContinue;
    }

}
