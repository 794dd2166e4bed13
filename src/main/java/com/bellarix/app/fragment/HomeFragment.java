/*
 * Shows the home tab's paged list of new products on top of BaseListFragment, which calls
 * requestData and reads the state fields the shared handler updates. requestData asks the API for
 * page mCurrentPage with 20 items per page. mHandler replaces the adapter list on a refresh or
 * appends on load-more, and a page with no items ends paging with a toast. Tapping an item opens
 * product detail for a result, and an OK result triggers onRefresh; a true isNeedRefresh makes the
 * next onResume refresh once.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.MainAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.MainResult;
import com.bellarix.app.bean.MainResultItem;
import com.bellarix.app.event.HomeProductRefresh;
import com.bellarix.app.ui.MainTab;
import com.bellarix.app.ui.NewProductDetailActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class HomeFragment extends BaseListFragment<MainResultItem> {

    private static final String TAG = "HomeFragment";
    private static Context mContext;
    /**
     * Set true by the first requestData; onResume then hides the wait dialog shown in onCreate.
     */
    private boolean dataIsInited = false;
    /**
     * Static, so one flag is shared by every instance; onResume clears it after the refresh it
     * triggers.
     */
    public static boolean isNeedRefresh = false;
    private boolean isNeedLoading = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is hidden either right after a request is started or on a later resume once
        // data has been requested.
        showWaitDialog();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        ((BaseActivity) getActivity()).setAppBarTitle(MainTab.HOME.getNameRes());

        mListView.setDivider(DividerView.buildDivider(getActivity(),
                17, 0, R.color.mainHomeDivider));

        initSearchBtn();
    }

    /**
     * Puts a search button fragment in the host's right header slot; mContent is cast to
     * BaseActivity, so the host must be one.
     */
    private void initSearchBtn() {
        ((BaseActivity) mContent).setHeaderRightFragment(new MainContentFragment.SearchBtnFragment());
    }

    @Override
    protected boolean isShowPlaceholder() {
        return true;
    }

    @Override
    protected BaseListAdapter<MainResultItem> getAdapter() {
        return new MainAdapter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
//        需要刷新时重新执行刷新
        if (isNeedRefresh) {
            onRefresh();
            isNeedRefresh = false;
        }

        if (dataIsInited) {
            hideWaitDialog();
        }
    }


    /**
     * Otto event handler; it only logs and does not reload the list.
     */
    @Subscribe
    public void HomeRefresh(HomeProductRefresh homeProductRefresh) {

        Log.i(TAG, "-----------------------------------------------HomeRefresh: ");
    }

    protected ApiAsyncHttpResponseHandler<MainResult> mHandler = new ApiAsyncHttpResponseHandler<MainResult>() {

        @Override
        public void onStart() {
            super.onStart();
            if (mState == STATE_LOAD_MORE)//加载更多的时候显示加载中，下拉刷新时不显示
                setFooterView(true, R.string.load_ing);
        }

        @Override
        public void onSuccessResponse(MainResult response) {
            final List<MainResultItem> lists = response.getResultValue();

            // 可能已经不属于当前页面
            if (HomeFragment.this.isAdded()) {
                List<MainResultItem> list = mAdapter.getList();
                // An empty page means no more data: paging is closed and a toast is shown, while
                // the list keeps what it had, e.g. 40 items stay after an empty page 3.
                if (lists.size() != 0) {
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        // A refresh swaps in the new page; load-more appends, so 20 shown plus a
                        // 20-item page gives 40.
                        list = lists;
                    } else {
                        list.addAll(lists);
                    }
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                    executeOnLoadFinish();
                } else {
                    executeOnLoadAllFinish();
                    AppUIHelper.ToastMessageMiddle(getActivity(),
                            getActivity().getString(R.string.no_more_data));
                }

            } else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int errorNo, Header[] headers, byte[] errorResponse,
                              Throwable error) {
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(HomeFragment.this.getActivity(), error);
        }
    };

    @Override
    protected void requestData() {
        // The wait dialog is hidden as soon as the request is started, not when the response
        // arrives.
        API.getNewProductList(null, this.mCurrentPage, 20, mHandler);
        if (!dataIsInited) {
            dataIsInited = true;
        }
        hideWaitDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        //  产品详细页
        MainResultItem item = (MainResultItem) parent.getAdapter().getItem(position);
        // Detail opens only when hasAuthority allows that page; the item comes from the parent's
        // adapter so it matches the clicked position.
        if (ViewUtils.hasAuthority(mContent, SimpleBackPage.NEW_PRODUCT_DETAIL)) {
            Intent productDetailIntent = new Intent(mContent, NewProductDetailActivity.class);
            productDetailIntent.putExtra("productId", item.getProductId());
            productDetailIntent.putExtra("productName", item.getProductName());
            // Started with PRODUCT_DETAIL_REQUEST_CODE so an OK result is caught in
            // onActivityResult and refreshes the list.
            startActivityForResult(productDetailIntent, PRODUCT_DETAIL_REQUEST_CODE);
            CommAppContext.moveWithNoAnimation(mContent);
        }
    }

    public static final int SUBJECT_PRODUCT_REQUEST_CODE = 432;
    public static final int PRODUCT_DETAIL_REQUEST_CODE = 433;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 成功的情况下
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SUBJECT_PRODUCT_REQUEST_CODE:// refresh page
                case PRODUCT_DETAIL_REQUEST_CODE:// refresh page
                    onRefresh();
                    break;
                default:
                    break;
            }
        }

    }
}
