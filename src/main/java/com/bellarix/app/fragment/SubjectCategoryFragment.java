/*
 * Topic screen with two tabs, products and contents, in a ViewPager under a PagerSlidingTabStrip,
 * plus a RecyclerView of subcategories loaded from the API. onCreate reads the topic id and name
 * from the arguments. initView uses them to set the title, search button, tabs and tab colors, and
 * initData then requests the subcategory list. The content tab calls hideOtherView and
 * showOtherView when the screen rotates. In landscape, back presses are passed down to the tab
 * fragments instead of leaving the screen.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.adapter.MyMessageAdapter;
import com.bellarix.app.adapter.SubjectCategoryAdapter;
import com.bellarix.app.adapter.ViewPageInfo;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.SubjectCategoryResult;
import com.bellarix.app.bean.SubjectCategoryResultItem;
import com.bellarix.app.view.LayoutSubjectCategoryView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SubjectCategoryFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.SubjectCategoryTab) PagerSlidingTabStrip mySubjectCategoryTab;
    @Bind(R.id.SubjectCategoryPager) ViewPager mySubjectCategoryPager;
    @Bind(R.id.SubjectCategoryRecyclerView) RecyclerView mySubjectCategoryRecyclerView;

    private MyMessageAdapter adapter;
    private SubjectCategoryAdapter categoryAdapter;
    private int topicId;
    private String topicName;

    /**
     * The content tab reads TOPIC_ID from its own arguments, so these keys must match on both
     * sides.
     */
    public static String TOPIC_ID="topicId";
    public static String TOPIC_NAME="topicName";
    /**
     * An instance method, so the caller needs an existing fragment. It returns a new fragment, not
     * this one.
     */
    public SubjectCategoryFragment newInstance(int topicId,String topicName) {
        SubjectCategoryFragment fragment = new SubjectCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(TOPIC_ID, topicId);
        args.putString(TOPIC_NAME,topicName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, topicId stays 0 and topicName stays null.
        if (getArguments()!= null){
            topicId = getArguments().getInt(TOPIC_ID);
            topicName = getArguments().getString(TOPIC_NAME);
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutSubjectCategoryView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {

        ((BaseActivity)getActivity()).setAppBarTitle(topicName);

        initSearchBtn();

        adapter = new MyMessageAdapter(getActivity(),getActivity().getSupportFragmentManager(),this);
        // The topic id goes under TOPIC_ID, the same key SubjectCategoryContentFtagment reads in
        // initView.
        Bundle bundle = new Bundle();
        bundle.putInt(TOPIC_ID,topicId);
        adapter.setBundle(bundle);
        // The title array needs at least two entries. Index 0 labels the product tab and index 1
        // the content tab, matching the order in which the tabs are added to the pager.
        String[] tabTitles = getResources().getStringArray(R.array.mySubjectProductTab);
        adapter.addTab(new ViewPageInfo(tabTitles[0], SubjectCategoryProductFragment.class));
        adapter.addTab(new ViewPageInfo(tabTitles[1],SubjectCategoryContentFtagment.class));

        categoryAdapter = new SubjectCategoryAdapter((Activity) mContent,this);
        mySubjectCategoryRecyclerView.setAdapter(categoryAdapter);


        mySubjectCategoryPager.setAdapter(adapter);
        mySubjectCategoryTab.setViewPager(mySubjectCategoryPager);
        // Colors are read once. The first tab starts in selectedTextColor and the second in
        // unselectedTextColor.
        final int selectedTextColor = getResources().getColor(R.color.blackText);
        final int unselectedTextColor= getResources().getColor(R.color.grayText1);
        ((TextView) ((LinearLayout) mySubjectCategoryTab.getChildAt(0)).getChildAt(0)).setTextColor(selectedTextColor);
        ((TextView) ((LinearLayout) mySubjectCategoryTab.getChildAt(0)).getChildAt(1)).setTextColor(unselectedTextColor);
        // The listener is set on the strip rather than the pager, because setViewPager installs
        // the strip's own listener on the pager and the strip forwards page events from it.
        mySubjectCategoryTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
            @Override
            public void onPageSelected(int position) {
                // Every tab is recolored on each selection: the selected one gets selectedTextColor,
                // all others unselectedTextColor.
                int count = ((LinearLayout) mySubjectCategoryTab.getChildAt(0)).getChildCount();
                for (int i = 0; i < count; i++) {
                    ((TextView) ((LinearLayout) mySubjectCategoryTab.getChildAt(0)).getChildAt(i)).setTextColor(i == position ? selectedTextColor : unselectedTextColor);
                }
            }
        });
    }

    private void initSearchBtn() {
        ((BaseActivity) mContent).setHeaderRightFragment(new MainContentFragment.SearchBtnFragment());
    }

    @Override
    public void initData() {
        requestData();
    }


    private void requestData() {
        // Only an id of -1 skips the request; a missing argument leaves 0, which is still
        // requested.
        if (topicId!=-1)
            API.getSubjectCategoryList(topicId,mHeaderHandler);
    }


    protected ApiAsyncHttpResponseHandler<SubjectCategoryResult> mHeaderHandler =
            new ApiAsyncHttpResponseHandler<SubjectCategoryResult>() {

                @Override
                public void onSuccessResponse(SubjectCategoryResult response) {
                    List<SubjectCategoryResultItem> resultItem = response.getResultValue();
                    // Subcategories are applied only while the fragment is attached; otherwise the
                    // response is dropped.
                    if (isAdded()) {
                        categoryAdapter.setList(resultItem);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                    ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
                }
            };

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the content tab when it turns to landscape, leaving only the pager on screen for
     * full-screen video.
     */
    public void hideOtherView() {
        ((BaseActivity) getActivity()).hideAppBar();
        mySubjectCategoryTab.setVisibility(View.GONE);
        mySubjectCategoryRecyclerView.setVisibility(View.GONE);
    }

    public void showOtherView() {
        ((BaseActivity) getActivity()).showAppBar();
        mySubjectCategoryTab.setVisibility(View.VISIBLE);
        mySubjectCategoryRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        boolean backPressed =false;
        // In landscape, each attached BaseFragment tab gets onBackPressed and its result is
        // ignored; true is always returned, so back never leaves this screen there. In portrait,
        // the base class decides.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            List<Fragment> fragmentList = adapter.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment != null && fragment.isAdded() && fragment instanceof BaseFragment) {
                    //视频全屏时返回键，退出全屏
                    ((BaseFragment) fragment).onBackPressed();
                }
            }
            backPressed=true;
        }else{
            backPressed =super.onBackPressed();
        }

        return backPressed;
    }
}
