/*
 * Finds the category row's image, text and layout views by resource id and stores them in the
 * holder's img, txt and layout fields, then clears those fields again in unbind. The holder's
 * fields stay null until bind has run against the row view.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SubjectCategoryAdapter$LayoutViewHolder$$ViewBinder<T extends SubjectCategoryAdapter.LayoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not under source,
    // and castView then narrows the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.SubjectCategoryItemImage, "field 'img'");
    target.img = finder.castView(view, R.id.SubjectCategoryItemImage, "field 'img'");
    view = finder.findRequiredView(source, R.id.SubjectCategoryItemText, "field 'txt'");
    target.txt = finder.castView(view, R.id.SubjectCategoryItemText, "field 'txt'");
    view = finder.findRequiredView(source, R.id.SubjectCategoryItemLayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.SubjectCategoryItemLayout, "field 'layout'");
  }

  /**
   * Nulls the three fields that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
    target.layout = null;
  }
}
