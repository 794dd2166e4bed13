/*
 * Shows the main content tab as a paged list of content items under a header that holds a banner
 * slider and a horizontal recycler of sections. Each requestData call sends two requests: a page
 * of list items handled by mHandler and the header data handled by mHeaderHandler. Results reach
 * the adapters only while the fragment is still added. One VideoPlayerManager is created in the
 * first initView and shared with ContentAdapter. It is paused, stopped or resized as the
 * lifecycle, scrolling and rotation require, while banner taps and the search button open detail
 * or search screens.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.ContentAdapter;
import com.bellarix.app.adapter.ContentRecyclerViewAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.base.VideoPlayerManager;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.MainContentHeaderResult;
import com.bellarix.app.bean.MainContentHeaderResultItem;
import com.bellarix.app.bean.MainContentRecommendResultItem;
import com.bellarix.app.bean.MainContentResult;
import com.bellarix.app.bean.MainContentResultItem;
import com.bellarix.app.ui.ContentProductDetailTextActivity;
import com.bellarix.app.ui.ContentProductDetailVideoActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.MainTab;
import com.bellarix.app.ui.SearchActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.view.LayoutContentHeaderView;
import com.bellarix.app.widget.CustomerListView;
import com.bellarix.app.widget.CustomerSliderView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MainContentFragment extends BaseListFragment<MainContentResultItem> implements
        BaseSliderView.OnSliderClickListener {
    /**
     * onActivityResult treats this code and COLUMN_DETAIL_REQUEST_CODE alike: either one, returned
     * with RESULT_OK, refreshes the list.
     */
    public final static int PRODUCT_DETAIL_REQUEST_CODE = 0x1B1;
    public final static int COLUMN_DETAIL_REQUEST_CODE = 0x1B3;
    /**
     * Bundle key under which each banner slider stores its index into banners, read back in
     * onSliderClick.
     */
    private static final String INDEX_TAG = "MainContentFragment";
    private SliderLayout sliderLayout;
    private ContentRecyclerViewAdapter adapter;
    private View headerView;
    private RecyclerView recyclerView;
    private VideoPlayerManager videoPlayerManager;
    /**
     * The banner list the slider was last built from, so slider indices always match positions in
     * this list.
     */
    private List<MainContentRecommendResultItem> banners;
    /**
     * Stops a rebuilt view from creating a second player or adding the header to the list again.
     */
    private boolean viewIsInited = false;
    /**
     * Set once data has been requested, so that onResume knows it may hide the wait dialog.
     */
    private boolean dataIsInited = false;

    public MainContentFragment() {

    }

    public static MainContentFragment newInstance() {
        return new MainContentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog shown here is hidden in requestData, or in onResume once data has been
        // requested.
        showWaitDialog();
    }

    @Override
    public void initView(View view) {
        if (!viewIsInited) {
            ViewUtils viewUtils = new ViewUtils(getActivity());
            // Created before super.initView because getAdapter hands this manager to
            // ContentAdapter, and it is made only once across view rebuilds.
            videoPlayerManager = new VideoPlayerManager(getActivity(), viewUtils.convertPx(360), 0);
        }
        super.initView(view);

        ((BaseActivity) getActivity()).setAppBarTitle(MainTab.CONTENT.getNameRes());
        mListView.setDivider(DividerView.buildDivider(getActivity(), 17, 0,
                R.color.mainHomeDivider));
        initSearchBtn();
        if (!viewIsInited) {
            // buildHeaderView caches its view, and this guard adds it to the list only the first
            // time.
            mListView.addHeaderView(buildHeaderView());
            viewIsInited = true;
        }
    }

    private void initSearchBtn() {
        ((BaseActivity) mContent).setHeaderRightFragment(new SearchBtnFragment());
    }

    protected ApiAsyncHttpResponseHandler<MainContentResult> mHandler =
            new ApiAsyncHttpResponseHandler<MainContentResult>() {

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading footer appears only while another page is being appended, not on
                    // refresh or first load.
                    if (mState == STATE_LOAD_MORE) {
                        setFooterView(true, R.string.load_ing);
                    }
                }

                @Override
                public void onSuccessResponse(MainContentResult result) {
                    List<MainContentResultItem> lists = result.getResultValue();

                    // A result that arrives after the fragment was detached is dropped, and the
                    // state is reset so a later load can start.
                    if (!isAdded()) {
                        mState = STATE_NONE;
                        return;
                    }
                    // Any playing video is stopped 200 ms after a page arrives, because the rows
                    // it played in may be replaced.
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoPlayerManager.stop();
                        }
                    }, 200);

                    List<MainContentResultItem> list = mAdapter.getList();

                    // On refresh the new page replaces the old list; otherwise it is appended. An
                    // empty page marks the list as fully loaded and shows the no-more-data toast,
                    // and on refresh it leaves the old rows in place.
                    if (lists.size() != 0) {
                        if (mState == STATE_REFRESH) {
                            // 重新刷
                            list = lists;
                            onRefreshNetworkSuccess();
                        } else {
                            list.addAll(lists);
                        }
                        mAdapter.setList(list);
                        mAdapter.notifyDataSetChanged();

                        executeOnLoadFinish();
                    } else {
                        executeOnLoadAllFinish();
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    executeOnLoadFail();
                    onFailure(getActivity(), error);
                }
            };

    /**
     * Fills the header, rebuilding the banners and replacing the section list of the recycler. On
     * success it does not call the load-finish helpers that mHandler uses.
     */
    protected ApiAsyncHttpResponseHandler<MainContentHeaderResult> mHeaderHandler =
            new ApiAsyncHttpResponseHandler<MainContentHeaderResult>() {

                @Override
                public void onStart() {
                    super.onStart();
                    if (mState == STATE_LOAD_MORE) {
                        setFooterView(true, R.string.load_ing);
                    }
                }

                @Override
                public void onSuccessResponse(MainContentHeaderResult result) {
                    MainContentHeaderResultItem resultItem = result.getResultValue();

                    if (!isAdded()) {
                        mState = STATE_NONE;
                        return;
                    }

                    buildBanners(resultItem);
                    adapter.setList(resultItem.getSectionResult());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    executeOnLoadFail();
                    onFailure(getActivity(), error);
                }
            };

    /**
     * Built lazily once; the slider, recycler and adapter references kept here are used by later
     * banner and section updates.
     */
    private View buildHeaderView() {
        if (headerView == null) {
            headerView = LayoutContentHeaderView.buildView(getActivity());
            sliderLayout = (SliderLayout) headerView.findViewById(R.id.mainContentSlider);
            recyclerView = (RecyclerView) headerView.findViewById(R.id.mainContentRecyleView);
            adapter = new ContentRecyclerViewAdapter(getActivity(), this);
            recyclerView.setAdapter(adapter);
        }
        return headerView;
    }

    private void buildBanners(MainContentHeaderResultItem item) {
        // Rebuild the sliders only when the banners are new or have changed
        if (banners == null || !item.getRecommendResult().equals(banners)) {
            banners = item.getRecommendResult();

            sliderLayout.removeAllSliders();
            // Each slider carries its own position in a bundle, so one shared click listener can
            // tell which banner was tapped.
            for (int i = 0; i < banners.size(); i++) {
                MainContentRecommendResultItem banner = banners.get(i);
                CustomerSliderView sliderView = new CustomerSliderView(getActivity());
                Bundle bundle = new Bundle();
                bundle.putInt(INDEX_TAG, i);
                sliderView.image(banner.getContentImage()).setOnSliderClickListener(this).bundle(bundle);

                sliderLayout.addSlider(sliderView);
            }
            sliderLayout.setVisibility(View.VISIBLE);
            sliderLayout.setCustomIndicator((PagerIndicator) headerView.findViewById(R.id.indicator));
            // Each banner stays for 4000 ms before the slider moves on.
            sliderLayout.setDuration(4000);
        }
        // Auto-cycling starts only with two or more banners, and it is started again even when the
        // banners did not change.
        if (banners.size() > 1) {
            sliderLayout.startAutoCycle();
        }
    }

    @Override
    protected boolean isShowPlaceholder() {
        return true;
    }

    @Override
    protected BaseListAdapter<MainContentResultItem> getAdapter() {
        // Gives the list adapter the shared player so that rows can play video through it.
        return new ContentAdapter(getActivity(), videoPlayerManager);
    }

    @Override
    protected void requestData() {
        // Asks for pages of 20 starting at mCurrentPage. The header request is sent on every call,
        // load-more included, so the banners and sections reload with each page.
        API.getMainContentList(null, mCurrentPage, 20, mHandler);
        API.getMainContentHeaderList(mHeaderHandler);
        if (!dataIsInited) {
            dataIsInited = true;
        }
        // The wait dialog closes as soon as the requests are sent, not when their responses
        // arrive.
        hideWaitDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from the detail screens leave the list unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PRODUCT_DETAIL_REQUEST_CODE:
                case COLUMN_DETAIL_REQUEST_CODE:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Content type 1 opens the text detail and type 2 the video detail, each only if
        // hasAuthority allows it; any other type does nothing.
        int idx = slider.getBundle().getInt(INDEX_TAG);
        MainContentRecommendResultItem item = banners.get(idx);

        if (item.getContentType() == 1) {
            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)) {
                Intent search = new Intent(mContent, ContentProductDetailTextActivity.class);
                search.putExtra("contentId", item.getContentId());
                mContent.startActivity(search);
                // Both branches put contentId in the intent and start the screen without a
                // transition animation.
                CommAppContext.moveWithNoAnimation(mContent);
            }
        } else if (item.getContentType() == 2) {
            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)) {
                Intent search = new Intent(mContent, ContentProductDetailVideoActivity.class);
                search.putExtra("contentId", item.getContentId());
                mContent.startActivity(search);
                CommAppContext.moveWithNoAnimation(mContent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The player is also torn down in onStop, so it is released whenever the fragment stops,
        // not only when its view goes away.
        videoPlayerManager.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        videoPlayerManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Checked because the player exists only after the first initView.
        if (videoPlayerManager != null) {
            videoPlayerManager.onResume();
        }
        super.onResume();
        if (dataIsInited) {
            hideWaitDialog();
        }
    }

    @Override
    public void onStop() {
        videoPlayerManager.onDestroy();
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Assumes the host is MainActivity, whose app bar and tab bar are toggled below.
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (videoPlayerManager == null) {
            return;
        }
        videoPlayerManager.onConfigurationChanged(newConfig);

        // Full Screen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the list scrolls back to the playing row after 200 ms and playback
            // resumes. The row is position + 1 because the header takes list row 0, and the saved
            // offset restores the row's place on screen. Scrolling is then locked while the app
            // bar and tabs are hidden.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.requestFocusFromTouch();
                    mListView.setSelectionFromTop(videoPlayerManager.getPosition() + 1, videoPlayerManager.getOffset());
                    videoPlayerManager.start();
                }
            }, 200);
            ((CustomerListView) mListView).setIsCanScroll(false);
            mainActivity.hideAppBar();
            mainActivity.changeMainTabVisible(false);
            // Non-full screen
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((CustomerListView) mListView).setIsCanScroll(true);
            // Portrait restores scrolling, the app bar and the tab bar.
            mainActivity.showAppBar();
            mainActivity.changeMainTabVisible(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastVisibleItem is one past the last visible list row.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;

        // Stop the playing video once its item scrolls out of view
        if (videoPlayerManager.getPosition() >= 0) {
            int position = videoPlayerManager.getPosition();
            // Adapter positions are list rows minus one because of the header. For example,
            // first=3 and count=4 give last=7, so positions 2 to 5 keep playing and any other
            // position stops. The size check covers a stored position that is beyond a list that
            // has since shrunk.
            if ((position < firstVisibleItem - 1 || position > lastVisibleItem - 2)
                    && mAdapter != null
                    && mAdapter.getList().size() > position
                    && mAdapter.getList().get(position)
                    .getPlayerStatus() != VideoPlayerStatus.NONE) {
                // Only a row whose status is not NONE is stopped, so an idle stored position
                // causes no call.
                videoPlayerManager.stop();
            }
        }
    }

    /**
     * Returns what the player reports for a back press, so the caller can tell whether the press
     * was used to leave video playback.
     */
    public boolean onVideoBackPressed() {
        return videoPlayerManager.onBackPressed();
    }

    /**
     * Right-aligned, vertically centred search button built in code with a transparent background
     * and 16 dp of horizontal padding; a tap opens SearchActivity. It is a public static nested
     * class so the framework can recreate it with its no-argument constructor.
     */
    public static class SearchBtnFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewUtils viewUtils = new ViewUtils(getActivity());
            ImageButton searchBtn = new ImageButton(getActivity());
            FrameLayout.LayoutParams searchBtnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            searchBtnParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            searchBtn.setLayoutParams(searchBtnParams);
            searchBtn.setBackgroundResource(R.color.transparent);
            searchBtn.setImageResource(R.drawable.icon_search);
            searchBtn.setPadding(viewUtils.dip2px(16), 0, viewUtils.dip2px(16), 0);

            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent search = new Intent(getActivity(), SearchActivity.class);
                    startActivity(search);
                }
            });
            return searchBtn;
        }
    }

}
