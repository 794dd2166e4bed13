/*
 * Wires the four header views of a BaseActivity. bind looks up each view by id in the source and
 * casts it into the matching field. unbind clears those same fields.
 */
package com.bellarix.app.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so every layout used by a BaseActivity must
    // contain the toolbar and all three header views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.layout_header_back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.layout_header_back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.layout_header_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.layout_header_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.layout_header_title_bg, "field 'titleBg'");
    target.titleBg = finder.castView(view, R.id.layout_header_title_bg, "field 'titleBg'");
  }

  /**
   * Nulling the fields drops the activity's references to the header views after unbinding.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.backBtn = null;
    target.titleTv = null;
    target.titleBg = null;
  }
}
