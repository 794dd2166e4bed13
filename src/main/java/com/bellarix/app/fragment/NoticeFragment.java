/*
 * Lists the user's messages of types 1 and 3 in a swipe-menu list, fetched 20 at a time through
 * requestData. One shared response handler uses mState to choose whether a page replaces the list
 * or is added to it. A swipe delete asks for confirmation, deletes the message on the server and
 * reloads the list. A tap marks an unread message as read and opens either the comment page or
 * NoticeDetailFragment, depending on the message type.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.NoticeAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseSwipeMenuListFragment;
import com.bellarix.app.bean.MyMessageResult;
import com.bellarix.app.bean.MyMessageResultItem;
import com.bellarix.app.bean.MyMessageResultItemMsg;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;
import com.bellarix.app.widget.BadgeView;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NoticeFragment extends BaseSwipeMenuListFragment<MyMessageResultItemMsg> {

    /**
     * Every page request goes through this handler. mState tells it whether the response is a
     * refresh or a load-more.
     */
    protected ApiAsyncHttpResponseHandler<MyMessageResult> mHandler = new ApiAsyncHttpResponseHandler<MyMessageResult>() {
        @Override
        public void onStart() {
            super.onStart();

            // loading more pages
            if (mState == STATE_LOAD_MORE) {
                setFooterView(true, R.string.load_ing);
            }
        }

        @Override
        public void onSuccessResponse(MyMessageResult response) {
            MyMessageResultItem myMessageResultItem = response.getResultValue();
            // If the fragment is no longer attached, the response is dropped and only mState is
            // reset.
            if (isAdded()) {
                List<MyMessageResultItemMsg> myNoticeList = mAdapter.getList();
                if (myMessageResultItem.getMsgs().size() != 0) {
                    // refreshing
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        myNoticeList = myMessageResultItem.getMsgs();
                    } else {
                        myNoticeList.addAll(myMessageResultItem.getMsgs());
                    }
                    mAdapter.setList(myNoticeList);
                    mAdapter.notifyDataSetChanged();
                    executeOnLoadFinish();
                } else {
                    // An empty page on refresh clears the list. An empty page on load-more means
                    // the end was reached, so the list is marked fully loaded and a toast says
                    // there is no more data.
                    if (mState == STATE_REFRESH) {
                        mAdapter.setList(myMessageResultItem.getMsgs());
                        mAdapter.notifyDataSetChanged();
                        executeOnLoadFinish();
                    } else {
                        executeOnLoadAllFinish();
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }
            } else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The load is marked as failed, and the shared helper reports the error.
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }
    };

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDivider(DividerView.buildDivider(getActivity(), 1, 20));
    }

    @Override
    protected void onDeleteMenuClick(final int position) {
        // The position is captured now, but the item is read only when the user confirms.
        DialogHelp.getConfirmDialog(mContent, "确定取消该通知?", new OnClickListener() {

            @Override
            public void onClick(DialogPlus dialog, View view) {
                dialog.dismiss();
                final MyMessageResultItemMsg msgItem = (MyMessageResultItemMsg) mListView.getAdapter().getItem(position);
                // A wait dialog shows from start to finish. On success the whole list is refreshed
                // instead of removing the row locally.
                API.delMsg(msgItem.getMsgId(), new ApiAsyncHttpResponseHandler<Object>() {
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
                    public void onSuccessResponse(Object response) {
                        // 刷新
                        onRefresh();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(mContent, error);
                    }
                });
            }
        }).show();
    }

    @Override
    protected BaseListAdapter<MyMessageResultItemMsg> getAdapter() {
        return new NoticeAdapter(getActivity());
    }

    @Override
    protected void requestData() {
        // Only types 1 and 3 are requested, the same two types that onItemClick opens.
        Set<Integer> msgTypes = new TreeSet<>();
        msgTypes.add(1);
        msgTypes.add(3);
        API.myMessageList(mCurrentPage, 20, mHandler, msgTypes);
    }

    @Override
    protected int getEmptyViewType() {
        return EMPTY_MY_NOTICE;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        final MyMessageResultItemMsg msgItem = (MyMessageResultItemMsg) parent.getAdapter().getItem(position);
        if (msgItem != null) {
            // An unread message (status 0) gets a read request. On success the badge in the tapped
            // row is hidden. Navigation below goes ahead without waiting for this request.
            if (msgItem.getMsgStatus() == 0) {
                API.readMessage(msgItem.getMsgId(), new ApiAsyncHttpResponseHandler<Object>() {

                    @Override
                    public void onSuccessResponse(Object response) {
                        ((BadgeView) view.findViewById(R.id.myNoticeBadge)).hide();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
                    }
                });
            }

            // Type 3 opens the comment page for the message's productId, and type 1 opens the
            // notice detail. Other types open nothing. Each page opens only if
            // ViewUtils.hasAuthority allows it.
            if (msgItem.getMsgType() == 3) {
                // 评论详情
                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.COMMENT)) {
                    Intent commentIntent = new Intent(getActivity(), SimpleBackActivity.class);
                    commentIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COMMENT.getValue());
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", msgItem.getProductId());
                    commentIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                    getActivity().startActivity(commentIntent);
                    CommAppContext.moveWithNoAnimation(getActivity());
                }
            } else if (msgItem.getMsgType() == 1) {
                // 通知详情
                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.NOTICE_DETAIL)) {
                    Intent commentIntent = new Intent(getActivity(), SimpleBackActivity.class);
                    commentIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.NOTICE_DETAIL.getValue());
                    Bundle bundle = new Bundle();
                    // The whole item is passed under NoticeDetailFragment's key, which that
                    // fragment reads back in onCreate.
                    bundle.putSerializable(NoticeDetailFragment.ARG_MESSAGE_ITEM, msgItem);
                    commentIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                    getActivity().startActivity(commentIntent);
                    CommAppContext.moveWithNoAnimation(getActivity());
                }
            }
        }
    }
}
