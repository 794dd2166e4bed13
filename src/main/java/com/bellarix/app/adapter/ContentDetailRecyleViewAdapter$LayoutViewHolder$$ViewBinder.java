/*
 * Looks up a LayoutViewHolder's label text view and enclosing layout by resource id in the given
 * source and stores them in its fields. Unbind nulls both so the holder releases the views.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ContentDetailRecyleViewAdapter$LayoutViewHolder$$ViewBinder<T extends ContentDetailRecyleViewAdapter.LayoutViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the id is missing from the source.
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
