/*
 * Connects the ten view fields of IntegralShopAdapter.ViewHolder to the views with matching ids in
 * one row: five for the left product cell and five for the right. It also clears them in unbind.
 * Each pair of statements first looks up a view by id and then casts it to the field's type.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class IntegralShopAdapter$ViewHolder$$ViewBinder<T extends IntegralShopAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups cover the left cell first, in this order: container, image, name, points and
   * quantity. The right cell follows in the same order. Every view is required: a missing id or a
   * wrong type fails with a message naming the field, and the fields after that point stay unset.
   * Both cells are always looked up, even though the adapter may hide the right one later, so the
   * row layout must always contain both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integralProductLeft, "field 'integralProductLeft'");
    target.integralProductLeft = (LinearLayout) finder.castView(view, R.id.integralProductLeft, "field 'integralProductLeft'");
    view = finder.findRequiredView(source, R.id.integralProductLeftImg, "field 'integralProductLeftImg'");
    target.integralProductLeftImg = (ImageView) finder.castView(view, R.id.integralProductLeftImg, "field 'integralProductLeftImg'");
    view = finder.findRequiredView(source, R.id.integralProductLeftName, "field 'integralProductLeftName'");
    target.integralProductLeftName = (TextView) finder.castView(view, R.id.integralProductLeftName, "field 'integralProductLeftName'");
    view = finder.findRequiredView(source, R.id.integralProductLeftIntegral, "field 'integralProductLeftIntegral'");
    target.integralProductLeftIntegral = (TextView) finder.castView(view, R.id.integralProductLeftIntegral, "field 'integralProductLeftIntegral'");
    view = finder.findRequiredView(source, R.id.integralProductLeftQuantity, "field 'integralProductLeftQuantity'");
    target.integralProductLeftQuantity = (TextView) finder.castView(view, R.id.integralProductLeftQuantity, "field 'integralProductLeftQuantity'");
    view = finder.findRequiredView(source, R.id.integralProductRight, "field 'integralProductRight'");
    target.integralProductRight = (LinearLayout) finder.castView(view, R.id.integralProductRight, "field 'integralProductRight'");
    view = finder.findRequiredView(source, R.id.integralProductRightImg, "field 'integralProductRightImg'");
    target.integralProductRightImg = (ImageView) finder.castView(view, R.id.integralProductRightImg, "field 'integralProductRightImg'");
    view = finder.findRequiredView(source, R.id.integralProductRightName, "field 'integralProductRightName'");
    target.integralProductRightName = (TextView) finder.castView(view, R.id.integralProductRightName, "field 'integralProductRightName'");
    view = finder.findRequiredView(source, R.id.integralProductRightIntegral, "field 'integralProductRightIntegral'");
    target.integralProductRightIntegral = (TextView) finder.castView(view, R.id.integralProductRightIntegral, "field 'integralProductRightIntegral'");
    view = finder.findRequiredView(source, R.id.integralProductRightQuantity, "field 'integralProductRightQuantity'");
    target.integralProductRightQuantity = (TextView) finder.castView(view, R.id.integralProductRightQuantity, "field 'integralProductRightQuantity'");
  }

  /**
   * Nulls all ten fields so the holder no longer refers to the row's views; it does not undo the
   * visibility, tags or listeners that the adapter set.
   */
  @Override public void unbind(T target) {
    target.integralProductLeft = null;
    target.integralProductLeftImg = null;
    target.integralProductLeftName = null;
    target.integralProductLeftIntegral = null;
    target.integralProductLeftQuantity = null;
    target.integralProductRight = null;
    target.integralProductRightImg = null;
    target.integralProductRightName = null;
    target.integralProductRightIntegral = null;
    target.integralProductRightQuantity = null;
  }
}
