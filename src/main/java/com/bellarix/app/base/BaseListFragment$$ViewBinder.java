/*
 * Binds the four views of a BaseListFragment by resource id and clears them again. bind looks up
 * each view as required, casts it to the field's type, and routes the list's item clicks to the
 * fragment's onItemClick. unbind sets the same four fields to null.
 */
package com.bellarix.app.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.mEmptyView = (TextView) finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
        // One lookup serves both the mListView field and the click listener, so its description
        // names both.
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
        target.mListView = (ListView) finder.castView(view, R.id.listview, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Passes all four arguments on unchanged. The fragment's own onItemClick is empty,
                // so a subclass must override it to react to clicks.
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.footerLayout, "field 'footerLayout'");
        target.footerLayout = (LinearLayout) finder.castView(view, R.id.footerLayout, "field 'footerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mEmptyView = null;
        target.mListView = null;
        target.footerLayout = null;
    }
}
