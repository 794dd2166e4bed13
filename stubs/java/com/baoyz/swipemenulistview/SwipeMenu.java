// Stand-in for SwipeMenuListView's SwipeMenu: the menu items of one list row.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final Context context;
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
