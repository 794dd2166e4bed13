/*
 * Binds the product detail text screen's views to the activity's fields and wires its click
 * handlers, after the base binder has handled the views it owns. bind looks up each view by id
 * through the finder and casts it into the matching field. For the section image, the section text
 * and the header back button, it also attaches a listener that forwards the tap to the activity's
 * onClick. unbind clears the same fields so the activity stops holding those views.
 */
package com.bellarix.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class ContentProductDetailTextActivity$$ViewBinder<T extends com.bellarix.app.ui.ContentProductDetailTextActivity> extends com.bellarix.app.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's own views are bound before this screen's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, citing the quoted description, when the id is absent, so every id
    // bound here must exist in the layout the activity builds.
    view = finder.findRequiredView(source, R.id.contentProductDetailTextName, "field 'contentProductDetailTextName'");
    target.contentProductDetailTextName = finder.castView(view, R.id.contentProductDetailTextName, "field 'contentProductDetailTextName'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextProductImg, "field 'contentProductDetailTextProductImg'");
    target.contentProductDetailTextProductImg = finder.castView(view, R.id.contentProductDetailTextProductImg, "field 'contentProductDetailTextProductImg'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextImgAndTextLayout, "field 'contentProductDetailTextImgAndTextLayout'");
    target.contentProductDetailTextImgAndTextLayout = finder.castView(view, R.id.contentProductDetailTextImgAndTextLayout, "field 'contentProductDetailTextImgAndTextLayout'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextImg, "field 'contentProductDetailTextImg' and method 'onClick'");
    target.contentProductDetailTextImg = finder.castView(view, R.id.contentProductDetailTextImg, "field 'contentProductDetailTextImg'");
    // The debouncing listener drops rapid repeat taps and then hands the view to onClick, which
    // tells the two section views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contentProductDetailTextText, "field 'contentProductDetailTextText' and method 'onClick'");
    target.contentProductDetailTextText = finder.castView(view, R.id.contentProductDetailTextText, "field 'contentProductDetailTextText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contentProductDetailTextRecycler, "field 'contentProductDetailTextRecycler'");
    target.contentProductDetailTextRecycler = finder.castView(view, R.id.contentProductDetailTextRecycler, "field 'contentProductDetailTextRecycler'");
    view = finder.findRequiredView(source, R.id.contentProductDetailTextHotShow, "field 'contentProductDetailTextHotShow'");
    target.contentProductDetailTextHotShow = finder.castView(view, R.id.contentProductDetailTextHotShow, "field 'contentProductDetailTextHotShow'");
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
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
    // Only the seven fields are reset to null here; the listeners attached in bind stay on their
    // views.
    super.unbind(target);

    target.contentProductDetailTextName = null;
    target.contentProductDetailTextProductImg = null;
    target.contentProductDetailTextImgAndTextLayout = null;
    target.contentProductDetailTextImg = null;
    target.contentProductDetailTextText = null;
    target.contentProductDetailTextRecycler = null;
    target.contentProductDetailTextHotShow = null;
  }
}
