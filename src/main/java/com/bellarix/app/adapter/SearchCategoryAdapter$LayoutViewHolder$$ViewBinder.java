/*
 * Binds the title text and the nested grid RecyclerView of a search-category row holder, and
 * clears both on unbind. castView needs the view at the grid id to be a RecyclerView, and a
 * missing id fails with the quoted field name.
 */
package com.bellarix.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SearchCategoryAdapter$LayoutViewHolder$$ViewBinder<T extends SearchCategoryAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchCategoryTitle, "field 'searchCategoryTitle'");
    target.searchCategoryTitle = finder.castView(view, R.id.searchCategoryTitle, "field 'searchCategoryTitle'");
    view = finder.findRequiredView(source, R.id.searchCategoryGrid, "field 'searchCategoryGrid'");
    target.searchCategoryGrid = finder.castView(view, R.id.searchCategoryGrid, "field 'searchCategoryGrid'");
  }

  @Override public void unbind(T target) {
    target.searchCategoryTitle = null;
    target.searchCategoryGrid = null;
  }
}
