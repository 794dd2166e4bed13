/*
 * Binds MainActivity's single required view, the FragmentTabHost, after the base-class bindings,
 * and clears that field in unbind once the base class has unbound its own.
 */
package com.bellarix.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseKeyBackActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseKeyBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mainTabHost, "field 'mainTabHost'");
    target.mainTabHost = finder.castView(view, R.id.mainTabHost, "field 'mainTabHost'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mainTabHost = null;
  }
}
