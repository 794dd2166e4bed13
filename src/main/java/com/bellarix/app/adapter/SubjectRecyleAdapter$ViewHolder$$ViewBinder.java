/*
 * Finds a recommended product row's image, text and layout views by resource id and stores them in
 * the holder's img, txt and layout fields. unbind nulls the same three fields. findRequiredView
 * stops with the quoted field name if a view is missing.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SubjectRecyleAdapter$ViewHolder$$ViewBinder<T extends SubjectRecyleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainSubjectItemColumnsImage, "field 'img'");
    target.img = finder.castView(view, R.id.mainSubjectItemColumnsImage, "field 'img'");
    view = finder.findRequiredView(source, R.id.mainSubjectItemColumnsText, "field 'txt'");
    target.txt = finder.castView(view, R.id.mainSubjectItemColumnsText, "field 'txt'");
    view = finder.findRequiredView(source, R.id.mainSubjectItemColumnsLayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.mainSubjectItemColumnsLayout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
    target.layout = null;
  }
}
