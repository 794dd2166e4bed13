/*
 * Binds the tab strip and view pager of MyMessageFragment by id into the target's fields, failing
 * if either id is missing. unbind sets both fields back to null.
 */
package com.bellarix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;

public class MyMessageFragment$$ViewBinder<T extends MyMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myMessageTab, "field 'myMessageTab'");
    // castView returns the found view typed to the field, so each id must name a view of the
    // field's type.
    target.myMessageTab = finder.castView(view, R.id.myMessageTab, "field 'myMessageTab'");
    view = finder.findRequiredView(source, R.id.myMessageViewPager, "field 'myMessageViewPager'");
    target.myMessageViewPager = finder.castView(view, R.id.myMessageViewPager, "field 'myMessageViewPager'");
  }

  @Override public void unbind(T target) {
    target.myMessageTab = null;
    target.myMessageViewPager = null;
  }
}
