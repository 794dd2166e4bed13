// Stand-in for SwipeMenuListView's SwipeMenuItem: the title, look and width of one menu item.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class SwipeMenuItem {
    final Context context;
    Drawable background;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    String title;
    int titleSize = 15;
    int titleColor = Color.BLACK;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
