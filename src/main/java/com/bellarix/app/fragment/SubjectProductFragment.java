/*
 * Shows a subject's products and content in two swipeable tabs, with a search button in the app
 * bar. onCreate reads the subject id, tag id, search key, title and page type from the arguments.
 * initView then sets the app bar title and adds the search button. It builds a two-tab pager whose
 * adapter gets a bundle with the id, tag and key, opens the tab the page type picks, and keeps the
 * selected tab's text dark and the rest gray. hideOtherView and showOtherView switch the app bar
 * and tab strip together. onBackPressed in landscape passes the back press to each attached child
 * BaseFragment.
 */
package com.bellarix.app.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.adapter.MyMessageAdapter;
import com.bellarix.app.adapter.ViewPageInfo;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.ui.SearchActivity;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectProductView;

import java.util.List;

public class SubjectProductFragment extends BaseFragment {
    private static final String TAG = "SubjectProductFragment";

    /**
     * Page types choose the tab opened first. ARG_PAGE_TYPE_SEARCH matches neither branch in
     * initView, so it leaves the pager on its default item.
     */
    public static final int ARG_PAGE_TYPE_PRODUCT = 1;
    public static final int ARG_PAGE_TYPE_CONTENT = 2;
    public static final int ARG_PAGE_TYPE_SEARCH = 3;
    public static final String ARG_PAGE_TYPE = "pageType";
    public static final String ARG_SUBJECT_ID = "topicSubId";
    /**
     * This key carries subjectName, which initView passes on to the product list as its search
     * key.
     */
    public static final String ARG_SEARCH_KEY = "subjectName";
    public static final String ARG_SUBJECT_TAG_ID = "tagId";
    public static final String ARG_TITLE_NAME = "subjectTitle";
    private int topicSubId = 0;
    private int pageType;
    private String subjectName;
    private int tagId;
    private String subjectTitle;

    @Bind(R.id.mySubjectProductTab)
    PagerSlidingTabStrip mySubjectProductTab;
    @Bind(R.id.mySubjectProductPager)
    ViewPager mySubjectProductPager;
    private MyMessageAdapter adapter;
    private ImageButton searchBtn;

    /**
     * Packs every value into the argument Bundle, which Android keeps when it re-creates the
     * fragment. onCreate reads the values back with the same keys.
     */
    public static SubjectProductFragment newInstance(int topicSubId, String subjectName, int tagId, int pageType, String title) {
        SubjectProductFragment fragment = new SubjectProductFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SUBJECT_ID, topicSubId);
        args.putInt(ARG_SUBJECT_TAG_ID,tagId);
        args.putInt(ARG_PAGE_TYPE, pageType);
        args.putString(ARG_TITLE_NAME,title);
        args.putString(ARG_SEARCH_KEY, subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    public SubjectProductFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: ids 0, null strings, and pageType 0,
        // which selects neither tab in initView.
        if (getArguments() != null) {
            topicSubId = getArguments().getInt(ARG_SUBJECT_ID, 0);
            subjectName = getArguments().getString(ARG_SEARCH_KEY, null);
            subjectTitle = getArguments().getString(ARG_TITLE_NAME, null);
            tagId = getArguments().getInt(ARG_SUBJECT_TAG_ID, 0);
            // A missing page type falls back to the product tab.
            pageType = getArguments().getInt(ARG_PAGE_TYPE, ARG_PAGE_TYPE_PRODUCT);
        }
    }


