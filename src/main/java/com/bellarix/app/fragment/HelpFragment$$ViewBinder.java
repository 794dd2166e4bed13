/*
 * Binds HelpFragment's required helpEdit view into its field on bind and clears the field on
 * unbind; findRequiredView throws if the layout lacks that id.
 */
package com.bellarix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.helpEdit, "field 'helpEdit'");
    target.helpEdit = finder.castView(view, R.id.helpEdit, "field 'helpEdit'");
  }

  @Override public void unbind(T target) {
    target.helpEdit = null;
  }
}
