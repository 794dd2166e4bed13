// Stand-in for android-wheel's WheelView: a small wheel that holds its adapter's items and the
// current item, draws the visible items' texts around the current one, moves by vertical drags and
// tells its change listeners when the current item changes.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private float dragStartY;
    private int dragStartItem;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Out-of-range indexes are ignored; a change is told to the listeners. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * Row height is twice the adapter's text size in sp, converted to pixels, so the default 24 sp
     * gives 48 sp rows; the library instead measures the item views its adapter builds.
     */
    private int itemHeight() {
        float size = adapter != null ? adapter.getTextSize() : 24;
        return (int) (2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        int itemHeight = itemHeight();
        paint.setTextSize(itemHeight / 2f);
        float centerY = getHeight() / 2f;
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            paint.setColor(adapter.getTextColor());
            paint.setAlpha(i == 0 ? 255 : 100);
            float y = centerY + i * itemHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(adapter.getText(currentItem + i).toString(), getWidth() / 2f, y, paint);
        }
        paint.setAlpha(60);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A drag jumps straight to its target, one item per row height (rounded) and
                // clamped to 0..count-1. It has no fling, scroll animation or cyclic wrap as in
                // the library. With 96 px rows, a 150 px upward drag gives round(1.56) = 2 steps.
                int steps = Math.round((dragStartY - event.getY()) / itemHeight());
                int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, dragStartItem + steps));
                setCurrentItem(target);
                return true;
            default:
                return true;
        }
    }
}
