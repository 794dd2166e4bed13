/*
 * Connects the five view fields of ContentDetailVideoHotAdapter.ViewHolder to the views with
 * matching ids inside one row, and clears them again. ButterKnife finds this class by its name
 * when the holder's constructor calls ButterKnife.bind, and then passes the row view as the
 * source.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentDetailVideoHotAdapter$ViewHolder$$ViewBinder<T extends ContentDetailVideoHotAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails if the id is missing from the source, and
   * castView fails if the view is not of the field's type; the quoted string names the field in
   * that error. The fields are filled in order, so a failure part way leaves the later fields
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentProductDetailHotItemProductImg, "field 'hotProductImg'");
    target.hotProductImg = (RatioImageView) finder.castView(view, R.id.contentProductDetailHotItemProductImg, "field 'hotProductImg'");
    view = finder.findRequiredView(source, R.id.contentProductDetailHotItemTitle, "field 'hotTitle'");
    target.hotTitle = (TextView) finder.castView(view, R.id.contentProductDetailHotItemTitle, "field 'hotTitle'");
    view = finder.findRequiredView(source, R.id.contentProductDetailHotItemText, "field 'hotText'");
    target.hotText = (TextView) finder.castView(view, R.id.contentProductDetailHotItemText, "field 'hotText'");
    view = finder.findRequiredView(source, R.id.contentProductDetailHotItemLayout, "field 'hotLayout'");
    target.hotLayout = (RelativeLayout) finder.castView(view, R.id.contentProductDetailHotItemLayout, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.contentProductDetailHotItemImg, "field 'hotImg'");
    target.hotImg = (CircleImageView) finder.castView(view, R.id.contentProductDetailHotItemImg, "field 'hotImg'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.hotProductImg = null;
    target.hotTitle = null;
    target.hotText = null;
    target.hotLayout = null;
    target.hotImg = null;
  }
}
