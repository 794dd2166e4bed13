/*
 * Wires the views of the video product detail screen into the activity's fields and routes three
 * of them to its click handler, after the base binder has done its own binding. bind looks up each
 * required view by resource id, casts it into the matching field, and gives the section icon, the
 * section title and the header back button a debouncing listener that forwards to the activity's
 * single onClick. unbind first lets the base class release its views, then nulls the eight view
 * fields so the activity holds no views after unbinding.
 */
package com.bellarix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseActivity$$ViewBinder;
import com.bellarix.app.widget.CustomerScrollView;
import com.bellarix.app.widget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentProductDetailVideoActivity$$ViewBinder<T extends ContentProductDetailVideoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first so the fields declared on the base activity are set before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView raises an error if the id is not in the inflated layout; the last argument
    // describes the binding and appears in that error's message.
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoContent, "field 'contentProductDetailContent'");
    target.contentProductDetailContent = finder.castView(view, R.id.contentProductDetailVideoContent, "field 'contentProductDetailContent'");
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoLayout, "field 'contentProductDetailVideoLayout'");
    target.contentProductDetailVideoLayout = finder.castView(view, R.id.contentProductDetailVideoLayout, "field 'contentProductDetailVideoLayout'");
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoName, "field 'contentProductDetailName'");
    target.contentProductDetailName = finder.castView(view, R.id.contentProductDetailVideoName, "field 'contentProductDetailName'");
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoRecycler, "field 'contentProductDetailRecycler'");
    target.contentProductDetailRecycler = finder.castView(view, R.id.contentProductDetailVideoRecycler, "field 'contentProductDetailRecycler'");
    // The description names both the field and the method because this one view is stored in a
    // field and also wired to onClick.
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoImg, "field 'contentProductDetailImg' and method 'onClick'");
    target.contentProductDetailImg = finder.castView(view, R.id.contentProductDetailVideoImg, "field 'contentProductDetailImg'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on the icon does not open the column page twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoTitle, "field 'contentProductDetailTitle' and method 'onClick'");
    target.contentProductDetailTitle = finder.castView(view, R.id.contentProductDetailVideoTitle, "field 'contentProductDetailTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoHot, "field 'contentProductDetailHot'");
    target.contentProductDetailHot = finder.castView(view, R.id.contentProductDetailVideoHot, "field 'contentProductDetailHot'");
    view = finder.findRequiredView(source, R.id.contentProductDetailVideoHotShow, "field 'contentProductDetailHotShow'");
    target.contentProductDetailHotShow = finder.castView(view, R.id.contentProductDetailVideoHotShow, "field 'contentProductDetailHotShow'");
    // The back button is bound only for its click, so no field receives it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.layout_header_back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields after unbinding lets the views be collected while the activity object
    // lives on.
    target.contentProductDetailContent = null;
    target.contentProductDetailVideoLayout = null;
    target.contentProductDetailName = null;
    target.contentProductDetailRecycler = null;
    target.contentProductDetailImg = null;
    target.contentProductDetailTitle = null;
    target.contentProductDetailHot = null;
    target.contentProductDetailHotShow = null;
  }
}
