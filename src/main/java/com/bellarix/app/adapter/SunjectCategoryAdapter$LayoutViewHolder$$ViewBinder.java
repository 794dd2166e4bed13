/*
 * Finds a column item's image, text and layout views by resource id and stores them in the
 * holder's img, txt and layout fields. unbind nulls those three fields. A missing id makes
 * findRequiredView fail, naming the field in its message.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SunjectCategoryAdapter$LayoutViewHolder$$ViewBinder<T extends SunjectCategoryAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainContentColumnImg, "field 'img'");
    target.img = finder.castView(view, R.id.mainContentColumnImg, "field 'img'");
    view = finder.findRequiredView(source, R.id.mainContentColumnText, "field 'txt'");
    target.txt = finder.castView(view, R.id.mainContentColumnText, "field 'txt'");
    view = finder.findRequiredView(source, R.id.mainContentColumnsLayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.mainContentColumnsLayout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
    target.layout = null;
  }
}
