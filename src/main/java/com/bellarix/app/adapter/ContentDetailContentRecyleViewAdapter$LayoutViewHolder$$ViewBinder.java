/*
 * Binds the two views of a ContentDetailContentRecyleViewAdapter.LayoutViewHolder, the tag label
 * and its clickable container, by resource id using ButterKnife's required lookup and cast. It
 * nulls both fields again on unbind.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ContentDetailContentRecyleViewAdapter$LayoutViewHolder$$ViewBinder<T extends ContentDetailContentRecyleViewAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentProductDetailLabel, "field 'contentProductDetailLabel'");
    target.contentProductDetailLabel = finder.castView(view, R.id.contentProductDetailLabel, "field 'contentProductDetailLabel'");
    view = finder.findRequiredView(source, R.id.contentProductDetaillabelLayout, "field 'contentProductDetaillabelLayout'");
    target.contentProductDetaillabelLayout = finder.castView(view, R.id.contentProductDetaillabelLayout, "field 'contentProductDetaillabelLayout'");
  }

  /**
   * Clears the same two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.contentProductDetailLabel = null;
    target.contentProductDetaillabelLayout = null;
  }
}
