/*
 * Adds to BaseActivity's header binding a click listener on the back button that calls onBack; the
 * debouncing listener ignores repeated taps that come in quick succession. unbind only clears what
 * the parent bound.
 */
package com.bellarix.app.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class BaseKeyBackActivity$$ViewBinder<T extends BaseKeyBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the header fields are set before the listener is attached.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_header_back_btn, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBack();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    
  }
}
