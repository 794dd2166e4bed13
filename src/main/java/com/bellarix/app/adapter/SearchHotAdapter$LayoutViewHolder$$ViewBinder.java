/*
 * Fills the label and label-layout fields of SearchHotAdapter.LayoutViewHolder from a row view,
 * and unbind clears both fields back to null. Each id is looked up under the source view and then
 * cast to the field's type.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SearchHotAdapter$LayoutViewHolder$$ViewBinder<T extends SearchHotAdapter.LayoutViewHolder >
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name is passed along so that a missing or mistyped view is reported against that
    // field.
    view = finder.findRequiredView(source, R.id.searchHotItemLabel, "field 'searchHotItemLabel'");
    target.searchHotItemLabel = finder.<TextView>castView(view, R.id.searchHotItemLabel, "field 'searchHotItemLabel'");
    view = finder.findRequiredView(source, R.id.searchHotItemLabelLayout, "field 'searchHotItemLabelLayout'");
    target.searchHotItemLabelLayout = finder.<LinearLayout>castView(view, R.id.searchHotItemLabelLayout, "field 'searchHotItemLabelLayout'");
  }

  @Override public void unbind(T target) {
    target.searchHotItemLabel = null;
    target.searchHotItemLabelLayout = null;
  }
}
