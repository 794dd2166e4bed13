/*
 * Lists the user's favorited products page by page and removes selected ones when a bus event ends
 * edit mode. The base list fragment calls requestData with mCurrentPage, and mHandler either
 * replaces the list on refresh or appends to it on load-more, then redraws.
 * ProductOpenEditFavorite and ProductOkEditFavorite, posted by MyFavoriteFragment's header
 * buttons, set the adapter's show-close value. Finishing edit also sends the ids in the static
 * MyFavoriteProductAdapter.productIds collection to cancelFavourite.
 */
package com.bellarix.app.fragment;

import android.view.View;

import com.squareup.otto.Subscribe;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.MyFavoriteProductAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.MyFavoriteProductResult;
import com.bellarix.app.bean.MyFavoriteProductResultItem;
import com.bellarix.app.event.ProductOkEditFavorite;
import com.bellarix.app.event.ProductOpenEditFavorite;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.BusUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyFavoriteProductFragment extends BaseListFragment<MyFavoriteProductResultItem> {
    private MyFavoriteProductAdapter adapter;

    private int homeFrash = 0;

    /**
     * 调用 MyFavoriteProductFragment 对象
     */
    public static MyFavoriteProductFragment newInstance() {
        return new MyFavoriteProductFragment();
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Registers for the edit-mode events here; the unregister is in onDestroy, not
        // onDestroyView.
        BusUtil.getBus().register(this);
        resumeRefreshFlg = true;


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected BaseListAdapter<MyFavoriteProductResultItem> getAdapter() {
        // Kept in adapter as well, so the edit handlers can call setIsShowClose without casting.
        adapter = new MyFavoriteProductAdapter(getActivity());
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtil.getBus().unregister(this);
    }

    @Override
    protected void requestData() {
        // Page size is 20; the response is handled by mHandler.
        API.getFavoriteProductList(mCurrentPage, 20, mHandler);
    }

    /**
     * 完成管理
     */
    @Subscribe
    public void hideDelete(ProductOkEditFavorite productOkEditFavorite) {
        // Sets the show-close value to 1, which ends edit mode (openDelete uses 2), then sends any
        // selected ids for removal.
        adapter.setIsShowClose(1);
        canelFavorite();
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开管理
     */
    @Subscribe
    public void openDelete(ProductOpenEditFavorite productOpenEditFavorite) {
        adapter.setIsShowClose(2);
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消收藏
     */
    private void canelFavorite() {

        // Does nothing unless productIds is non-null and holds at least one id.
        if (MyFavoriteProductAdapter.productIds != null && MyFavoriteProductAdapter.productIds.size() > 0) {
            // Product ids go first and the content ids are null, which makes this call target
            // product favorites.
            API.cancelFavourite(MyFavoriteProductAdapter.productIds, null, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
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

                    adapter.notifyDataSetChanged();
                    AppUIHelper.ToastMessage(getActivity(), "取消收藏成功");
                    // Clears the shared ids after success so the next edit session starts empty;
                    // on failure they are kept.
                    MyFavoriteProductAdapter.productIds.clear();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected int getEmptyViewType() {
        return EMPTY_MY_FAVORITE;
    }

    /**
     * API反馈实现
     */
    protected ApiAsyncHttpResponseHandler<MyFavoriteProductResult> mHandler = new ApiAsyncHttpResponseHandler<MyFavoriteProductResult>() {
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
        public void onSuccessResponse(MyFavoriteProductResult result) {
            List<MyFavoriteProductResultItem> lists = result.getResultValue();
            // If the fragment is detached when the response arrives, nothing is shown and mState
            // is reset to STATE_NONE.
            if (isAdded()) {
                List<MyFavoriteProductResultItem> list = mAdapter.getList();
                // For a non-empty page, a refresh replaces the list and load-more appends to it:
                // 20 rows plus a 20-row page gives 40. An empty page clears the list on refresh
                // and marks all data as loaded.
                if (result.getResultValue().size() != 0) {
                    // 刷新
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        list = lists;
                    } else {
                        list.addAll(lists);
                    }
                    mAdapter.setList(list);
                    executeOnLoadFinish();
                } else {
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        mAdapter.setList(lists);
                    }
                    executeOnLoadAllFinish();
                    // The no-more-data toast appears only while rows are shown.
                    if (mAdapter.getCount() != 0) {
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }

                // One redraw here covers every branch while attached, including an empty load-more
                // page.
                mAdapter.notifyDataSetChanged();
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
}
