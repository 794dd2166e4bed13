/*
 * Binds SearchActivity's views by resource id. bind() runs the base binder first, then finds the
 * search edit text and the two recycler views and casts each into the target's fields. It also
 * attaches a debounced click listener on the close button that forwards to target.onClick.
 * unbind() runs the base unbind, then nulls the three view fields.
 */
package com.bellarix.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports a missing id using the quoted description, so every view bound here
    // must exist in the layout that BaseActivity inflates.
    view = (View) finder.findRequiredView(source, R.id.searchHeaderEdt, "field 'searchHeaderEdt'");
    target.searchHeaderEdt = finder.castView(view, R.id.searchHeaderEdt, "field 'searchHeaderEdt'");
    view = (View) finder.findRequiredView(source, R.id.searchHotResyler, "field 'searchHotResyler'");
    target.searchHotResyler = finder.castView(view, R.id.searchHotResyler, "field 'searchHotResyler'");
    view = (View) finder.findRequiredView(source, R.id.searchCategoryRecyler, "field 'searchCategoryRecyler'");
    target.searchCategoryRecyler = finder.castView(view, R.id.searchCategoryRecyler, "field 'searchCategoryRecyler'");
    // The close button is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing of its own to clear.
    view = (View) finder.findRequiredView(source, R.id.searchHeaderCloseBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchHeaderEdt = null;
    target.searchHotResyler = null;
    target.searchCategoryRecyler = null;
  }
}
