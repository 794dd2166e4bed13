/*
 * Connects the address-list fragment's list and empty-state text to its fields and sends clicks on
 * the add button to its onClick; unbind clears the two fields. Binding fails if any of the three
 * ids is missing from the layout.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class MyAddressMgrFragment$$ViewBinder<T extends MyAddressMgrFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressList, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.addressList, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    // The add button is looked up only to attach the listener, so it has no field and nothing for
    // unbind to clear.
    view = finder.findRequiredView(source, R.id.addressAddBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressList = null;
    target.emptyView = null;
  }
}
