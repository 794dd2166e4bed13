/*
 * Looks up the five views of a hot-content row holder by resource id in the given source and
 * assigns them to its fields. Unbind clears all five so the holder does not keep the row's views.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ContentDetailTextHotAdapter$ViewHolder$$ViewBinder<T extends ContentDetailTextHotAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing, so the row layout
    // must provide all five ids; the description names the holder field, not the id.
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotItemProductImg, "field 'hotProductImg'");
    target.hotProductImg = finder.castView(view, R.id.contentProductDetailTextHotItemProductImg, "field 'hotProductImg'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotItemTitle, "field 'hotTitle'");
    target.hotTitle = finder.castView(view, R.id.contentProductDetailTextHotItemTitle, "field 'hotTitle'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotItemText, "field 'hotText'");
    target.hotText = finder.castView(view, R.id.contentProductDetailTextHotItemText, "field 'hotText'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotItemLayout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.contentProductDetailTextHotItemLayout, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotItemImg, "field 'hotImg'");
    target.hotImg = finder.castView(view, R.id.contentProductDetailTextHotItemImg, "field 'hotImg'");
  }

  /**
   * Nulls the same fields that bind set.
   */
  @Override public void unbind(T target) {
    target.hotProductImg = null;
    target.hotTitle = null;
    target.hotText = null;
    target.hotLayout = null;
    target.hotImg = null;
  }
}
