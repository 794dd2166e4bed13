/*
 * Base fragment for a pull-to-refresh ListView that loads data in pages. Refresh and paging share
 * the mState field. onRefresh goes back to page 1 and sets STATE_REFRESH. Scrolling to the last
 * row while idle raises the page and sets STATE_LOAD_MORE. Both then call the subclass's
 * requestData. Until the subclass calls executeOnLoadFinish, executeOnLoadAllFinish or
 * executeOnLoadFail, the state stays busy and a further refresh or page load is ignored. initData
 * and onResume reload from page 1 when the login state or user id differs from the last reload.
 */
package com.bellarix.app.base;

import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutListFooterView;

/**
 * 用于ListView的Fragment基类
 */
public abstract class BaseListFragment<ResultItem> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Codes returned by getEmptyViewType that pick the message showEmptyView shows for an empty
     * list. EMPTY hides the empty view rather than showing text.
     */
    protected static final int EMPTY = 0;
    protected static final int EMPTY_ADDRESS = 1;
    protected static final int EMPTY_COMMENT = 2;
    protected static final int EMPTY_MY_FAVORITE = 3;
    protected static final int EMPTY_MY_INTEGRAL_DETAIL = 4;
    protected static final int EMPTY_MY_REWARD = 5;
    protected static final int EMPTY_MY_NOTICE = 6;
    protected static final int EMPTY_MY_ZAN = 7;
    protected static final int EMPTY_CONTENT = 8;
    protected static final int EMPTY_PRODUCT = 9;

    @Bind(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.emptyView)
    protected TextView mEmptyView;
    @Bind(R.id.listview)
    protected ListView mListView;
    @Bind(R.id.footerLayout)
    protected LinearLayout footerLayout;

    /**
     * Footer row built in initView. setFooterView switches its progress bar, text and placeholder.
     */
    protected View footerView;

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";

    /**
     * Values of mState. STATE_NO_MORE, like the two busy states, stops onScrollStateChanged from
     * requesting another page.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOAD_MORE = 2;
    public static final int STATE_NO_MORE = 3;
    protected int mState = STATE_NONE;

    /**
     * Login state and user id recorded at the last reload. initData and onResume compare them with
     * the current login to decide whether to reload.
     */
    protected boolean isLogin;
    /**
     * When true, initData skips its reload and onResume always reloads.
     */
    protected boolean resumeRefreshFlg = false;

    protected String uid = "";

    protected BaseListAdapter<ResultItem> mAdapter = null;
    /**
     * Page number passed to requestData, starting at 1. The scroll handler raises it before a page
     * load, and executeOnLoadAllFinish and executeOnLoadFail lower it by one.
     */
    protected int mCurrentPage = 1;

    private boolean viewIsInited;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    @Override
    public void initView(View view) {
        // Guards the setup so the listeners and footer are added only once per fragment. Calling
        // addFooterView again would add a second footer row.
        if (!viewIsInited) {
            // The spinner is cleared and swipe is enabled only when no load is in progress.
            if (mState == STATE_NONE) {
                setSwipeRefreshLoadedState();
            }
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.red, R.color.yellow, R.color.dark_green);
            mListView.setOnScrollListener(this);
            footerView = LayoutListFooterView.buildView(getActivity());
            mListView.addFooterView(footerView);
            mListView.setFooterDividersEnabled(false);
            mEmptyView.setTextSize(new ViewUtils(mContent).fontSize32);
            viewIsInited = true;
        }
    }

    @Override
    public void initData() {
        // With an adapter already present and an unchanged login state, the existing adapter and
        // its items are reattached without a new request.
        if (mAdapter != null && CommAppContext.getInstance().isLogin() == isLogin) {
            mListView.setAdapter(mAdapter);
        }
        else {
            // With resumeRefreshFlg set, the reload is left to onResume, which always reloads in
            // that case.
            if (resumeRefreshFlg) {
                return;
            }
            isLogin = CommAppContext.getInstance().isLogin();
            uid = isLogin ? CommAppContext.getInstance().getLoginUser().getUid() : "";
            // Keeps an existing adapter, so a reload after a login change refills the same adapter
            // instead of creating a new one.
            mAdapter = mAdapter == null ? getAdapter() : mAdapter;
            mListView.setAdapter(mAdapter);

            // Reset first, or onRefresh would drop the call while STATE_REFRESH is set. A page load
            // keeps STATE_LOAD_MORE, so onRefresh asks to cancel it.
            if (mState != STATE_LOAD_MORE) {
                mState = STATE_NONE;
            }
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when forced, when the login state changed, or when still logged in as a
        // different user. Example: logging out as one user and in as another gives a different
        // uid, so the list reloads.
        if (resumeRefreshFlg || CommAppContext.getInstance().isLogin() != isLogin ||
                (CommAppContext.getInstance().isLogin() && !uid.equals(CommAppContext.getInstance().getLoginUser().getUid()))) {
            isLogin = CommAppContext.getInstance().isLogin();
            uid = isLogin ? CommAppContext.getInstance().getLoginUser().getUid() : "";
            mAdapter = mAdapter == null ? getAdapter() : mAdapter;
            mListView.setAdapter(mAdapter);

            // Same reset before onRefresh as in initData.
            if (mState != STATE_LOAD_MORE) {
                mState = STATE_NONE;
            }
            onRefresh();
        }
    }

    protected abstract BaseListAdapter<ResultItem> getAdapter();

    @Override
    public void onRefresh() {
        // A refresh that is already running swallows further calls, so a repeated pull or reload
        // sends only one request.
        if(mState == STATE_REFRESH) {
            return;
        }
        // Goes to the first row, because the reload starts again from page 1.
        mListView.setSelection(0);
        setSwipeRefreshLoadingState();
        mCurrentPage = 1;
        // A page load still in flight is cancelled through API.cancelRequests for the activity
        // before the refresh request goes out.
        if (mState == STATE_LOAD_MORE) {
            API.cancelRequests(getActivity());
        }
        mState = STATE_REFRESH;
        requestData();
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Must load mCurrentPage. mState shows whether this is a refresh (STATE_REFRESH) or the next
     * page (STATE_LOAD_MORE). The result must end in one of the executeOnLoad methods, or mState
     * never returns to STATE_NONE.
     */
    protected abstract void requestData();

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected void onRefreshNetworkSuccess() {}

    /**
     * Ends a load that may have more pages to follow. mCurrentPage is kept, so the next scroll to
     * the end asks for the page after it.
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
        setFooterView(false, "");
        showEmptyView();
    }

    /**
     * Like executeOnLoadFinish, but it lowers the page. Because the state goes back to STATE_NONE,
     * the next scroll to the end requests that page again. Example: page 3 came back as the last
     * page, the page drops to 2, and the next scroll asks for 3 again.
     */
    protected void executeOnLoadAllFinish() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
        setFooterView(false, "");
        showEmptyView();
        // 所有数据加载完毕后 -1 返回到最后一页
        mCurrentPage--;
    }

    /**
     * Shows load_error in the footer and lowers the page, so the next scroll to the end retries
     * the failed page. After a failed refresh, page 1 drops to 0, and the next scroll raises it
     * back to 1.
     */
    protected void executeOnLoadFail() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
        setFooterView(false, R.string.load_error);
        showEmptyView();
        mCurrentPage--;
    }

    /**
     * The null checks let both spinner helpers run even when the layout is not bound.
     */
    private void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // 防止多次重复刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    private void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A page load can start only with a non-empty adapter and no refresh, page load or no-more
        // state.
        if (mAdapter != null
                && mAdapter.getCount() != 0
                && mState != STATE_NO_MORE
                && mState != STATE_LOAD_MORE
                && mState != STATE_REFRESH) {

            boolean scrollEnd = false;
            // Fires when scrolling stops with the last row visible. getCount includes the footer
            // row: 20 items plus the footer give a count of 21, so the last visible position must
            // be 20, which is the footer.
            if (scrollState == SCROLL_STATE_IDLE && view.getCount() - 1 == view.getLastVisiblePosition())
                scrollEnd = true;

            if (mState == STATE_NONE && scrollEnd) {
                mCurrentPage++;
                mState = STATE_LOAD_MORE;
                requestData();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * Checks isAdded before getActivity is used to resolve the string.
     */
    protected void setFooterView(boolean isShowProgressBar, @StringRes int loadMsg) {
        if (isAdded()) {
            setFooterView(isShowProgressBar, getActivity().getString(loadMsg));
        }
    }

    protected void setFooterView(boolean isShowProgressBar, String loadMsg) {
        if (isAdded()) {
            footerView.findViewById(R.id.listFooterProgressbar).setVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
            ((TextView) footerView.findViewById(R.id.listFooterText)).setText(loadMsg);
            // INVISIBLE keeps the placeholder's space in the layout, while GONE removes it.
            footerView.findViewById(R.id.listFooterPlaceholder).setVisibility(isShowPlaceholder() ? View.INVISIBLE : View.GONE);
        }
    }

    protected boolean isShowPlaceholder() {
        return false;
    }

    /**
     * Subclasses override this to choose an empty-list message. The default EMPTY keeps the empty
     * view hidden.
     */
    protected int getEmptyViewType() {
        return EMPTY;
    }

    /**
     * When items exist the empty view is hidden. For an empty adapter an unknown code changes
     * nothing.
     */
    private void showEmptyView() {
        // Expects mAdapter to be set already, which initData and onResume do before requesting
        // data.
        if (mAdapter.getCount() == 0 && isAdded()) {
            switch (getEmptyViewType()) {
                case EMPTY:
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case EMPTY_ADDRESS:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgAddress));
                    break;
                case EMPTY_COMMENT:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgComment));
                    break;
                case EMPTY_MY_FAVORITE:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgMyFavorite));
                    break;
                case EMPTY_MY_INTEGRAL_DETAIL:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgMyIntegralDetail));
                    break;
                case EMPTY_MY_REWARD:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgMyReward));
                    break;
                case EMPTY_MY_NOTICE:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgMyNotice));
                    break;
                case EMPTY_MY_ZAN:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyMsgMyZan));
                    break;
                case EMPTY_CONTENT:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyContent));
                    break;
                case EMPTY_PRODUCT:
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(mContent.getString(R.string.emptyProduct));
                    break;
            }
        } else if (isAdded()) {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
