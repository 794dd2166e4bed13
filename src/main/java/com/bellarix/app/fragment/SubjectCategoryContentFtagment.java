/*
 * Paged list of content items for one topic, with inline video playback through a
 * VideoPlayerManager that ContentAdapter shares. newInstance stores the topic id in the arguments;
 * initView creates the manager once and reads the id. requestData asks the API for page
 * mCurrentPage of 20 items, and mHandler merges each page into the adapter. Lifecycle callbacks
 * are forwarded to the manager, and scrolling stops playback whose row has left the screen.
 * Rotation switches between landscape full-screen playback (list locked, parent's tabs and app bar
 * hidden) and the normal portrait view.
 */
package com.bellarix.app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.ContentAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseSubListFragment;
import com.bellarix.app.base.VideoPlayerManager;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.MainContentResult;
import com.bellarix.app.bean.MainContentResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.BusUtil;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.widget.CustomerListView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SubjectCategoryContentFtagment extends BaseSubListFragment<MainContentResultItem> {

    private VideoPlayerManager videoPlayerManager;
    /**
     * Guards against building a second manager if initView runs again on the same instance, so the
     * existing player and its position are kept.
     */
    private boolean viewIsInited = false;
    private int topicId;
    public static SubjectCategoryContentFtagment newInstance(int topicId) {
        SubjectCategoryContentFtagment f = new SubjectCategoryContentFtagment();
        Bundle args = new Bundle();
        args.putInt(SubjectCategoryFragment.TOPIC_ID, topicId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait dialog shown here is hidden in requestData as soon as the request is sent, not
        // when the response arrives.
        showWaitDialog();
    }

    @Override
    public void initView(View view) {
        if (!viewIsInited) {
            ViewUtils mViewUtils = new ViewUtils(getActivity());
            videoPlayerManager = new VideoPlayerManager(getActivity(), mViewUtils.convertPx(360), 0);
            viewIsInited = true;
        }
        // getAdapter passes videoPlayerManager to ContentAdapter, so the manager has to exist
        // before the base class sets up the list. That is why it is created above, before this
        // call.
        super.initView(view);
        mListView.setDivider(DividerView.buildDivider(getActivity(), 17, 0, R.color.mainHomeDivider));
        // Each registration is paired with the unregister call in onDestroy.
        BusUtil.getBus().register(this);
        // topicId stays 0 when there are no arguments or the key is missing; requestData sends
        // whatever value it holds.
        if (getArguments() != null)
            topicId = getArguments().getInt(SubjectCategoryFragment.TOPIC_ID, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtil.getBus().unregister(this);
    }

    @Override
    protected BaseListAdapter<MainContentResultItem> getAdapter() {
        return new ContentAdapter(getActivity(), videoPlayerManager);
    }

    protected ApiAsyncHttpResponseHandler<MainContentResult> mHandler =
            new ApiAsyncHttpResponseHandler<MainContentResult>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // 加载更多
                    if (mState == STATE_LOAD_MORE) {
                        setFooterView(true, R.string.load_ing);
                    }
                }

                @Override
                public void onSuccessResponse(MainContentResult response) {
                    List<MainContentResultItem> c = response.getResultValue();
                    // The list is only changed while the fragment is attached; otherwise the page
                    // is dropped and only mState is reset.
                    if (isAdded()) {
                        // Any playback is stopped 200 ms after a page arrives, because the rows
                        // under the player may have changed.
                        mListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoPlayerManager.stop();
                            }
                        }, 200);
                        List<MainContentResultItem> list = mAdapter.getList();
                        // A non-empty page replaces the list on refresh and is appended otherwise.
                        // For example, 20 shown items plus a 20-item next page gives 40.
                        if (c.size() != 0) {
                            // 刷新
                            if (mState == STATE_REFRESH) {
                                onRefreshNetworkSuccess();
                                list = c;
                            } else {
                                list.addAll(c);
                            }
                            mAdapter.setList(list);
                            mAdapter.notifyDataSetChanged();
                            executeOnLoadFinish();
                        } else {
                            // An empty page marks loading as finished. The "no more data" toast
                            // appears only if items are already shown, so an empty first page
                            // raises no toast.
                            executeOnLoadAllFinish();
                            if (mAdapter.getCount() != 0)
                                AppUIHelper.ToastMessageMiddle(getActivity(),
                                        getActivity().getString(R.string.no_more_data));
                        }
                    } else {
                        mState = STATE_NONE;
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                    executeOnLoadFail();
                    ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
                }
            };

    @Override
    protected void requestData() {
        // The page size is fixed at 20 items per request.
        API.getSubjectCategoryContentList(topicId, mCurrentPage, 20, mHandler);
        hideWaitDialog();
    }

    @Override
    protected int getEmptyViewType() {
        return EMPTY_CONTENT;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses go first to the player; its return value becomes this fragment's answer.
        return videoPlayerManager.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // onStop makes the same onDestroy call, so playback is torn down whether the view is
        // destroyed or the fragment only stops.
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
        if (videoPlayerManager != null) {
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
        // Example: first 5 with 3 visible gives 7, so the playing row counts as on screen for
        // positions 5 through 7 inclusive.
        int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        // A negative position means nothing is tracked, so nothing is checked.
        if (videoPlayerManager.getPosition() >= 0) {
            int position = videoPlayerManager.getPosition();
            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                // The size check keeps get() in range when the list has shrunk below the tracked
                // position, for example after a refresh. A row whose status is NONE is left alone.
                if (mAdapter != null && mAdapter.getList().size() > position) {
                    MainContentResultItem item = mAdapter.getList().get(position);
                    //如果播放暂停销毁
                    if (item.getPlayerStatus() != VideoPlayerStatus.NONE) {
                        videoPlayerManager.stop();
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayerManager != null) {
            videoPlayerManager.onConfigurationChanged(newConfig);
            // In landscape, after 200 ms the list scrolls so the playing row sits at its saved
            // offset and playback restarts. Scrolling is then locked and the parent hides its tab
            // strip, category list and app bar. Portrait undoes both. The casts require mListView
            // to be a CustomerListView and parentFragment a SubjectCategoryFragment; otherwise
            // they throw ClassCastException.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.requestFocusFromTouch();
                        mListView.setSelectionFromTop(
                                videoPlayerManager.getPosition(),
                                videoPlayerManager.getOffset());
                        videoPlayerManager.start();
                    }
                }, 200);
                ((CustomerListView) mListView).setIsCanScroll(false);
                ((SubjectCategoryFragment)parentFragment).hideOtherView();
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((CustomerListView) mListView).setIsCanScroll(true);
                ((SubjectCategoryFragment)parentFragment).showOtherView();
            }
        }
    }
}
