/*
 * Shows a paged list of point-detail records. Each request asks API.getMyIntegralList for page
 * mCurrentPage with 20 rows, and mHandler merges the products in the reply into the adapter built
 * by getAdapter. A refresh replaces the adapter's rows, a load-more appends to them, and an empty
 * page ends paging through executeOnLoadAllFinish. mState, mCurrentPage, mAdapter and mListView
 * are shared with BaseListFragment.
 */
package com.bellarix.app.fragment;

import android.view.View;

import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.MyIntegralDetailAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.MyIntegralDetailResult;
import com.bellarix.app.bean.MyIntegralDetailResultItem;
import com.bellarix.app.bean.MyIntegralDetailResultItemProduct;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.view.DividerView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyIntegralDetailFragment extends
    BaseListFragment<MyIntegralDetailResultItemProduct> {

  public static MyIntegralDetailFragment newInstance() {
    return new MyIntegralDetailFragment();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // Runs after super.initView so that mListView already exists when its divider is replaced.
    mListView.setDivider(DividerView.buildDivider(getActivity(), 1, 40));
  }

  @Override
  protected BaseListAdapter<MyIntegralDetailResultItemProduct> getAdapter() {
    return new MyIntegralDetailAdapter(getActivity());
  }

  @Override
  protected void requestData() {
    // Every page reuses the single mHandler, so the merge reads mState and mCurrentPage as they
    // stand when the reply arrives.
    API.getMyIntegralList(mCurrentPage, 20, mHandler);
  }

  protected ApiAsyncHttpResponseHandler<MyIntegralDetailResult> mHandler = new
      ApiAsyncHttpResponseHandler<MyIntegralDetailResult>() {
        @Override
        public void onStart() {
          super.onStart();
          // Only a load-more shows the loading footer; a refresh shows none here.
          if (mState == STATE_LOAD_MORE) {
            setFooterView(true, R.string.load_ing);
          }
        }

        @Override
        public void onSuccessResponse(MyIntegralDetailResult jsonBean)
        {
          MyIntegralDetailResultItem result = jsonBean.getResultValue();
          // A reply that lands after the fragment is detached touches no views and only resets
          // mState.
          if (MyIntegralDetailFragment.this.isAdded()) {
            List<MyIntegralDetailResultItemProduct> list = mAdapter.getList();
            if (result.getProducts().size() != 0) {
              if (mState == STATE_REFRESH) {
                onRefreshNetworkSuccess();
                list = result.getProducts();
              } else {
                // Load-more appends in place: with 20 rows shown and a page of 7, the list grows
                // to 27.
                list.addAll(result.getProducts());
              }
              mAdapter.setList(list);
              mAdapter.notifyDataSetChanged();

              executeOnLoadFinish();
            } else {
              executeOnLoadAllFinish();
              // An empty first page gives no toast; a later empty page does, such as page 3 after
              // two full pages.
              if (mCurrentPage > 1) {
                AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().
                    getString(R.string.no_more_data));
              }
            }
          } else {
            mState = STATE_NONE;
          }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
          executeOnLoadFail();
          ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }
      };

  @Override
  protected int getEmptyViewType() {
    return EMPTY_MY_INTEGRAL_DETAIL;
  }
}
