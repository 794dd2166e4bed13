/*
 * Binds the label text and its clickable layout in a product-label row holder, and nulls both on
 * unbind. findRequiredView fails with the field's name in the message if either id is missing from
 * the row.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ProductAdapter$LayoutViewHolder$$ViewBinder<T extends ProductAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productLabel, "field 'productLabel'");
    target.productLabel = finder.castView(view, R.id.productLabel, "field 'productLabel'");
    view = finder.findRequiredView(source, R.id.productlabelLayout, "field 'productlabelLayout'");
    target.productlabelLayout = finder.castView(view, R.id.productlabelLayout, "field 'productlabelLayout'");
  }

  @Override public void unbind(T target) {
    target.productLabel = null;
    target.productlabelLayout = null;
  }
}
