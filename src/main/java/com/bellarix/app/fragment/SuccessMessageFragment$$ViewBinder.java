/*
 * Binds SuccessMessageFragment's two message TextViews and sends clicks on the success button to
 * its onClick. Each id is looked up as a required view. The button gets a debouncing listener,
 * which ignores repeated clicks until it enables itself again. unbind clears only the two text
 * fields and leaves the button's listener in place.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class SuccessMessageFragment$$ViewBinder<T extends SuccessMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.successMessage, "field 'successMessage'");
    target.successMessage = finder.castView(view, R.id.successMessage, "field 'successMessage'");
    view = finder.findRequiredView(source, R.id.successSubMessage, "field 'successSubMessage'");
    target.successSubMessage = finder.castView(view, R.id.successSubMessage, "field 'successSubMessage'");
    view = finder.findRequiredView(source, R.id.successMessageBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.successMessage = null;
    target.successSubMessage = null;
  }
}
