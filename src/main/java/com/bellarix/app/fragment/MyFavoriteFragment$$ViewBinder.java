/*
 * Binds the two views MyFavoriteFragment marks with @Bind: bind finds the tab strip and the pager
 * by id in the source and casts them into the target's fields, and unbind sets both fields back to
 * null.
 */
package com.bellarix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;

public class MyFavoriteFragment$$ViewBinder<T extends com.bellarix.app.fragment.MyFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mySubjectProductTab, "field 'mySubjectProductTab'");
    target.mySubjectProductTab = finder.castView(view, R.id.mySubjectProductTab, "field 'mySubjectProductTab'");
    view = finder.findRequiredView(source, R.id.mySubjectProductPager, "field 'mySubjectProductPager'");
    target.mySubjectProductPager = finder.castView(view, R.id.mySubjectProductPager, "field 'mySubjectProductPager'");
  }

  @Override
  public void unbind(T target) {
    target.mySubjectProductTab = null;
    target.mySubjectProductPager = null;
  }
}
