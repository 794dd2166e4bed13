/*
 * Connects the settings screen's views to its fragment. bind looks up two required text views and
 * stores them in the fragment's fields. It then finds five required rows or buttons and routes a
 * click on any of them to the fragment's single onClick, which picks the action by view id. unbind
 * clears only the two stored fields; the click listeners stay on their views.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // member being bound in that failure. castView then converts the view to the field's TextView
    // type.
    view = finder.findRequiredView(source, R.id.settingClearCache, "field 'settingClearCache'");
    target.settingClearCache = finder.castView(view, R.id.settingClearCache, "field 'settingClearCache'");
    view = finder.findRequiredView(source, R.id.settingAbout, "field 'settingAbout'");
    target.settingAbout = finder.castView(view, R.id.settingAbout, "field 'settingAbout'");
    view = finder.findRequiredView(source, R.id.settingUserInfoItem, "method 'onClick'");
    // The debouncing listener ignores a further click that arrives before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingHelpItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingClearCacheItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingAboutItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingLogoutBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The five click targets were never stored on the target, so only these two references exist to
   * clear.
   */
  @Override public void unbind(T target) {
    target.settingClearCache = null;
    target.settingAbout = null;
  }
}
