/*
 * Fills the three view fields of SearchCategoryItemRecylerAdapter.LayoutViewHolder from a row view
 * and clears them again. bind looks up each id under the source view, casts it to the field's type
 * and stores it. unbind sets all three fields back to null.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SearchCategoryItemRecylerAdapter$LayoutViewHolder$$ViewBinder<T extends SearchCategoryItemRecylerAdapter.LayoutViewHolder >
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchCategoryItemImage, "field 'img'");
    // Here the image is cast to a plain ImageView, which matches the holder's field type in this
    // adapter.
    target.img = finder.<ImageView>castView(view, R.id.searchCategoryItemImage, "field 'img'");
    view = finder.findRequiredView(source, R.id.searchCategoryItemText, "field 'txt'");
    target.txt = finder.<TextView>castView(view, R.id.searchCategoryItemText, "field 'txt'");
    view = finder.findRequiredView(source, R.id.searchCategoryItemLayout, "field 'layout'");
    target.layout = finder.<LinearLayout>castView(view, R.id.searchCategoryItemLayout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
    target.layout = null;
  }
}
