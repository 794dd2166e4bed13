/*
 * Binds the five views of one points-list row, the product image, name, description, point value
 * and progress bar, into MyIntegralAdapter.ViewHolder. Each field is found by resource id and then
 * cast to its declared type. The holder's constructor calls bind, and unbind clears the same
 * fields.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyIntegralAdapter$ViewHolder$$ViewBinder<T extends MyIntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the row, and
   * castView reports the same description if the view's type does not match its field. Either
   * failure stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myIntegralProductImg, "field 'myIntegralProductImg'");
    target.myIntegralProductImg = finder.castView(view, R.id.myIntegralProductImg, "field 'myIntegralProductImg'");
    view = finder.findRequiredView(source, R.id.myIntegralProductName, "field 'myIntegralProductName'");
    target.myIntegralProductName = finder.castView(view, R.id.myIntegralProductName, "field 'myIntegralProductName'");
    view = finder.findRequiredView(source, R.id.myIntegralProductDesc, "field 'myIntegralProductDesc'");
    target.myIntegralProductDesc = finder.castView(view, R.id.myIntegralProductDesc, "field 'myIntegralProductDesc'");
    view = finder.findRequiredView(source, R.id.myIntegralProductIntegral, "field 'myIntegralProductIntegral'");
    target.myIntegralProductIntegral = finder.castView(view, R.id.myIntegralProductIntegral, "field 'myIntegralProductIntegral'");
    view = finder.findRequiredView(source, R.id.myIntegralProductProgress, "field 'myIntegralProductProgress'");
    target.myIntegralProductProgress = finder.castView(view, R.id.myIntegralProductProgress, "field 'myIntegralProductProgress'");
  }

  /**
   * Clears all five fields so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.myIntegralProductImg = null;
    target.myIntegralProductName = null;
    target.myIntegralProductDesc = null;
    target.myIntegralProductIntegral = null;
    target.myIntegralProductProgress = null;
  }
}
