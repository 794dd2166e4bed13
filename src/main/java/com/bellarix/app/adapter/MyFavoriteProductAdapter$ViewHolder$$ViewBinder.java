/*
 * Binds the ten views of one two-product favorites row, a left cell and a right cell, each with a
 * container, image, name, tag list and delete button, into the holder's fields. The holder's
 * constructor triggers bind, and unbind releases the same fields. Each lookup goes by resource id,
 * so the layout built for the row must contain all ten ids.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyFavoriteProductAdapter$ViewHolder$$ViewBinder<T extends MyFavoriteProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source and fails with the
   * quoted field description if it is absent, then castView converts the view to the field's
   * declared type and reports the same description if the type does not match. A missing or
   * mistyped view therefore stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productLeft, "field 'productLeft'");
    target.productLeft = finder.castView(view, R.id.productLeft, "field 'productLeft'");
    view = finder.findRequiredView(source, R.id.productLeftImg, "field 'productLeftImg'");
    target.productLeftImg = finder.castView(view, R.id.productLeftImg, "field 'productLeftImg'");
    view = finder.findRequiredView(source, R.id.productLeftName, "field 'productLeftName'");
    target.productLeftName = finder.castView(view, R.id.productLeftName, "field 'productLeftName'");
    view = finder.findRequiredView(source, R.id.productLeftRecyler, "field 'productLeftRecyler'");
    target.productLeftRecyler = finder.castView(view, R.id.productLeftRecyler, "field 'productLeftRecyler'");
    view = finder.findRequiredView(source, R.id.productLeftDeleteBtn, "field 'productLeftDeleteBtn'");
    target.productLeftDeleteBtn = finder.castView(view, R.id.productLeftDeleteBtn, "field 'productLeftDeleteBtn'");
    view = finder.findRequiredView(source, R.id.productRight, "field 'productRight'");
    target.productRight = finder.castView(view, R.id.productRight, "field 'productRight'");
    view = finder.findRequiredView(source, R.id.productRightImg, "field 'productRightImg'");
    target.productRightImg = finder.castView(view, R.id.productRightImg, "field 'productRightImg'");
    view = finder.findRequiredView(source, R.id.productRightName, "field 'productRightName'");
    target.productRightName = finder.castView(view, R.id.productRightName, "field 'productRightName'");
    view = finder.findRequiredView(source, R.id.productRightRecyler, "field 'productRightRecyler'");
    target.productRightRecyler = finder.castView(view, R.id.productRightRecyler, "field 'productRightRecyler'");
    view = finder.findRequiredView(source, R.id.productRightDeleteBtn, "field 'productRightDeleteBtn'");
    target.productRightDeleteBtn = finder.castView(view, R.id.productRightDeleteBtn, "field 'productRightDeleteBtn'");
  }

  /**
   * Clears every field bound above, so the holder no longer keeps the row's views referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.productLeft = null;
    target.productLeftImg = null;
    target.productLeftName = null;
    target.productLeftRecyler = null;
    target.productLeftDeleteBtn = null;
    target.productRight = null;
    target.productRightImg = null;
    target.productRightName = null;
    target.productRightRecyler = null;
    target.productRightDeleteBtn = null;
  }
}
