/*
 * Fills a SubjectProductFragment's tab strip and pager fields from its view, and clears them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind sets
 * both fields to null, so the target stops holding those views.
 */
package com.bellarix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;

public class SubjectProductFragment$$ViewBinder<T extends SubjectProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so both views
    // must exist in the built layout.
    view = finder.findRequiredView(source, R.id.mySubjectProductTab, "field 'mySubjectProductTab'");
    target.mySubjectProductTab = finder.castView(view, R.id.mySubjectProductTab, "field 'mySubjectProductTab'");
    view = finder.findRequiredView(source, R.id.mySubjectProductPager, "field 'mySubjectProductPager'");
    target.mySubjectProductPager = finder.castView(view, R.id.mySubjectProductPager, "field 'mySubjectProductPager'");
  }

  @Override public void unbind(T target) {
    target.mySubjectProductTab = null;
    target.mySubjectProductPager = null;
  }
}
