/*
 * Adds a left-swipe delete menu to the base list fragment. The layout it supplies must hold a
 * SwipeMenuListView, because initView casts mListView to that type. Each row gets one red delete
 * item, and tapping it calls the subclass's onDeleteMenuClick with the row position. While a row
 * is being swiped, pull-to-refresh is turned off, and it is turned back on when the swipe ends, so
 * the two gestures do not compete.
 */
package com.bellarix.app.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public abstract class BaseSwipeMenuListFragment<ResultItem> extends BaseListFragment<ResultItem> {

    @Override
    public void initView(View view) {
        super.initView(view);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                ViewUtils viewUtils = new ViewUtils(mContent);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContent);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                // Sizes go through ViewUtils. For the title, px2sp turns the converted pixel value
                // into the sp value passed to setTitleSize.
                deleteItem.setWidth(viewUtils.convertPx(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize((int) viewUtils.px2sp(viewUtils.convertPx(28)));
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        ((SwipeMenuListView) mListView).setMenuCreator(creator);
        ((SwipeMenuListView) mListView).setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button. Returning false lets the menu
                // close after the tap.
                switch (index) {
                    case 0:
                        onDeleteMenuClick(position);
                        break;
                }
                return false;
            }
        });
        ((SwipeMenuListView) mListView).setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        ((SwipeMenuListView) mListView).setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                mSwipeRefreshLayout.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                mSwipeRefreshLayout.setEnabled(true);
            }
        });
    }

    /**
     * position is the list position of the row whose delete item was tapped.
     */
    protected abstract void onDeleteMenuClick(int position);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_swipe_menu_listview;
    }
}
