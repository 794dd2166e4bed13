/*
 * Builds a full-screen vertical layout with a tab strip above a pager whose touch handling is
 * switched off. Pages therefore change only when code or the tab strip selects them, not by
 * swiping. Both views get ids so they can be found and wired to an adapter after the layout is
 * returned.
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

public class LayoutMyFavoriteView {

  public static View buildView(Context context) {
    ViewUtils vu;

    vu = new ViewUtils(context);

    LinearLayout layout = new LinearLayout(context);

    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(layoutParams);

    layout.setOrientation(LinearLayout.VERTICAL);

    PagerSlidingTabStrip mySubjectProductTab = new PagerSlidingTabStrip(context);
    mySubjectProductTab.setId(R.id.mySubjectProductTab);
    // The tabs share the strip's width equally instead of scrolling.
    mySubjectProductTab.setShouldExpand(true);
    mySubjectProductTab.setDividerColorResource(R.color.transparent);
    mySubjectProductTab.setIndicatorHeight(vu.convertPx(6));
    mySubjectProductTab.setUnderlineHeight(vu.convertPx(2));
    mySubjectProductTab.setBackgroundColor(vu.getColor(R.color.white));
    mySubjectProductTab.setUnderlineColorResource(R.color.dividerColor);
    mySubjectProductTab.setIndicatorColorResource(R.color.colorAccent);
    mySubjectProductTab.setTextColorResource(R.color.blackText);
    mySubjectProductTab.setTextSize(vu.convertPx(28));
    // Zero means the tabs get no background resource.
    mySubjectProductTab.setTabBackground(0);
    layout.addView(mySubjectProductTab, LinearLayout.LayoutParams.MATCH_PARENT, vu.convertPx(100));

    ViewPager mySubjectProductPager = new ViewPager(context) {
      // Returning false here and in onTouchEvent means the pager never claims a drag, so
      // horizontal swipes pass through without changing the page.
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
    mySubjectProductPager.setId(R.id.mySubjectProductPager);
    layout.addView(mySubjectProductPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    return layout;
  }

  
}
