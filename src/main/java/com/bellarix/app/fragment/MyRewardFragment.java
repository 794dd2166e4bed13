/*
 * Shows the user's prizes as a paged list, 20 per page from API.getMyPrizeList, with mHandler
 * merging each reply into the adapter according to mState. Tapping a prize opens a detail page in
 * SimpleBackActivity for a result. When that page returns RESULT_OK under REQUEST_CODE_GET_REWARD,
 * onRefresh is called to reload the list. Paging state and the list view come from
 * BaseListFragment.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.MyRewardAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.MyRewardResult;
import com.bellarix.app.bean.MyRewardResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyRewardFragment extends BaseListFragment<MyRewardResultItem> {
  public static final int RECEIVE_TYPE_1 = 1;
  public static final int RECEIVE_TYPE_2 = 2;

  /**
   * Passed with startActivityForResult in onItemClick and matched again in onActivityResult.
   */
  public static final int REQUEST_CODE_GET_REWARD = 900;

  public static MyRewardFragment newInstance() {
    return new MyRewardFragment();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
  }

  @Override
  protected BaseListAdapter<MyRewardResultItem> getAdapter() {
    return new MyRewardAdapter(this);
  }

  @Override
  protected void requestData() {
    API.getMyPrizeList(mCurrentPage, 20, mHandler);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code, such as a cancel, leaves the list as it is.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_GET_REWARD:
          onRefresh();
          break;
      }
    }
  }

  protected ApiAsyncHttpResponseHandler<MyRewardResult> mHandler = new
      ApiAsyncHttpResponseHandler<MyRewardResult>() {
        @Override
        public void onStart() {
          super.onStart();
          if (mState == STATE_LOAD_MORE) {
            setFooterView(true, R.string.load_ing);
          }
        }

        @Override
        public void onSuccessResponse(MyRewardResult jsonBean)
        {
          List<MyRewardResultItem> result = jsonBean.getResultValue();
          if (MyRewardFragment.this.isAdded()) {
            List<MyRewardResultItem> list = mAdapter.getList();
            if (result.size() != 0) {
              if (mState == STATE_REFRESH) {
                onRefreshNetworkSuccess();
                list = result;
              } else {
                // Load-more appends: 20 rows shown plus a page of 5 gives 25.
                list.addAll(result);
              }
              mAdapter.setList(list);
              mAdapter.notifyDataSetChanged();

              executeOnLoadFinish();
            } else {
              // An empty refresh still clears the rows by setting the empty result, so older
              // prizes do not linger.
              if (mState == STATE_REFRESH) {
                onRefreshNetworkSuccess();
                mAdapter.setList(result);
                mAdapter.notifyDataSetChanged();
              }
              executeOnLoadAllFinish();
              // The no-more-data toast shows on any empty page, including an empty first load.
              AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().
                    getString(R.string.no_more_data));
            }
          } else {
            // A reply for a detached fragment touches no views and only resets mState.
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
    return EMPTY_MY_REWARD;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Reading through parent.getAdapter keeps position and item aligned with the adapter the list
    // actually holds; a null item opens no detail.
    MyRewardResultItem item = (MyRewardResultItem)parent.getAdapter().getItem(position);
    if (item != null) {
      if (ViewUtils.hasAuthority(mContent, SimpleBackPage.PRODUCT_DETAIL)) {
        Intent productDetailIntent = new Intent(mContent, SimpleBackActivity.class);
        productDetailIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage
            .PRODUCT_DETAIL.getValue());
        Bundle bundle = new Bundle();
        // Type 1 items send their prizeId and every other type sends orderId, so a type 2 item
        // opens with its orderId.
        if (item.getType() == 1)
          bundle.putInt("prizeId", item.getPrizeId());
        else
          bundle.putInt("orderId", item.getOrderId());
        productDetailIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
        // Started for a result so that the detail page can trigger a refresh through
        // REQUEST_CODE_GET_REWARD.
        startActivityForResult(productDetailIntent, REQUEST_CODE_GET_REWARD);
        CommAppContext.moveWithNoAnimation(mContent);
      }
    }
  }
}
