/*
 * Builds the message screen: a tab strip 100 units high over a pager that ignores touch. Because
 * of this, swiping never changes pages, and only the tabs or code select one. Both views get ids
 * so they can be found and connected after the layout is returned.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyMessageView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    LinearLayout layout = new LinearLayout(context);

    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(layoutParams);

    layout.setOrientation(LinearLayout.VERTICAL);

    PagerSlidingTabStrip myMessageTab = new PagerSlidingTabStrip(context);
    myMessageTab.setId(R.id.myMessageTab);
    myMessageTab.setShouldExpand(true);
    myMessageTab.setDividerColorResource(R.color.transparent);
    myMessageTab.setIndicatorHeight(vu.convertPx(6));
    myMessageTab.setUnderlineHeight(vu.convertPx(2));
    myMessageTab.setBackgroundColor(vu.getColor(R.color.white));
    myMessageTab.setUnderlineColorResource(R.color.dividerColor);
    myMessageTab.setIndicatorColorResource(R.color.colorAccent);
    myMessageTab.setTextColorResource(R.color.blackText);
    // PagerSlidingTabStrip takes text size in pixels, so the convertPx value is passed as is,
    // without a px2sp step.
    myMessageTab.setTextSize(vu.convertPx(28));
    myMessageTab.setTabBackground(0);
    layout.addView(myMessageTab, LinearLayout.LayoutParams.MATCH_PARENT, vu.convertPx(100));

    ViewPager myMessageViewPager = new ViewPager(context) {
      @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
          // disable scrolling
          return false;
        }

      @Override
        public boolean onTouchEvent(MotionEvent event) {
          // disable scrolling
          return false;
        }
    };
    myMessageViewPager.setId(R.id.myMessageViewPager);
    layout.addView(myMessageViewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    return layout;
  }

  
}
