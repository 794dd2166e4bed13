/*
 * Binds the tag label's text view and its clickable container by id into LayoutViewHolder. Each
 * lookup fails with the quoted field description if the id is missing or the view has the wrong
 * type, and unbind clears both fields.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyFavoriteProductProductAdapter$LayoutViewHolder$$ViewBinder<T extends MyFavoriteProductProductAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productLabel, "field 'productLabel'");
    target.productLabel = finder.castView(view, R.id.productLabel, "field 'productLabel'");
    view = finder.findRequiredView(source, R.id.productlabelLayout, "field 'productlabelLayout'");
    target.productlabelLayout = finder.castView(view, R.id.productlabelLayout, "field 'productlabelLayout'");
  }

  /**
   * Releases both views so the holder no longer references them.
   */
  @Override public void unbind(T target) {
    target.productLabel = null;
    target.productlabelLayout = null;
  }
}
