/*
 * Shows the user's favorited content as a paged list whose rows can play video through one shared
 * VideoPlayerManager, and removes selected favorites when bus events end edit mode. The base list
 * fragment calls requestData with mCurrentPage, and mHandler either replaces the list on refresh
 * or appends to it on load-more. ContentOpenEditFavorite and ContentOkEditFavorite switch the
 * adapter's show-close value, and finishing edit sends the ids in the static
 * MyFavoriteContentAdapter.contentIds collection to cancelFavourite. The player manager follows
 * the fragment's pause, resume, stop and view destruction, and rotating to landscape hides the
 * parent's tab strip and app bar.
 */
package com.bellarix.app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.MyFavoriteContentAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseSubListFragment;
import com.bellarix.app.base.VideoPlayerManager;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.MyFavoriteContentResult;
import com.bellarix.app.bean.MyFavoriteContentResultItem;
import com.bellarix.app.event.ContentOkEditFavorite;
import com.bellarix.app.event.ContentOpenEditFavorite;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.BusUtil;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.widget.CustomerListView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyFavoriteContentFragment extends BaseSubListFragment<MyFavoriteContentResultItem> {
    /**
     * 内容收藏Adapter
     */
    private MyFavoriteContentAdapter contentAdapter;

    // 视频播放管理
    private VideoPlayerManager videoPlayerManager;

    // 页面第一次初始化标志
    private boolean viewIsInited = false;

    /**
     * 实例化
     */
    public static MyFavoriteContentFragment newInstance() {
        return new MyFavoriteContentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the wait dialog as soon as the fragment is created; requestData hides it right
        // after the first list request is sent.
        showWaitDialog();
    }

    @Override
    public void initView(View view) {
        // 获取播放管理对象
        if (!viewIsInited) {
            // viewIsInited keeps initView from building a second player manager when it runs again
            // for a new view, so the same manager instance is reused.
            ViewUtils viewUtils = new ViewUtils(getActivity());
            // Created before super.initView runs; getAdapter passes this manager into the content
            // adapter.
            videoPlayerManager = new VideoPlayerManager(getActivity(), viewUtils.convertPx(360), 0);
            viewIsInited = true;
        }

        super.initView(view);

        mListView.setDivider(DividerView.buildDivider(getActivity(), 17, 0, R.color.mainHomeDivider));
        // Registers for the edit-mode events; the matching unregister is in onDestroyView.
        BusUtil.getBus().register(this);
    }

    @Override
    protected BaseListAdapter<MyFavoriteContentResultItem> getAdapter() {
        // Kept in contentAdapter as well, so the edit handlers can call setIsShowClose without
        // casting.
        contentAdapter = new MyFavoriteContentAdapter(getActivity(), videoPlayerManager);
        return contentAdapter;
    }

    @Override
    protected void requestData() {
        // Asks for page mCurrentPage with a page size of 20; the response goes to mHandler, which
        // uses mState to choose between replacing and appending.
        API.getFavoriteContentList(mCurrentPage, 20, mHandler);
        // Hides the dialog when the request is sent, not when the response arrives.
        hideWaitDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    /**
     * 完成管理
     */
    @Subscribe
    public void hideDelete(ContentOkEditFavorite productOkEditFavorite) {
        // Sets the show-close value to 1, which ends edit mode (openDelete uses 2 to start it),
        // then sends any selected ids for removal before redrawing.
        contentAdapter.setIsShowClose(1);
        canelFavorite();
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * 打开管理
     */
    @Subscribe
    public void openDelete(ContentOpenEditFavorite productOpenEditFavorite) {
        contentAdapter.setIsShowClose(2);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * 取消收藏
     */
    private void canelFavorite() {
        // A request goes out only when contentIds holds at least one id; if it is null or empty,
        // the method does nothing.
        if (MyFavoriteContentAdapter.contentIds != null && MyFavoriteContentAdapter.contentIds.size() > 0) {
            // Product ids are passed as null and the content ids second, which makes this call
            // target content favorites; the product fragment passes them the other way round.
            API.cancelFavourite(null, MyFavoriteContentAdapter.contentIds, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccessResponse(FavoriteResult result) {
                    // Redraws the rows and clears the shared id collection so the next edit
                    // session starts empty; the list is not fetched again here.
                    contentAdapter.notifyDataSetChanged();
                    AppUIHelper.ToastMessage(getActivity(), "取消收藏成功");
                    MyFavoriteContentAdapter.contentIds.clear();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // On failure the shared error helper reports it, and contentIds keeps its ids.
                    ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
                }
            });
        }
    }

    @Override
    protected int getEmptyViewType() {
        return EMPTY_MY_FAVORITE;
    }

    /**
     * API反馈实现
     */
    protected ApiAsyncHttpResponseHandler<MyFavoriteContentResult> mHandler = new ApiAsyncHttpResponseHandler<MyFavoriteContentResult>() {
        @Override
        public void onStart() {
            super.onStart();
            // 加载更多
            if (mState == STATE_LOAD_MORE) {
                // Only a load-more request shows the loading footer.
                setFooterView(true, R.string.load_ing);
            }
        }

        @Override
        public void onSuccessResponse(MyFavoriteContentResult result) {
            List<MyFavoriteContentResultItem> lists = result.getResultValue();
            // If the fragment is no longer attached when the response arrives, nothing is shown
            // and mState is reset to STATE_NONE.
            if (isAdded()) {
                // Stops any playing video 200 ms later on the list's thread, whether the rows are
                // replaced or extended.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayerManager.stop();
                    }
                }, 200);

                List<MyFavoriteContentResultItem> list = mAdapter.getList();
                // For a non-empty page, a refresh swaps in the new list, while load-more appends
                // to the current one: 20 shown rows plus a 20-row page gives 40.
                if (lists.size() != 0) {
                    // 刷新
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        list = lists;
                    } else {
                        list.addAll(lists);
                    }
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                    executeOnLoadFinish();
                } else {
                    // For an empty page, a refresh clears the list, and in both states the base
                    // class is told all data has loaded.
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        mAdapter.setList(lists);
                        mAdapter.notifyDataSetChanged();
                    }
                    executeOnLoadAllFinish();
                    // The no-more-data toast appears only while rows are shown, so an empty
                    // favorites list gets no toast.
                    if (mAdapter.getCount() != 0) {
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }
            } else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }
    };

    @Override
    public boolean onBackPressed() {
        // Back handling goes to the player manager, and its result is returned unchanged.
        return videoPlayerManager.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Releases the player and unregisters from the bus before the base class tears down the
        // view.
        videoPlayerManager.onDestroy();
        BusUtil.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        videoPlayerManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only onResume checks for a null manager; the other lifecycle methods call it directly.
        if (videoPlayerManager != null) {
            videoPlayerManager.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // The player is also released on stop, not only when the view is destroyed.
        videoPlayerManager.onDestroy();
        super.onStop();
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastVisibleItem is exclusive: with firstVisibleItem 3 and visibleItemCount 5, rows 3 to
        // 7 are visible and row 8 is the first hidden one.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        // A negative position means no row holds the player. Otherwise, when that row leaves the
        // visible range (for example position 2 while rows 3 to 7 show), playback stops if the row
        // still exists and its status is not NONE.
        if (videoPlayerManager.getPosition() >= 0) {
            final int position = videoPlayerManager.getPosition();
            if (position < firstVisibleItem || position >= lastVisibleItem) {
                // The size check keeps get(position) inside the list after it has been replaced or
                // has shrunk.
                if (mAdapter != null && mAdapter.getList().size() > position
                        && mAdapter.getList().get(position).getPlayerStatus() != VideoPlayerStatus.NONE) {
                    videoPlayerManager.stop();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayerManager != null) {
            videoPlayerManager.onConfigurationChanged(newConfig);
            // 横屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the list is scrolled back to the player's row at the manager's
                // stored offset after 200 ms, and playback starts again; scrolling is then locked,
                // and the parent's tab strip and app bar are hidden.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.requestFocusFromTouch();
                        mListView.setSelectionFromTop(videoPlayerManager.getPosition(), videoPlayerManager.getOffset());
                        videoPlayerManager.start();
                    }
                }, 200);
                ((CustomerListView) mListView).setIsCanScroll(false);
                ((MyFavoriteFragment)parentFragment).hideOtherView();
            }
            // 竖屏
            else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((CustomerListView) mListView).setIsCanScroll(true);
                ((MyFavoriteFragment)parentFragment).showOtherView();
            }
        }
    }
}
