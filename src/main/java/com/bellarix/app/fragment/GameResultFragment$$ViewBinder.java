/*
 * Wires GameResultFragment's views: bind looks up three required views into its fields and routes
 * clicks on gameResultMyBtn and gameResultBtn to the fragment's onClick through debouncing
 * listeners, while unbind clears the three fields. findRequiredView throws when an id is missing,
 * so the layout must contain all four ids.
 */
package com.bellarix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class GameResultFragment$$ViewBinder<T extends GameResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gameResultIcon, "field 'gameResultIcon'");
    target.gameResultIcon = finder.castView(view, R.id.gameResultIcon, "field 'gameResultIcon'");
    view = finder.findRequiredView(source, R.id.gameResultMessage, "field 'gameResultMessage'");
    target.gameResultMessage = finder.castView(view, R.id.gameResultMessage, "field 'gameResultMessage'");
    view = finder.findRequiredView(source, R.id.gameResultMyBtn, "field 'gameResultMyBtn' and method 'onClick'");
    target.gameResultMyBtn = finder.castView(view, R.id.gameResultMyBtn, "field 'gameResultMyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gameResultBtn has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.gameResultBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.gameResultIcon = null;
    target.gameResultMessage = null;
    target.gameResultMyBtn = null;
  }
}
