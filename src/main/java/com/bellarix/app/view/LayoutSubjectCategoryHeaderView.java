/*
 * Builds the header for the subject recommendation list: a vertical column with a full-width tab
 * strip, convertPx(100) tall, above a ViewPager. The two views get the IDs mySubjectProductTab and
 * mySubjectProductPager. This code does not link them, so the caller finds both by ID and connects
 * them.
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

public class LayoutSubjectCategoryHeaderView {
    //专题推荐Header
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        //tab
        PagerSlidingTabStrip categoryTab = new PagerSlidingTabStrip(context);
        categoryTab.setId(R.id.mySubjectProductTab);
        // setShouldExpand spreads the tabs evenly across the strip's full width, and the
        // transparent divider color hides the separators between tabs.
        categoryTab.setShouldExpand(true);
        categoryTab.setDividerColorResource(R.color.transparent);
        categoryTab.setIndicatorHeight(viewUtils.convertPx(6));
        categoryTab.setUnderlineHeight(viewUtils.convertPx(2));
        categoryTab.setBackgroundColor(viewUtils.getColor(R.color.white));
        categoryTab.setUnderlineColorResource(R.color.dividerColor);
        categoryTab.setIndicatorColorResource(R.color.colorAccent);
        categoryTab.setTextColorResource(R.color.blackText);
        categoryTab.setTextSize(viewUtils.convertPx(28));
        categoryTab.setTabBackground(0);
        rootLayout.addView(categoryTab, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(100));
        //ViewPager
        ViewPager subjectproductPager = new ViewPager(context){
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        subjectproductPager.setId(R.id.mySubjectProductPager);
        rootLayout.addView(subjectproductPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return rootLayout;
    }
}
