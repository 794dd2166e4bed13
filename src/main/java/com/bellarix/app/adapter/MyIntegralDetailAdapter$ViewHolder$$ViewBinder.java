/*
 * Fills the five view fields of a point-record row holder from a row view, and clears them again
 * in unbind. bind must run before the holder's fields are read, and after unbind they are all
 * null.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyIntegralDetailAdapter$ViewHolder$$ViewBinder<T extends MyIntegralDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout that lacks any of the five ids
   * fails here with the quoted field name instead of leaving a null field. castView then casts the
   * found view to the type declared on the holder field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myIntegralDetailProductImg, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.myIntegralDetailProductImg, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.myIntegralDetailProductName, "field 'productName'");
    target.productName = finder.castView(view, R.id.myIntegralDetailProductName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.myIntegralDetailDesc, "field 'desc'");
    target.desc = finder.castView(view, R.id.myIntegralDetailDesc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.myIntegralDetailTime, "field 'time'");
    target.time = finder.castView(view, R.id.myIntegralDetailTime, "field 'time'");
    view = finder.findRequiredView(source, R.id.myIntegralDetailPoint, "field 'point'");
    target.point = finder.castView(view, R.id.myIntegralDetailPoint, "field 'point'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.productImg = null;
    target.productName = null;
    target.desc = null;
    target.time = null;
    target.point = null;
  }
}
