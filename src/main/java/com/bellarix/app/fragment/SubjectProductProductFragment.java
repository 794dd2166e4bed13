/*
 * Pages through the products for one subject, tag and search key, 20 at a time, in a list run by
 * BaseListFragment. initView reads the three filters from the arguments and registers with the
 * event bus, and onDestroy unregisters it. requestData sends the current page number to the
 * product search API. mHandler then merges each answer into the adapter: a refresh replaces the
 * list, a load-more appends to it, and an empty page marks the list as complete.
 */
package com.bellarix.app.fragment;

import android.os.Bundle;
import android.view.View;

import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.SubjectProductProductAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.ProductResult;
import com.bellarix.app.bean.ProductResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.BusUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SubjectProductProductFragment extends BaseListFragment<ProductResultItem> {

    /**
     * These keys match the bundle that SubjectProductFragment hands to its pager adapter.
     */
    public static final String PRODUCT_TOPICSUB_ID = "topicSubId";
    public static final String PRODUCT_TAG_ID = "tagId";
    public static final String PRODUCT_SEARCH_KEY = "searchKey";

    private int topicSubId;
    private int tagId;
    private String searchkey;

    public static SubjectProductProductFragment newInstance(int topicSubId,int tagId,String searchKey) {
        SubjectProductProductFragment fragment = new SubjectProductProductFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_TOPICSUB_ID, topicSubId);
        args.putInt(PRODUCT_TAG_ID,tagId);
        args.putString(PRODUCT_SEARCH_KEY,searchKey);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        BusUtil.getBus().register(this);
        resumeRefreshFlg = true;
        // Missing arguments leave both ids at 0 and the search key null, and those values are sent
        // to the API as they are.
        if (getArguments() != null) {
            topicSubId = getArguments().getInt(PRODUCT_TOPICSUB_ID, 0);
            tagId = getArguments().getInt(PRODUCT_TAG_ID, 0);
            searchkey = getArguments().getString(PRODUCT_SEARCH_KEY, null);
        }
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new SubjectProductProductAdapter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtil.getBus().unregister(this);
    }

    @Override
    protected void requestData() {
        // 20 items per page
        API.getProductSearchList(topicSubId,tagId, searchkey, mCurrentPage, 20, this.mHandler);
    }


    /**
     * One handler serves every request. It reads mState to tell a refresh from a load-more.
     */
    protected ApiAsyncHttpResponseHandler<ProductResult> mHandler = new ApiAsyncHttpResponseHandler<ProductResult>() {

        @Override
        public void onStart() {
            super.onStart();
            // Only a load-more shows the loading footer when the request starts.
            if (mState == STATE_LOAD_MORE) {
                setFooterView(true, R.string.load_ing);
            }
        }

        @Override
        public void onSuccessResponse(ProductResult productResult) {
            List<ProductResultItem> lists = productResult.getResultValue();
            // If the fragment was detached while the request ran, nothing is drawn and the state
            // goes back to STATE_NONE.
            if (isAdded()) {
                List<ProductResultItem> list = mAdapter.getList();
                // Example: on a load-more with 20 items shown and 20 returned, the adapter ends up
                // with 40. On a refresh, the 20 returned replace whatever was shown.
                if (lists.size() != 0) {
                    // 不是刷新的时候，增加list的容量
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
                    // An empty page ends paging. The toast shows only when earlier pages already
                    // filled the list, so an empty first result shows no toast.
                    executeOnLoadAllFinish();
                    if (mAdapter.getCount() != 0) {
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }
            } else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
            // The list is put into its failed state before the shared handler reports the error to
            // the user.
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }
    };

    @Override
    protected int getEmptyViewType() {
        return EMPTY_PRODUCT;
    }
}
