/*
 * Shows a paged list of products for one topic, whose id comes from the argument bundle built by
 * newInstance. The base list fragment calls requestData, which asks API for page mCurrentPage with
 * 20 rows and hands the reply to mHandler. mHandler replaces the adapter's list on a refresh,
 * appends on other loads, and on an empty page marks the list as fully loaded. The fragment is
 * registered with the event bus in initView and unregistered in onDestroy.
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

public class SubjectCategoryProductFragment extends BaseListFragment<ProductResultItem> {

	private int topicId;

	/**
	 * The topic id is stored under SubjectCategoryFragment.TOPIC_ID, which is the key initView
	 * reads back.
	 */
	public static SubjectCategoryProductFragment newInstance(int topicId) {
		SubjectCategoryProductFragment fragment = new SubjectCategoryProductFragment();
		Bundle args = new Bundle();
		args.putInt(SubjectCategoryFragment.TOPIC_ID, topicId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		BusUtil.getBus().register(this);
		resumeRefreshFlg = true;
		if(getArguments() != null){
			// Falls back to 0 when the key is absent, so a fragment built without newInstance
			// requests topic 0.
			topicId = getArguments().getInt(SubjectCategoryFragment.TOPIC_ID, 0);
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

	protected ApiAsyncHttpResponseHandler<ProductResult> mHandler = new ApiAsyncHttpResponseHandler<ProductResult>(){

		@Override
		public void onStart() {
			super.onStart();
			// 2: loading more
			if (mState == STATE_LOAD_MORE)
				setFooterView(true, R.string.load_ing);
		}

		@Override
		public void onSuccessResponse(ProductResult productResult) {
			List<ProductResultItem> lists = productResult.getResultValue();
			// If the fragment is no longer attached, the page is dropped and mState goes back to
			// STATE_NONE, so no adapter or activity work is done.
			if(isAdded()){
				List<ProductResultItem> list = mAdapter.getList();
				if (lists.size() != 0) {
					// 1: refreshing
					if(mState == STATE_REFRESH){
						onRefreshNetworkSuccess();
						// On a refresh the new page replaces the old rows rather than being
						// appended to them.
						list = lists;
					} else {
						list.addAll(lists);
					}
					mAdapter.setList(list);
					mAdapter.notifyDataSetChanged();
					executeOnLoadFinish();
				} else {
					// An empty page means no further rows. The toast only appears when rows are
					// already shown, so an empty first load stays silent.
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
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			executeOnLoadFail();
			ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
		}
	};

	@Override
	protected void requestData() {
		// The page size is fixed at 20.
		API.getSubjectCategoryProductList(topicId, mCurrentPage, 20, mHandler);
	}

	@Override
	protected int getEmptyViewType() {
		return EMPTY_PRODUCT;
	}
}
