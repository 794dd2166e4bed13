/*
 * Shows the subject tab as a paged list of topics. Clicking a row opens SimpleBackActivity on the
 * SUBJECT_CATEGORY page with that topic's id and name. After the first response, further loads are
 * throttled through a timestamp kept in SharedPreferences "subjectDate": a request is skipped when
 * it comes less than 500 ms after the previous one. A wait dialog is shown in onCreate and hidden
 * once a request is issued or a success response arrives.
 */
package com.bellarix.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.SubjectAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.SubjectResult;
import com.bellarix.app.bean.SubjectResultItem;
import com.bellarix.app.ui.MainTab;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SubjectFragment extends BaseListFragment<SubjectResultItem> {

	/**
	 * Stays true until the first success response arrives while the fragment is attached. While it
	 * is true, requestData always calls the network and ignores the stored time.
	 */
	private boolean isNeedLoading = true;
	private static final String TAG="SubjectFragment";

	public static SubjectFragment newInstance() {
		return new SubjectFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shown before the view exists. requestData and onSuccessResponse are what hide it.
		showWaitDialog();
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		((BaseActivity)getActivity()).setAppBarTitle(MainTab.SUBJECT.getNameRes());
		mListView.setDivider(DividerView.buildDivider(getActivity(), 3, 0, R.color.white));
		initSearchBtn();
	}

	private void initSearchBtn() {
		((BaseActivity) mContent).setHeaderRightFragment(new MainContentFragment.SearchBtnFragment());
	}

	@Override
	protected BaseListAdapter<SubjectResultItem> getAdapter() {
		return new SubjectAdapter(getActivity());
	}

	@Override
	protected boolean isShowPlaceholder() {
		return true;
	}

	protected ApiAsyncHttpResponseHandler<SubjectResult> mHandler = new ApiAsyncHttpResponseHandler<SubjectResult>(){

		@Override
		public void onStart() {
			super.onStart();
			// 2: loading more
			if (mState == STATE_LOAD_MORE)
				setFooterView(true, R.string.load_ing);
		}

		@Override
		public void onSuccessResponse(SubjectResult detailResult) {
			List<SubjectResultItem> lists = detailResult.getResultValue();
			if(isAdded()){
				List<SubjectResultItem> list = mAdapter.getList();
				if (lists.size() != 0) {
					// 1: refreshing
					if(mState == STATE_REFRESH){
						onRefreshNetworkSuccess();
						list = lists;
					} else {
						list.addAll(lists);
					}
					mAdapter.setList(list);
					mAdapter.notifyDataSetChanged();
					executeOnLoadFinish();
					isNeedLoading=false;
				} else {
					executeOnLoadAllFinish();
					// Unlike the product lists, this toast is shown even when the list is still
					// empty.
					AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
					isNeedLoading=false;
				}
			} else {
				mState = STATE_NONE;
			}
			// Hidden whether or not the fragment is still attached.
			hideWaitDialog();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			executeOnLoadFail();
			ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
		}
	};

	@Override
	protected void requestData() {
		if (isNeedLoading){
			API.getSubjectList(mCurrentPage, 20, mHandler);
		}else {
			// Example: stored 10000 and now 10300 gives 300 < 500, so the load is skipped; now
			// 10600 gives 600 and the request goes out. The new time is saved before the
			// comparison on every call, so calls spaced 400 ms apart keep being skipped.
			long userTime=getTime();
			long sysTime=System.currentTimeMillis();
			saveTime(sysTime);
			if((sysTime-userTime)<500l){
				Log.i(TAG,"3秒之内============: ");
				// Clears the footer and marks the list fully loaded, so the load-more state ends
				// without a request.
				setFooterView(false, "");
				executeOnLoadAllFinish();
				// This early return also skips hideWaitDialog below.
				return;
			}
			Log.i(TAG,"3秒之外==============: ");
			API.getSubjectList(mCurrentPage, 20, mHandler);
		}

		// Runs as soon as the request is sent, not when the reply comes.
		hideWaitDialog();
	}


	//取时间
	private Long getTime() {
		SharedPreferences time=mContent.getSharedPreferences("subjectDate", Context.MODE_PRIVATE);
		// Defaults to 0 when nothing is stored, so the first comparison gives a large gap and the
		// request proceeds.
		long userTime=time.getLong("subjectTime", 0l);
		return userTime;
	}
	//存时间
	private void saveTime(long sysTime) {
		SharedPreferences time=mContent.getSharedPreferences("subjectDate",Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = time.edit();
		editor.putLong("subjectTime",sysTime);
		// commit writes synchronously, so the next getTime sees this value.
		editor.commit();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		SubjectResultItem resultItem = (SubjectResultItem) parent.getAdapter().getItem(position);
		// Without SUBJECT_CATEGORY authority the click does nothing beyond the base handling.
		if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SUBJECT_CATEGORY)) {
			Intent intent = new Intent(mContent, SimpleBackActivity.class);
			intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_CATEGORY.getValue());
			Bundle bundle = new Bundle();
			bundle.putInt(SubjectCategoryFragment.TOPIC_ID, resultItem.getTopicId());
			bundle.putString(SubjectCategoryFragment.TOPIC_NAME, resultItem.getTopicName());
			// The page value and the argument bundle travel as extras under these two keys.
			intent.putExtra("BUNDLE_KEY_ARGS", bundle);
			mContent.startActivity(intent);
			CommAppContext.moveWithNoAnimation(mContent);
		}
	}
}
