/*
 * Finds the ten views of a two-product row by resource id, five for the left product and five for
 * the right, and stores them in the matching holder fields. unbind clears the same ten fields.
 * Each lookup goes through findRequiredView, so a row layout that lacks any of these ids stops the
 * binding at that field with its quoted description. castView then gives each view its field's
 * type, which is why the linear layouts, images, texts, recycler views and image buttons must
 * match what the holder declares.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SubjectProductProductAdapter$ViewHolder$$ViewBinder<T extends SubjectProductProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The left half is bound first. Its container, image, name, tag list and delete button all
    // come from the same source view.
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
    // The right half uses the same five steps with the right-side ids. Both halves must exist even
    // when the adapter later hides the right one.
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
   * Nulls every field that bind assigned, so the holder no longer holds the row's views.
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
