/*
 * Shows one column: its title, text and image from the fragment arguments go into a list header,
 * and pages of content items load into the list below. Each request goes through API with the
 * shared mHandler, which replaces the rows on refresh, appends them on load-more and stops
 * playback after each successful load. One VideoPlayerManager is shared with the adapter and
 * follows the fragment lifecycle. onScroll stops a playing video once its row leaves view.
 * Rotating to landscape locks scrolling and hides the app bar and header, and portrait restores
 * them.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.ContentCategoryAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseSubListFragment;
import com.bellarix.app.base.VideoPlayerManager;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.MainContentResult;
import com.bellarix.app.bean.MainContentResultItem;
import com.bellarix.app.ui.SearchActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.view.LayoutColumnDetailHeaderView;
import com.bellarix.app.widget.CustomerListView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 栏目详情
 */
public class ColumnDetailFragment extends BaseSubListFragment<MainContentResultItem>  {

    /**
     * onActivityResult runs a full refresh when an OK result returns with this code or with 435.
     */
    public static final int PRODUCT_DETAIL_REQUEST_CODE = 433;

    /**
     * Argument keys: newInstance writes them and onCreate reads them back.
     */
    public static final String COLUMN_TITLE = "columnTitle";
    public static final String COLUMN_TEXT = "columnText";
    public static final String COLUMN_IMG = "columnImg";
    public static final String COLUMN_ID = "columnId";

    private TextView columnTitle;
    private TextView columnText;
    private ImageView columnImg;
    private View headerView;

    private int id;
    private String title;
    private String text;
    private String img;

    private VideoPlayerManager videoPlayerManager;

    /**
     * Keeps the player manager and the header from being created or added twice if initView runs
     * more than once for this instance.
     */
    private boolean viewIsInited = false;

