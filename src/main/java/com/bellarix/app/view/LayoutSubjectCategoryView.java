/*
 * Builds the subject category page as one vertical column: a sideways-scrolling RecyclerView
 * strip, a tab strip, a 14-tall colored band, then a ViewPager. The recycler, the tab strip and
 * the pager get IDs, so the calling screen can set an adapter, link the tabs to the pager and
 * choose pages. None of that happens here. The pager ignores touch, so its pages change only from
 * code.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.SyLinearLayoutManager;

public class LayoutSubjectCategoryView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        viewUtils.convertPx750(10);
        // paddingView, 30 in convertPx750 units, pads all four sides of the recycler strip.
        int paddingView = viewUtils.convertPx750(30);
        viewUtils.convertPx750(36);
        viewUtils.convertPx750(72);
        viewUtils.convertPx750(120);
        viewUtils.convertPx750(140);
        viewUtils.convertPx750(180);
        viewUtils.convertPx750(200);

        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        //RecyclerView
        RecyclerView recyler = new RecyclerView(context);
        recyler.setId(R.id.SubjectCategoryRecyclerView);
        LinearLayout.LayoutParams recylerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin of 14 leaves a gap between the white recycler strip and the tab strip.
        recylerParams.setMargins(0,0,0,viewUtils.convertPx750(14));
        recyler.setLayoutParams(recylerParams);
        // The manager is set to horizontal before it is attached, so the category cells scroll
        // sideways in a single row. The item decoration is given convertPx(10).
        SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
        careerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyler.setLayoutManager(careerManager);
        recyler.addItemDecoration(new DividerItemDecoration(context, 0, viewUtils.convertPx(10)));
        recyler.setPadding(paddingView, paddingView, paddingView, paddingView);
        recyler.setBackgroundColor(Color.WHITE);
        rootLayout.addView(recyler);
        //tab
        PagerSlidingTabStrip circleTab = new PagerSlidingTabStrip(context);
        circleTab.setId(R.id.SubjectCategoryTab);
        // The tab styling matches the header view: expanded tabs, transparent dividers, a 6-tall
        // accent indicator over a 2-tall underline, a white background, and text size 28 through
        // convertPx.
        circleTab.setShouldExpand(true);
        circleTab.setDividerColorResource(R.color.transparent);
        circleTab.setIndicatorHeight(viewUtils.convertPx(6));
        circleTab.setUnderlineHeight(viewUtils.convertPx(2));
        circleTab.setBackgroundColor(viewUtils.getColor(R.color.white));
        circleTab.setUnderlineColorResource(R.color.dividerColor);
        circleTab.setIndicatorColorResource(R.color.colorAccent);
        circleTab.setTextColorResource(R.color.blackText);
        circleTab.setTextSize(viewUtils.convertPx(28));
        circleTab.setTabBackground(0);
        rootLayout.addView(circleTab, ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(100));
        //底部分隔线
        LinearLayout line = new LinearLayout(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx750(14));
        line.setLayoutParams(dividerParams);
        line.setBackgroundColor(viewUtils.getColor(R.color.vpi__background_holo_light));
        rootLayout.addView(line);
        //ViewPager
        ViewPager categoryPager = new ViewPager(context){
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        categoryPager.setId(R.id.SubjectCategoryPager);
        rootLayout.addView(categoryPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return rootLayout;
    }
}
