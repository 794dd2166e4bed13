/*
 * Connects a MyFavoriteAdapter.ViewHolder to its row views: bind finds three required views by id
 * in the source and casts each one into the holder field of the same name, and unbind sets those
 * same three fields back to null.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyFavoriteAdapter$ViewHolder$$ViewBinder<T extends MyFavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found before it is cast. The quoted field name is used in the error raised when a
   * required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myFavoriteProductImg, "field 'myFavoriteProductImg'");
    target.myFavoriteProductImg = finder.castView(view, R.id.myFavoriteProductImg, "field 'myFavoriteProductImg'");
    view = finder.findRequiredView(source, R.id.myFavoriteProductName, "field 'myFavoriteProductName'");
    target.myFavoriteProductName = finder.castView(view, R.id.myFavoriteProductName, "field 'myFavoriteProductName'");
    view = finder.findRequiredView(source, R.id.myFavoriteSubjectName, "field 'myFavoriteSubjectName'");
    target.myFavoriteSubjectName = finder.castView(view, R.id.myFavoriteSubjectName, "field 'myFavoriteSubjectName'");
  }

  @Override public void unbind(T target) {
    target.myFavoriteProductImg = null;
    target.myFavoriteProductName = null;
    target.myFavoriteSubjectName = null;
  }
}
