/*
 * Connects a MyIntegralFragment to its views. bind looks up each id in source, stores the points
 * TextView and the recommend ListView in the target, and routes list item clicks to onItemClick
 * and shop-button clicks to myOnClick. unbind clears the two fields again.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class MyIntegralFragment$$ViewBinder<T extends MyIntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myIntegralCurrent, "field 'myIntegralCurrent'");
    target.myIntegralCurrent = finder.castView(view, R.id.myIntegralCurrent, "field 'myIntegralCurrent'");
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.myIntegralRecommendList, "field 'myIntegralRecommendList' and method 'onItemClick'");
    target.myIntegralRecommendList = finder.castView(view, R.id.myIntegralRecommendList, "field 'myIntegralRecommendList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is forwarded; the clicked view and row id are dropped.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.myIntegralShopBtn, "method 'myOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // DebouncingOnClickListener filters rapid repeated taps, so myOnClick runs once per
          // burst.
          target.myOnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.myIntegralCurrent = null;
    target.myIntegralRecommendList = null;
  }
}
