/*
 * Connects the icon, text and container fields of ContentRecyclerViewAdapter.LayoutViewHolder to
 * the views with matching ids in one column item, and clears them in unbind.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentRecyclerViewAdapter$LayoutViewHolder$$ViewBinder<T extends ContentRecyclerViewAdapter.LayoutViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist under its id and match the field's type, or the lookup fails with a
   * message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainContentColumnImg, "field 'img'");
    target.img = (CircleImageView) finder.castView(view, R.id.mainContentColumnImg, "field 'img'");
    view = finder.findRequiredView(source, R.id.mainContentColumnText, "field 'txt'");
    target.txt = (TextView) finder.castView(view, R.id.mainContentColumnText, "field 'txt'");
    view = finder.findRequiredView(source, R.id.mainContentColumnsLayout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.mainContentColumnsLayout, "field 'layout'");
  }

  /**
   * Drops the holder's references to the item's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
    target.layout = null;
  }
}
