/*
 * Builds a titled, horizontally scrolling strip: a bold TextView title, R.id.searchCategoryTitle,
 * above a RecyclerView, R.id.searchCategoryGrid, laid out by a horizontal SyLinearLayoutManager.
 * No title text or adapter is set here, so the strip shows no items until an adapter is attached
 * to the RecyclerView found by its id. The root carries AbsListView params so the whole section
 * can serve as an item of a list or grid.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.SyLinearLayoutManager;

public class LayoutSearchCategoryView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        viewUtils.convertPx750(24);
        // padding becomes the RecyclerView's top padding, the gap between the title and the items,
        // in convertPx750 units.
        int padding = viewUtils.convertPx750(42);

        // 推荐栏目布局
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        {
            // 热门分类布局
            LinearLayout hotCategoryLayout = new LinearLayout(context);
            LinearLayout.LayoutParams hotCategoryLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hotCategoryLayout.setLayoutParams(hotCategoryLayoutParams);
            hotCategoryLayout.setOrientation(LinearLayout.VERTICAL);

            {
                // 标题栏目布局
                LinearLayout hotCategoryTitleLayout = new LinearLayout(context);
                LinearLayout.LayoutParams hotCategoryTitleLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                hotCategoryTitleLayout.setLayoutParams(hotCategoryTitleLayoutParams);
                {
                    // 栏目标题
                    TextView hotCategoryTitle = new TextView(context);
                    hotCategoryTitle.setId(R.id.searchCategoryTitle);
                    LinearLayout.LayoutParams hotCategoryTitleParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    hotCategoryTitle.setLayoutParams(hotCategoryTitleParams);
                    hotCategoryTitle.setTextSize(viewUtils.fontSize32);
                    hotCategoryTitle.setTextColor(viewUtils.getColor(R.color.blackText));
                    viewUtils.AddBold(hotCategoryTitle);
                    hotCategoryTitleLayout.addView(hotCategoryTitle);
                }
                hotCategoryLayout.addView(hotCategoryTitleLayout);
            }
            {
                // 栏目列表
                RecyclerView hotCategoryGrid = new RecyclerView(context);
                    hotCategoryGrid.setId(R.id.searchCategoryGrid);
                    LinearLayout.LayoutParams hotCategoryGridViewParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,  viewUtils.convertPx750(183));
                    hotCategoryGrid.setLayoutParams(hotCategoryGridViewParams);
                SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
                // Horizontal orientation makes the items line up and scroll sideways. The constant
                // is read through SyLinearLayoutManager.
                careerManager.setOrientation(SyLinearLayoutManager.HORIZONTAL);

                hotCategoryGrid.setLayoutManager(careerManager);
                // The decoration is attached when the strip is built, before any adapter, so it
                // takes part in laying out every item bound later.
                hotCategoryGrid.addItemDecoration(new DividerItemDecoration(context, 0, viewUtils.convertPx(0)));
                hotCategoryGrid.setPadding(0,padding,0,0);


                hotCategoryLayout.addView(hotCategoryGrid);
            }
            rootLayout.addView(hotCategoryLayout);
        }
        return rootLayout;
    }
}
