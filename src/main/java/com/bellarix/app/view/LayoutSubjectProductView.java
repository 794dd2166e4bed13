/*
 * Builds a full-screen vertical layout with a tab strip on top and, below it, a ViewPager that
 * ignores touch. Nothing in this method links the strip to the pager or gives the pager pages, so
 * that has to happen elsewhere, through mySubjectProductTab and mySubjectProductPager.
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

public class LayoutSubjectProductView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        /******************************
         * root
         ******************************/
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        PagerSlidingTabStrip mainSubjectProductTab = new PagerSlidingTabStrip(context);
        mainSubjectProductTab.setId(R.id.mySubjectProductTab);
        // setShouldExpand makes the tabs share the strip's width equally instead of each taking
        // its text's width.
        mainSubjectProductTab.setShouldExpand(true);
        mainSubjectProductTab.setDividerColorResource(R.color.transparent);
        mainSubjectProductTab.setIndicatorHeight(viewUtils.convertPx(6));
        mainSubjectProductTab.setUnderlineHeight(viewUtils.convertPx(2));
        mainSubjectProductTab.setBackgroundColor(viewUtils.getColor(R.color.white));
        mainSubjectProductTab.setUnderlineColorResource(R.color.dividerColor);
        mainSubjectProductTab.setIndicatorColorResource(R.color.colorAccent);
        mainSubjectProductTab.setTextColorResource(R.color.blackText);
        // The text size goes through convertPx(28), so it scales with the screen in the same way
        // as the strip's heights.
        mainSubjectProductTab.setTextSize(viewUtils.convertPx(28));
        // A tab background of 0 means no drawable resource is set behind each tab.
        mainSubjectProductTab.setTabBackground(0);
        rootLayout.addView(mainSubjectProductTab, LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(100));

        // Pager ignores touch input so pages can't be swiped
        ViewPager pagerRecent = new ViewPager(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // Returning false from both methods means the pager neither handles nor intercepts
                // touches, so pages change only from code such as setCurrentItem, while views
                // inside a page still get their own touches.
                return false;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        pagerRecent.setId(R.id.mySubjectProductPager);
        // The pager gets full width and a wrap-content height (-2), placed below the strip.
        rootLayout.addView(pagerRecent, LinearLayout.LayoutParams.MATCH_PARENT, -2);
        return rootLayout;
    }
}
