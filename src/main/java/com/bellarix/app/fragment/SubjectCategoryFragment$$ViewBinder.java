/*
 * Binds the three required views of the subject category screen (tab strip, pager and category
 * list) into the fragment's fields. If any id is missing from the source, findRequiredView fails
 * during bind. unbind nulls all three fields, so the fragment no longer refers to the views once
 * they are released.
 */
package com.bellarix.app.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;

public class SubjectCategoryFragment$$ViewBinder<T extends SubjectCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SubjectCategoryTab, "field 'mySubjectCategoryTab'");
    target.mySubjectCategoryTab = finder.castView(view, R.id.SubjectCategoryTab, "field 'mySubjectCategoryTab'");
    view = finder.findRequiredView(source, R.id.SubjectCategoryPager, "field 'mySubjectCategoryPager'");
    target.mySubjectCategoryPager = finder.castView(view, R.id.SubjectCategoryPager, "field 'mySubjectCategoryPager'");
    view = finder.findRequiredView(source, R.id.SubjectCategoryRecyclerView, "field 'mySubjectCategoryRecyclerView'");
    target.mySubjectCategoryRecyclerView = finder.castView(view, R.id.SubjectCategoryRecyclerView, "field 'mySubjectCategoryRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mySubjectCategoryTab = null;
    target.mySubjectCategoryPager = null;
    target.mySubjectCategoryRecyclerView = null;
  }
}
