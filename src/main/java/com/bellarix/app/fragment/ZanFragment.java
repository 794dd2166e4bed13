/*
 * Lists the user's messages of a single requested type, with paging and swipe-to-delete.
 * requestData asks for page mCurrentPage in pages of 20. mHandler replaces the adapter list on
 * refresh or appends to it on load-more, and calls the base class's state callbacks. Deleting asks
 * for confirmation, deletes on the server, then refreshes the whole list. Tapping an unread row
 * marks it read and hides that row's badge.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.ZanAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseSwipeMenuListFragment;
import com.bellarix.app.bean.MyMessageResult;
import com.bellarix.app.bean.MyMessageResultItem;
import com.bellarix.app.bean.MyMessageResultItemMsg;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.widget.BadgeView;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ZanFragment extends BaseSwipeMenuListFragment<MyMessageResultItemMsg> {
	
	/**
	 * Shared by every page request. mState, kept by the base list fragment, decides between
	 * replacing and appending.
	 */
	protected ApiAsyncHttpResponseHandler<MyMessageResult> mHandler = new ApiAsyncHttpResponseHandler<MyMessageResult>() {

		@Override
		public void onStart() {
			super.onStart();
			if (mState == STATE_LOAD_MORE) {// 加载更多时显示底部loading
				setFooterView(true, R.string.load_ing);
			}
		}

		@Override
		public void onSuccessResponse(MyMessageResult data) {
			// 解析api返回的数据
			MyMessageResultItem item = data.getResultValue();
			// If the fragment is no longer attached, the response is dropped and mState is reset
			// to STATE_NONE instead of touching views.
			if (isAdded()) {
				List<MyMessageResultItemMsg> list = mAdapter.getList();
				if (item.getMsgs().size() == 0) { // 判断当前一次请求的数据是否为空
					if (mState == STATE_REFRESH) { // 第一次请求的数据为空,显示空的提示View
						mAdapter.setList(item.getMsgs());
						mAdapter.notifyDataSetChanged();
						executeOnLoadFinish();
					} else {
						// 不是第一次请求,ListView改变状态为没有更多数据
						executeOnLoadAllFinish();
						// 非第一次请求的服务的请求,网络返回空,提示数据全部加载完成
						AppUIHelper.ToastMessageMiddle(getActivity(),
								getActivity().getString(R.string.no_more_data));
					}
				} else {
					// A refresh replaces the list with the new page. Load-more appends to the
					// adapter's current list, so 20 shown plus 20 received gives 40.
					if (mState == STATE_REFRESH) {
						onRefreshNetworkSuccess();
						list = item.getMsgs();
					} else {
						list.addAll(item.getMsgs());
					}
					mAdapter.setList(list);
					mAdapter.notifyDataSetChanged();
					executeOnLoadFinish();
				}
			} else {
				mState = STATE_NONE;
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			executeOnLoadFail();
			ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
		}
	};
	
	public static ZanFragment newInstance() {
		return new ZanFragment();
	}
	
	@Override
	public void initView(View view) {
		super.initView(view);
		mListView.setDivider(DividerView.buildDivider(getActivity(), 1, 20));
	}
	
	@Override
	protected void onDeleteMenuClick(final int position) {
		DialogHelp.getConfirmDialog(mContent, "确定取消该通知?", new OnClickListener() {
			
			@Override
			public void onClick(DialogPlus dialog, View view) {
				dialog.dismiss();
				// The item is read from the list view's adapter at the swiped position at the
				// moment the user confirms.
				MyMessageResultItemMsg item =(MyMessageResultItemMsg)mListView.getAdapter().getItem(position);
				API.delMsg(item.getMsgId(), new ApiAsyncHttpResponseHandler<Object>() {
					@Override
					public void onStart(){
						super.onStart();
						showWaitDialog();
					}
					@Override
					public void onFinish(){
						super.onFinish();
						hideWaitDialog();
					}
					@Override
					public void onSuccessResponse(Object data){
						// The whole list is reloaded rather than the row being removed locally, so
						// paging starts again from a refresh.
						onRefresh();
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						ApiAsyncHttpResponseHandler.onFailure(mContent,error);
					}
				});
				
			}
		}).show();
	}
	
	
	
	@Override
	protected BaseListAdapter<MyMessageResultItemMsg> getAdapter() {
		return new ZanAdapter(getActivity());
	}

	@Override
	protected void requestData() {
		// 只请求点赞消息
		Set<Integer> msgTypes=new TreeSet<>();
		msgTypes.add(2);
		// Page size is fixed at 20. A load-more that returns no messages ends paging with a
		// no-more-data toast.
		API.myMessageList(mCurrentPage, 20, mHandler,msgTypes);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		final MyMessageResultItemMsg item=(MyMessageResultItemMsg) parent.getAdapter().getItem(position);
		// Rows already read send nothing.
		if(item!=null&&item.getMsgStatus()==0) {// 0表示未读
			API.readMessage(item.getMsgId(), new ApiAsyncHttpResponseHandler<Object>() {
				@Override
				public void onSuccessResponse(Object data) {
					// The badge is looked up inside the tapped row's view, which is captured as
					// final above.
					BadgeView badgeView=(BadgeView)view.findViewById(R.id.myZanBadge);
					badgeView.hide();
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					ApiAsyncHttpResponseHandler.onFailure(getActivity(),error);
				}
			});
		}
	}
	
	
	
	@Override
	protected int getEmptyViewType() {
		// Selects which empty-state view the base class shows when a refresh returns no messages.
		return EMPTY_MY_ZAN;
	}

}
