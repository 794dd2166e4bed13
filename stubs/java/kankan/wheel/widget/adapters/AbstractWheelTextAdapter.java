// Stand-in for android-wheel's AbstractWheelTextAdapter: the texts of a WheelView's items and how they are drawn.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;

public abstract class AbstractWheelTextAdapter {
    protected Context context;
    private int textColor = Color.BLACK;
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The text the wheel draws for the item, "" for none. */
    public CharSequence getText(int index) {
        CharSequence text = index >= 0 && index < getItemsCount() ? getItemText(index) : null;
        return text == null ? "" : text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** In sp. */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
