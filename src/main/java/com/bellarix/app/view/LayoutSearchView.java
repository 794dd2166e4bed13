/*
 * Builds the search screen in code and returns its root, a vertical LinearLayout. Top to bottom it
 * holds a hidden app-bar header inflated from XML, a search bar with an input box and a close
 * button, a thin divider, and a content area. The content area holds a horizontal hot-search list
 * above a vertical category list. No adapters or listeners are attached here; callers find the
 * children by the resource IDs set on them and fill them in. All sizes come from one ViewUtils
 * built from the given context.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.SyLinearLayoutManager;

/***************************************
 * 功能描述：搜索页面
 *****************************************/

public class LayoutSearchView {

	/**
	 * Stateless factory: every call builds a new, independent view tree, so two calls never share
	 * views.
	 */
	@SuppressWarnings("deprecation")
	public static View buildView(Context context) {

	    ViewUtils viewUtils = new ViewUtils(context);
	    viewUtils.convertPx750(1);
	    // These scaled values are computed once and reused across several children, so changing
	    // one changes every view that uses it.
	    int padding1=viewUtils.convertPx750(12);
	    viewUtils.convertPx750(15);
        int padding2=viewUtils.convertPx750(24);
        int padding3=viewUtils.convertPx750(30);
        viewUtils.convertPx750(32);
        viewUtils.convertPx750(34);
        int height1=viewUtils.convertPx750(36);
        int margin1=viewUtils.convertPx750(42);
        viewUtils.convertPx(360);
	    
		LinearLayout father = new LinearLayout(context);
		{
			// The root uses plain ViewGroup.LayoutParams because the container it will be placed
			// in is not known here.
			father.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			father.setOrientation(LinearLayout.VERTICAL);
			//头布局
			View header = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
			{
			    // The header stays in the tree but is GONE, so it takes no space; callers can show
			    // it through the layoutHeader ID. It is inflated with a null root, so when it is
			    // added to the vertical LinearLayout it gets default params of full width and
			    // wrapped height.
			    header.setId(R.id.layoutHeader);
			    header.setVisibility(View.GONE);
			}
			father.addView(header);
			//搜索条
			RelativeLayout searchHeaderLayout = new RelativeLayout(context);
			{
			    searchHeaderLayout.setId(R.id.searchHeaderLayout);
			    RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,viewUtils.convertPx750(120));
			    searchHeaderLayout.setLayoutParams(params2);
			    searchHeaderLayout.setGravity(Gravity.CENTER);
			    // The top inset (padding3) is larger than the bottom one (padding1). Right padding
			    // is 0 because the close button's own margins space it from the edge.
			    searchHeaderLayout.setPadding(padding1, padding3, 0, padding1);
			    LinearLayout searchHeader= new LinearLayout(context);
			    {
			        RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,viewUtils.convertPx750(80));
	                // Filling the width up to the close button works even though the button is
	                // added later, because RelativeLayout resolves rules by ID at layout time. The
	                // ID set on closeBtn must therefore stay in sync with this rule.
	                params3.addRule(RelativeLayout.LEFT_OF, R.id.searchHeaderCloseBtn);
	                params3.addRule(RelativeLayout.CENTER_VERTICAL);
	                searchHeader.setLayoutParams(params3);
	                searchHeader.setOrientation(LinearLayout.HORIZONTAL);
	                searchHeader.setGravity(Gravity.CENTER_VERTICAL);
	                searchHeader.setBackgroundResource(R.drawable.search_header_bg);
	                ImageView searchImg= new ImageView(context);
	                {
	                    // The search icon is a square height1 on each side and sits padding1 from
	                    // the box's left edge.
	                    LinearLayout.LayoutParams params4=new LinearLayout.LayoutParams(height1,height1);
	                    params4.setMargins(padding1, 0, 0, 0);
	                    searchImg.setLayoutParams(params4);
	                    searchImg.setScaleType(ImageView.ScaleType.FIT_XY);
	                    searchImg.setImageResource(R.drawable.searchicon);
	                }
	                searchHeader.addView(searchImg);
	                EditText searchEdt= new EditText(context);
	                {
	                    searchEdt.setId(R.id.searchHeaderEdt);
	                    // The input fills all width left after the icon and the full height of the
	                    // box.
	                    LinearLayout.LayoutParams params5=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	                    searchEdt.setLayoutParams(params5);
	                    searchEdt.setPadding(padding1, 0, 0, 0);
	                    searchEdt.setHint(R.string.search_hint);
	                    searchEdt.setHintTextColor(viewUtils.getColor(R.color.grayText1));
	                    searchEdt.setTextSize(viewUtils.fontSize28);
	                    searchEdt.setTextColor(viewUtils.getColor(R.color.blackText));
	                    // Setting a plain colour replaces the EditText's default background, so
	                    // only the box's search_header_bg frames the field.
	                    searchEdt.setBackgroundColor(viewUtils.getColor(R.color.default_circle_indicator_page_color));
	                }
	                searchHeader.addView(searchEdt);
			    }
                searchHeaderLayout.addView(searchHeader);
                ImageButton closeBtn=new ImageButton(context);
                {
                    closeBtn.setId(R.id.searchHeaderCloseBtn);
                    // The close button is a 48 by 48 square. It is pinned to the right edge with
                    // 20 units of margin on both sides, and those margins set both its gap from
                    // the screen edge and its gap from the search box.
                    RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(viewUtils.convertPx750(48),viewUtils.convertPx750(48));
                    params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params4.addRule(RelativeLayout.CENTER_VERTICAL);
                    params4.setMargins(viewUtils.convertPx750(20), 0, viewUtils.convertPx750(20), 0);
                    closeBtn.setLayoutParams(params4);
                    // A transparent background removes the ImageButton's default button frame, so
                    // only the close icon is drawn.
                    closeBtn.setBackgroundResource(R.color.transparent);
                    closeBtn.setImageResource(R.drawable.icon_close);
                }
                searchHeaderLayout.addView(closeBtn);
			}
			father.addView(searchHeaderLayout);
			//分割线
			View grayLine=new View(context);
            {
                // This 2-unit-high strip coloured dividerColor separates the search bar from the
                // content below.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,viewUtils.convertPx750(2));
                params1.addRule(RelativeLayout.BELOW, R.id.searchHeaderLayout);
                grayLine.setLayoutParams(params1);
                grayLine.setBackgroundResource(R.color.dividerColor);
            }
            father.addView(grayLine);
			//主内容
			LinearLayout mainLayout=new LinearLayout(context);
			{
			    android.widget.LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			    mainLayout.setLayoutParams(params1);
			    mainLayout.setOrientation(LinearLayout.VERTICAL);
			    LinearLayout hotSearch=new LinearLayout(context);
			    {
			        android.widget.LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			        hotSearch.setLayoutParams(params2);
			        hotSearch.setOrientation(LinearLayout.VERTICAL);
			        hotSearch.setBackgroundColor(Color.WHITE);
			        // The same padding2 side inset is used by the category list below, so both
			        // sections line up horizontally.
			        hotSearch.setPadding(padding2, margin1, padding2, margin1);
			        TextView name=new TextView(context);
			        {
			            LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			            name.setLayoutParams(params3);
			            name.setTextColor(viewUtils.getColor(R.color.blackText));
                        name.setTextSize(viewUtils.fontSize32);
                        name.setText(R.string.searchHotSearch);
                        viewUtils.AddBold(name);
			        }
			        hotSearch.addView(name);
			        RecyclerView hotSearchRecyler=new RecyclerView(context);
			        {
			            hotSearchRecyler.setId(R.id.searchHotResyler);
			            // The height is fixed at 104 units, and the 42-unit top padding set below
			            // lies inside it. For example, 104 − 42 leaves 62 units of height for the
			            // horizontal items.
			            android.widget.LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,viewUtils.convertPx750(104));
			            hotSearchRecyler.setLayoutParams(params3);
			            SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
                        // Horizontal orientation makes the hot-search entries scroll sideways in
                        // one row.
                        careerManager.setOrientation(OrientationHelper.HORIZONTAL);
                        hotSearchRecyler.setLayoutManager(careerManager);
                        hotSearchRecyler.addItemDecoration(new DividerItemDecoration(context, 0, viewUtils.convertPx(0)));
                        hotSearchRecyler.setPadding(0, margin1, 0, 0);
			        }
			        hotSearch.addView(hotSearchRecyler);
			    }
			    mainLayout.addView(hotSearch);
			    RecyclerView searchCategoryRecyler=new RecyclerView(context);
			    {
			        searchCategoryRecyler.setId(R.id.searchCategoryRecyler);
			        LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			        params3.setMargins(0, viewUtils.convertPx750(14), 0, 0);
			        searchCategoryRecyler.setLayoutParams(params3);
			        // A staggered grid with a span count of 1 lays items out as a single vertical
			        // column.
			        searchCategoryRecyler.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
			        searchCategoryRecyler.addItemDecoration(new DividerItemDecoration(context, 1, viewUtils.convertPx(30)));
			        // The top padding is margin1 (42) while the sides and bottom are padding2
			        // (24), matching the spacing of the hot-search block above.
			        searchCategoryRecyler.setPadding(padding2, margin1, padding2, padding2);
			        searchCategoryRecyler.setBackgroundColor(viewUtils.getColor(R.color.white));
			    }
			    mainLayout.addView(searchCategoryRecyler);
			}
			father.addView(mainLayout);
		}
		return father;
	}

}
