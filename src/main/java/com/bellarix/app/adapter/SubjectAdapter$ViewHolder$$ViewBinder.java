/*
 * Fills the four view fields of SubjectAdapter.ViewHolder from a row view: the image, the name
 * text, the nested RecyclerView and the row layout. unbind sets all of them back to null. Each
 * view is found by id under the source and cast to its field's type.
 */
package com.bellarix.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SubjectAdapter$ViewHolder$$ViewBinder<T extends SubjectAdapter.ViewHolder >
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subjectItemImg, "field 'subjectItemImg'");
    target.subjectItemImg = finder.<ImageView>castView(view, R.id.subjectItemImg, "field 'subjectItemImg'");
    view = finder.findRequiredView(source, R.id.subjectItemText, "field 'subjectItemText'");
    target.subjectItemText = finder.<TextView>castView(view, R.id.subjectItemText, "field 'subjectItemText'");
    view = finder.findRequiredView(source, R.id.subjectItemRecyclerView, "field 'subjectItemRecyclerView'");
    target.subjectItemRecyclerView = finder.<RecyclerView>castView(view, R.id.subjectItemRecyclerView, "field 'subjectItemRecyclerView'");
    // The field is named subjectLayout while the id is subjectItemLayout. The message passed here
    // uses the field name, so a missing or mistyped view is reported as 'subjectLayout'.
    view = finder.findRequiredView(source, R.id.subjectItemLayout, "field 'subjectLayout'");
    target.subjectLayout = finder.<RelativeLayout>castView(view, R.id.subjectItemLayout, "field 'subjectLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views, including the nested
   * RecyclerView.
   */
  @Override public void unbind(T target) {
    target.subjectItemImg = null;
    target.subjectItemText = null;
    target.subjectItemRecyclerView = null;
    target.subjectLayout = null;
  }
}