    @Override
    protected View getLayoutView() {
        // The layout is built in code by LayoutSubjectProductView, and the bound tab strip and
        // pager come from it.
        return LayoutSubjectProductView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        Log.i(TAG, "initView: ==================" + subjectTitle);
        ((BaseActivity) getActivity()).setAppBarTitle(subjectTitle);
        //设置头部的搜索
        initSearchBtn();
        // The adapter gets the activity's support fragment manager and this fragment.
        // onBackPressed later asks it for the child fragments it holds.
        adapter = new MyMessageAdapter(getActivity(), getActivity().getSupportFragmentManager(), this);
        // The string array needs at least two entries. Tab 0 is the product list and tab 1 the
        // content list, and both the page-type branches and the colour code rely on that order.
        String[] tabTitles = getResources().getStringArray(R.array.mySubjectProductTab);
        adapter.addTab(new ViewPageInfo(tabTitles[0], SubjectProductProductFragment.class));
        adapter.addTab(new ViewPageInfo(tabTitles[1], SubjectProductContentFtagment.class));

        // The keys are SubjectProductProductFragment's own, so that class can read the ids and
        // search key from the bundle the adapter is given.
        Bundle bundle = new Bundle();
        bundle.putInt(SubjectProductProductFragment.PRODUCT_TOPICSUB_ID, topicSubId);
        bundle.putInt(SubjectProductProductFragment.PRODUCT_TAG_ID, tagId);
        bundle.putString(SubjectProductProductFragment.PRODUCT_SEARCH_KEY, subjectName);
        adapter.setBundle(bundle);

        mySubjectProductPager.setAdapter(adapter);
        // setViewPager builds the strip's tabs from the pager's adapter, so the adapter has to be
        // set on the pager first.
        mySubjectProductTab.setViewPager(mySubjectProductPager);

        if (pageType == ARG_PAGE_TYPE_PRODUCT) {
            mySubjectProductPager.setCurrentItem(0);
        } else if (pageType == ARG_PAGE_TYPE_CONTENT) {
            mySubjectProductPager.setCurrentItem(1);
        }

        // The selected tab is in blackText and the others in grayText1. This code expects the
        // strip's first child to be a LinearLayout of TextView tabs and starts with the pager's
        // current tab highlighted.
        final int selectedTextColor = getResources().getColor(R.color.blackText);
        final int unselectedTextColor = getResources().getColor(R.color.grayText1);
        // Example: pageType 2 makes currentItem 1, so tab 0 starts gray and tab 1 black.
        int currentItem = mySubjectProductPager.getCurrentItem();
        ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(0))
                .setTextColor(currentItem == 0 ? selectedTextColor : unselectedTextColor);
        ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(1))
                .setTextColor(currentItem == 1 ? selectedTextColor : unselectedTextColor);

        // The strip forwards the pager's page changes to this listener, so the colours follow both
        // swipes and tab taps.
        mySubjectProductTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab in the strip's row is recoloured, not just the old and new ones. The
                // loop's count therefore comes from the row's children, not from the adapter.
                int count = ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildCount();
                for (int i = 0; i < count; i++) {
                    ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(i))
                            .setTextColor(i == position ? selectedTextColor : unselectedTextColor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 给搜搜索按钮赋值
     */
    private void initSearchBtn() {
        // The button is wrapped in a small Fragment so that BaseActivity can host it in the
        // header's right slot. The button is only built when that fragment's onCreateView runs,
        // and searchBtn is set again each time.
        Fragment fragment = new Fragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                ViewUtils viewUtils = new ViewUtils(mContent);


                searchBtn = new ImageButton(mContent);
                // The button fills the header height and sits at the right, centred vertically,
                // with 16dp turned into pixels on each side and a transparent background.
                FrameLayout.LayoutParams searchBtnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                searchBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                searchBtn.setLayoutParams(searchBtnParams);
                searchBtn.setBackgroundResource(R.color.transparent);
                searchBtn.setImageResource(R.drawable.icon_search);
                searchBtn.setPadding(viewUtils.dip2px(16),0,viewUtils.dip2px(16),0);
                searchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //搜索事件跳转
                        Intent search = new Intent(mContent, SearchActivity.class);
                        // startActivity resolves to the header fragment's own method, because that
                        // is the innermost class that declares it.
                        startActivity(search);
                    }
                });

                return searchBtn;
            }
        };
        ((BaseActivity)mContent).setHeaderRightFragment(fragment);
    }


    @Override
    public void initData() {
    }

    /**
     * Hides the app bar and the tab strip together, leaving only the pager on screen.
     * showOtherView reverses both.
     */
    public void hideOtherView(){
        ((BaseActivity)getActivity()).hideAppBar();
        mySubjectProductTab.setVisibility(View.GONE);
    }
    public void showOtherView(){
        ((BaseActivity)getActivity()).showAppBar();
        mySubjectProductTab.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        boolean canBack;
        // In landscape each attached child BaseFragment gets the back press, their results are
        // ignored, and true is returned regardless. In portrait the result of BaseFragment's own
        // handling is returned.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            List<android.support.v4.app.Fragment> fragmentList = adapter.getFragments();
            for(android.support.v4.app.Fragment fragment : fragmentList){
                // The null and isAdded checks skip any slot in the adapter's list that holds no
                // attached BaseFragment.
                if(fragment != null && fragment.isAdded() && fragment instanceof BaseFragment){
                    ((BaseFragment)fragment).onBackPressed();
                }
            }
            canBack = true;
        } else {
            canBack = super.onBackPressed();
        }
        return canBack;
    }
}
