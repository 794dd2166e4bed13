/*
 * Lists content search results for a topicSubId, tagId and search key, playing video inline
 * through one VideoPlayerManager that is shared with ContentAdapter. Paging follows the same
 * pattern as the other lists: refresh replaces, load-more appends, and an empty page ends loading.
 * The player follows the fragment lifecycle: onPause pauses it, onResume resumes it, and onStop
 * and onDestroyView destroy it. It is also stopped when a page arrives or when the playing row
 * scrolls out of view. In landscape the list jumps to the playing row and locks scrolling while
 * the parent SubjectProductFragment hides its other views; portrait undoes this.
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

public class SubjectProductContentFtagment extends BaseSubListFragment<MainContentResultItem> {
	private int topicSubId;
	private int tagId;
	private String searchkey;
	/**
	 * Keeps the player from being rebuilt when initView runs again for a new view.
	 */
	private boolean viewIsInited = false;
	private VideoPlayerManager videoPlayerManager;

	public static SubjectProductContentFtagment newInstance(int topicSubId, int tagId,String searchkey) {
		SubjectProductContentFtagment fragment = new SubjectProductContentFtagment();
		Bundle args = new Bundle();
		args.putInt("topicSubId", topicSubId);
		args.putInt("tagId", tagId);
		args.putString("searchKey",searchkey);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWaitDialog();
	}

	@Override
	public void initView(View view) {
		// The player has to exist before the adapter is built, because getAdapter passes it to
		// ContentAdapter.
		if(!viewIsInited){
			ViewUtils viewUtils = new ViewUtils(getActivity());
			videoPlayerManager = new VideoPlayerManager(getActivity(),viewUtils.convertPx(360),0);
			viewIsInited = true;
		}
		super.initView(view);
		mListView.setDivider(DividerView.buildDivider(getActivity(), 17, 0, R.color.mainHomeDivider));
		BusUtil.getBus().register(this);
		if(getArguments() != null){
			topicSubId = getArguments().getInt("topicSubId", 0);
			tagId = getArguments().getInt("tagId", 0);
			// searchkey stays null when no key was given.
			searchkey = getArguments().getString("searchKey",null);
		}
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

	protected ApiAsyncHttpResponseHandler<MainContentResult> mHandler = new ApiAsyncHttpResponseHandler<MainContentResult>(){

		@Override
		public void onStart() {
			super.onStart();
			// 2: loading more
			if (mState == STATE_LOAD_MORE)
				setFooterView(true, R.string.load_ing);
		}

		@Override
		public void onSuccessResponse(MainContentResult mainContentResult) {
			List<MainContentResultItem> lists = mainContentResult.getResultValue();
			if(isAdded()){
				//列表数据返回后延时停止正在播放的视频
				mListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						videoPlayerManager.stop();
					}
				}, 200);
				List<MainContentResultItem> list = mAdapter.getList();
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
				} else {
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
		API.getContentSearchList(topicSubId, tagId, searchkey, mCurrentPage, 20, mHandler);
		// The dialog closes once the request is issued, without waiting for the reply.
		hideWaitDialog();
	}

	@Override
	protected int getEmptyViewType() {
		return EMPTY_CONTENT;
	}

	@Override
	public boolean onBackPressed() {
		// The back-press result is whatever the player reports; the fragment adds no handling of
		// its own.
		return videoPlayerManager.onBackPressed();
	}

	@Override
	public void onDestroyView() {
		// The player is released before the base class tears down the view.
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
		if(videoPlayerManager != null){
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
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		// Stops the playing row once it leaves the visible range. For example, first 5 and count 3
		// give lastItem 7, so a player at row 2 or 8 stops while rows 5 to 7 keep playing. The
		// size check keeps the get call inside the list.
		int lastItem = firstVisibleItem + visibleItemCount - 1;
		// A negative position means no row holds the player.
		if (videoPlayerManager.getPosition() >= 0) {
			int currentPosition = videoPlayerManager.getPosition();
			if ((currentPosition < firstVisibleItem || currentPosition > lastItem)
					&& mAdapter != null && mAdapter.getList().size() > currentPosition &&
					mAdapter.getList().get(currentPosition).getPlayerStatus() != VideoPlayerStatus.NONE) {
				videoPlayerManager.stop();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(videoPlayerManager != null){//切换全屏
			videoPlayerManager.onConfigurationChanged(newConfig);
			// After 200 ms the list is refocused and scrolled so the playing row sits at the
			// player's stored offset from the top, and then playback restarts. Scrolling is locked
			// and the parent hides its other views. The casts require mListView to be a
			// CustomerListView and parentFragment to be a SubjectProductFragment.
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){//切换到全屏,横屏
				mListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mListView.requestFocusFromTouch();
						mListView.setSelectionFromTop(videoPlayerManager.getPosition(), videoPlayerManager.getOffset());
						videoPlayerManager.start();
					}
				}, 200);
				((CustomerListView) mListView).setIsCanScroll(false);
				((SubjectProductFragment)parentFragment).hideOtherView();
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//小屏
				((CustomerListView) mListView).setIsCanScroll(true);
				((SubjectProductFragment)parentFragment).showOtherView();
			}
		}
	}
}
