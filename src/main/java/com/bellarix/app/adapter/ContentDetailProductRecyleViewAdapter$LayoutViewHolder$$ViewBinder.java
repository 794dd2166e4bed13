/*
 * Fills a LayoutViewHolder's label text view and its enclosing layout by looking each up by
 * resource id in the given source. Unbind clears both fields so the holder drops its view
 * references.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ContentDetailProductRecyleViewAdapter$LayoutViewHolder$$ViewBinder<T extends ContentDetailProductRecyleViewAdapter.LayoutViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so the item layout must contain both ids.
    view = finder.findRequiredView(source, R.id.contentProductDetailLabel, "field 'contentProductDetailLabel'");
    target.contentProductDetailLabel = finder.castView(view, R.id.contentProductDetailLabel, "field 'contentProductDetailLabel'");
    view = finder.findRequiredView(source, R.id.contentProductDetaillabelLayout, "field 'contentProductDetaillabelLayout'");
    target.contentProductDetaillabelLayout = finder.castView(view, R.id.contentProductDetaillabelLayout, "field 'contentProductDetaillabelLayout'");
  }

  @Override public void unbind(T target) {
    target.contentProductDetailLabel = null;
    target.contentProductDetaillabelLayout = null;
  }
}
