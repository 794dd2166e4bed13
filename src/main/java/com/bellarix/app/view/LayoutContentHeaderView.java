/*
 * Builds, in code rather than XML, the header placed above a content list: a vertical stack
 * holding an image slider banner with a page indicator laid over its bottom edge, followed by a
 * white, fixed-height column section with a bold title and a horizontally scrolling RecyclerView.
 * The one static method creates every view new from the given Context on each call and returns the
 * root, keeping no state between calls. The slider and the RecyclerView get resource ids, so they
 * can be found with findViewById inside the returned tree and filled with data afterwards.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutContentHeaderView {

    /**
     * Returns a new, unattached view tree; every pixel size comes from a ViewUtils built on the
     * same Context, so sizes change only as that helper's conversions do.
     */
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // One value, converted from 36, serves as all four paddings of the column section and as
        // the RecyclerView's top padding, so changing it moves the title and the list together.
        int appText22Padding = viewUtils.convertPx750(36);
        // Banner height; it goes through convertPx, not convertPx750 like the other sizes in this
        // method.
        int headHeight = viewUtils.convertPx(360);
        // Overall  layout
        LinearLayout headerLayout = new LinearLayout(context);
        // The root gets AbsListView.LayoutParams, the type a ListView or GridView needs for a
        // header view; full width, with its height wrapping the banner and the column section.
        AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(headerLayoutParams);
        headerLayout.setOrientation(LinearLayout.VERTICAL);


        // Banner layout
        {
            RelativeLayout bannerLayout = new RelativeLayout(context);
            AbsListView.LayoutParams bannerLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            bannerLayout.setLayoutParams(bannerLayoutParams);

            {
                {
                    SliderLayout sliderLayout = new SliderLayout(context);
                    sliderLayout.setId(R.id.mainContentSlider);
                    // Only the slider has an explicit height and the banner wraps it, so
                    // headHeight decides the height of the whole banner strip.
                    RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headHeight);
                    sliderLayout.setLayoutParams(sliderLayoutParams);
                    bannerLayout.addView(sliderLayout);
                }
                {  // banner indicator
                    // Inflating with a null root drops the layout params declared on the XML root
                    // element, which is why params are built and set by hand right after.
                    View bottomIndicatorView = LayoutInflater.from(context).inflate(R.layout.app_indicator, null);
                    RelativeLayout.LayoutParams bottomIndicatorViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // ALIGN_PARENT_BOTTOM lays the indicator over the lower edge of the slider
                    // rather than below it, since both are children of the same RelativeLayout;
                    // the bottom padding lifts its content off that edge.
                    bottomIndicatorViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    bottomIndicatorView.setPadding(0, 0, 0, viewUtils.convertPx750(20));
                    bottomIndicatorView.setLayoutParams(bottomIndicatorViewParams);
                    bannerLayout.addView(bottomIndicatorView);
                }
            }
            headerLayout.addView(bannerLayout);
        }




        // Column Layout
        {
            LinearLayout columnLayout = new LinearLayout(context);
            // The section has a fixed height instead of wrapping, so the title, the list and the
            // paddings must fit inside it; taller content does not make the section grow.
            LinearLayout.LayoutParams columnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(285));
            columnLayoutParams.setMargins(0, viewUtils.convertPx750(14), 0, 0);
            columnLayout.setLayoutParams(columnLayoutParams);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            columnLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
            columnLayout.setPadding(appText22Padding, appText22Padding, appText22Padding, appText22Padding);

            // title 专栏'精选‘ layout
            {
                LinearLayout titleLayout = new LinearLayout(context);
                LinearLayout.LayoutParams mainContentColumnTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleLayout.setLayoutParams(mainContentColumnTitleLayoutParams);


                {
                    TextView titleText = new TextView(context);
                    LinearLayout.LayoutParams mainContentColumnTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    titleText.setLayoutParams(mainContentColumnTextLayoutParams);
                    titleText.setTextSize(viewUtils.fontSize32);
                    titleText.setTextColor(viewUtils.getColor(R.color.blackText));
                    titleText.setText(R.string.column_title);
                    viewUtils.AddBold(titleText);
                    titleLayout.addView(titleText);
                }
                columnLayout.addView(titleLayout);
            }


            // details 精选的 recyclerview
            {
                RecyclerView detailListView = new RecyclerView(context);
                detailListView.setId(R.id.mainContentRecyleView);
                LinearLayout.LayoutParams detailListViewParams = new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                detailListView.setLayoutParams(detailListViewParams);
                {
                    // One span with HORIZONTAL orientation gives a single row of items that
                    // scrolls sideways, not a grid.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                    detailListView.setLayoutManager(staggeredGridLayoutManager);

                }
                {
                    // orientation 0 = horizontal
                    DividerItemDecoration decoration = new DividerItemDecoration(context, 0, viewUtils.convertPx750(40));
                    // DividerItemDecoration has no import, so by Java's rules it resolves to a
                    // class in this package; it gets the Context, orientation 0 and a converted 40
                    // as its third argument.
                    detailListView.addItemDecoration(decoration);
                }

                // This top padding separates the list from the title above it, using the same
                // converted 36 as the section padding.
                detailListView.setPadding(0, appText22Padding, 0, 0);
                columnLayout.addView(detailListView);
            }
            headerLayout.addView(columnLayout);
        }
        return headerLayout;

    }
}