    /**
     * Standalone fragment whose whole view is one search button at the right edge, centred
     * vertically. Tapping it opens SearchActivity.
     */
    public static class SearchBtnFragment extends Fragment{
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewUtils viewUtils = new ViewUtils(getActivity());
            ImageButton searchBtn = new ImageButton(getActivity());
            FrameLayout.LayoutParams searchBtnParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            searchBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            searchBtn.setLayoutParams(searchBtnParams);
            searchBtn.setBackgroundResource(R.color.transparent);
            searchBtn.setImageResource(R.drawable.icon_search);
            searchBtn.setPadding(viewUtils.dip2px(16), 0, viewUtils.dip2px(16), 0);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent search = new Intent(getActivity(), SearchActivity.class);
                    startActivity(search);
                }
            });
            return searchBtn;
        }
    }

    /**
     * Packs the column data into arguments so that onCreate can read them back.
     */
    public ColumnDetailFragment newInstance(String title, String text, String img, int id){
        ColumnDetailFragment fragment = new ColumnDetailFragment();
        Bundle args = new Bundle();
        args.putString(COLUMN_TITLE, title);
        args.putString(COLUMN_TEXT, text);
        args.putString(COLUMN_IMG, img);
        args.putInt(COLUMN_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays 0 and the three strings stay null, so the header shows empty
        // text and no image.
        if (getArguments() != null) {
            title = getArguments().getString(COLUMN_TITLE);
            text = getArguments().getString(COLUMN_TEXT);
            img = getArguments().getString(COLUMN_IMG);
            id =getArguments().getInt(COLUMN_ID);
        }
    }

    @Override
    public void initView(View view) {
        // getAdapter hands this manager to the adapter, so it has to exist before the adapter is
        // built.
        if (!viewIsInited) {
            ViewUtils viewUtils = new ViewUtils(getActivity());
            videoPlayerManager = new VideoPlayerManager(getActivity(), viewUtils.convertPx(360), 0);
        }
        super.initView(view);
        // The divider is set on every initView call, not only the first one.
        mListView.setDivider(DividerView.buildDivider(getActivity(), 17, 0, R.color.mainHomeDivider));

        if (!viewIsInited){
            // The header takes list row 0, so adapter position p sits at list row p+1. onScroll
            // and the landscape reselection both rely on this.
            mListView.addHeaderView(buildHeaderView());
            viewIsInited = true;
        }
    }

    @Override
    protected BaseListAdapter<MainContentResultItem> getAdapter() {
        return new ContentCategoryAdapter(getActivity(), videoPlayerManager);
    }

    /**
     * Built on the first call and cached after that, so the text and image are bound only once.
     */
    private View buildHeaderView(){
        if (headerView == null){
            headerView = LayoutColumnDetailHeaderView.buildView(getActivity());
            columnImg = (CircleImageView)headerView.findViewById(R.id.columnDetailImg);
            columnTitle = (TextView)headerView.findViewById(R.id.columnDetailTitle);
            columnText = (TextView)headerView.findViewById(R.id.columnDetailText);
            columnTitle.setText(title);
            columnText.setText(text);
            ImageLoader.getInstance().displayImage(img, columnImg);
        }
        return headerView;
    }

    @Override
    protected void requestData() {
        // Requests page mCurrentPage with 20 items per page, and mHandler handles the reply.
        API.getContentColumnDetailList(id, mCurrentPage, 20, mHandler);
    }

    /**
     * One handler is shared by refresh and load-more requests. mState, from the base class, tells
     * the two apart.
     */
    protected ApiAsyncHttpResponseHandler<MainContentResult> mHandler = new ApiAsyncHttpResponseHandler<MainContentResult>(){
        @Override
        public void onStart() {
            super.onStart();
            // loading more
            if (mState == STATE_LOAD_MORE) {
                setFooterView(true, R.string.load_ing);
            }
        }

        @Override
        public void onSuccessResponse(MainContentResult result) {
            // When the fragment is no longer added, nothing touches the views and the state only
            // resets to STATE_NONE.
            List<MainContentResultItem> lists = result.getResultValue();
            if (isAdded()) {
                // Stops playback 200 ms after each successful load, so that no video keeps playing
                // while its rows are replaced or appended.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayerManager.stop();
                    }
                }, 200);
                List<MainContentResultItem> list = mAdapter.getList();
                // An empty page means nothing more is left: the list is marked fully loaded and a
                // "no more data" toast is shown.
                if (lists.size() != 0) {
                    // refreshing replaces the list, loading more appends to it
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        // A refresh swaps in the new page as the whole list. Load-more appends
                        // into the adapter's current list instead.
                        list = lists;
                    } else {
                        list.addAll(lists);
                    }

                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                    executeOnLoadFinish();
                } else{
                    executeOnLoadAllFinish();
                    AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                }
            }else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Runs the base class's failure handling first, then the shared error report for this
            // error.
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code, or a result that is not OK, is ignored.
            switch (requestCode) {
                case PRODUCT_DETAIL_REQUEST_CODE:
                case 435:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // onDestroyView, onPause and onStop call the manager without a null check. Only onResume,
        // onBackPressed and onConfigurationChanged check it.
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
        if (videoPlayerManager != null){
            videoPlayerManager.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        videoPlayerManager.onDestroy();
        super.onStop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastVisibleItem is one past the last visible row. Adapter position p sits at list row
        // p+1 because of the header, hence the -1 and -2 bounds. Example: first 3, count 4 gives 7,
        // so a video at positions 2 to 5 keeps playing and any other is stopped.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        // A negative position means no video row is being tracked.
        if (videoPlayerManager.getPosition() >= 0){
            int position = videoPlayerManager.getPosition();
            if (position < firstVisibleItem - 1 || position > lastVisibleItem - 2) {
                // The size check keeps get(position) in range after the list shrinks. A row whose
                // status is NONE is left alone.
                if (mAdapter != null && mAdapter.getList().size() > position &&  mAdapter.getList().get(position).getPlayerStatus() != VideoPlayerStatus.NONE){
                    videoPlayerManager.stop();
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // When a manager exists, its answer alone decides whether the back press is consumed.
        return videoPlayerManager != null ? videoPlayerManager.onBackPressed() : super.onBackPressed();
    }

    /**
     * Does the same as landscape mode: locks list scrolling and hides the app bar and the header.
     * showOtherView undoes all three.
     */
    public void hideOtherView(){
        ((CustomerListView)mListView).setIsCanScroll(false);
        ((BaseActivity)getActivity()).hideAppBar();
        headerView.setVisibility(View.GONE);
    }

    public void showOtherView(){
        ((CustomerListView)mListView).setIsCanScroll(true);
        ((BaseActivity)getActivity()).showAppBar();
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The cast throws ClassCastException unless the host activity is a SimpleBackActivity.
        final SimpleBackActivity simpleBackActivity = (SimpleBackActivity) getActivity();

        if (videoPlayerManager != null){
            videoPlayerManager.onConfigurationChanged(newConfig);
            if (videoPlayerManager != null){
                // In landscape, after 200 ms, the playing row is brought back at its saved offset
                // and playback restarts. Example: position 3 is selected as list row 4 because of
                // the header.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.requestFocusFromTouch();
                            mListView.setSelectionFromTop(videoPlayerManager.getPosition() + 1, videoPlayerManager.getOffset());
                            videoPlayerManager.start();
                        }
                    }, 200);
                    ((CustomerListView)mListView).setIsCanScroll(false);
                    simpleBackActivity.hideAppBar();
                    headerView.setVisibility(View.GONE);

                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    ((CustomerListView)mListView).setIsCanScroll(true);
                    simpleBackActivity.showAppBar();
                    headerView.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
