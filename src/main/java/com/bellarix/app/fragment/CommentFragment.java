/*
 * Shows a paged list of comments for one product, with a footer input row for posting a new
 * comment or a reply to a tapped comment. requestData fetches pages into mHandler, which replaces
 * the adapter's list on refresh and appends to it on load-more; an empty page ends loading.
 * comment() posts a reply when commentItem is set and a top-level comment otherwise. onItemClick
 * sets commentItem, while commentHandler's success path and the layout listener clear it; a
 * successful post then reloads the list. Once a post has been sent, onBackPressed reports
 * RESULT_OK to the host activity.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.CommentAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.CommentResult;
import com.bellarix.app.bean.CommentResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.DividerView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.bravevel.app.util.TDevice;

public class CommentFragment extends BaseListFragment<CommentResultItem> {
    /**
     * Receives each page of comments requested by requestData and merges it into the adapter
     * according to mState.
     */
    protected ApiAsyncHttpResponseHandler<CommentResult> mHandler = new ApiAsyncHttpResponseHandler<CommentResult>(){

        @Override
        public void onStart() {
            super.onStart();
            // The loading footer text is shown only for load-more, not for a pull-to-refresh.
            if(mState == STATE_LOAD_MORE){
                setFooterView(true,R.string.load_ing);
            }
        }

        @Override
        public void onSuccessResponse(CommentResult commentList){

            List<CommentResultItem> lists = commentList.getResultValue();

            // A response can arrive after the fragment is detached; then the list is left
            // untouched and only mState is reset.
            if(isAdded()) {
                List<CommentResultItem> list = mAdapter.getList();

                if (lists.size() != 0) {
                    // A refresh replaces the whole list, while load-more appends to it: with 20
                    // items shown, a refresh returning 5 leaves 5, and a next page of 20 leaves
                    // 40.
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
                    executeOnLoadAllFinish();
                    // The toast is shown only past the first page, so an empty first page ends
                    // loading without it.
                    if (mCurrentPage > 1) {
                        AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.no_more_data));
                    }
                }
            }else{
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The list's load state is marked failed before the error is reported.
            executeOnLoadFail();
            onFailure(getActivity(), error);
        }
    };
    /**
     * Handles posting a comment or reply, keeping a wait dialog up from start to finish of the
     * request.
     */
    private ApiAsyncHttpResponseHandler<Object> commentHandler = new ApiAsyncHttpResponseHandler<Object>() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccessResponse(final Object object) {
            // On success the input returns to top-level mode (hint restored, reply target and
            // position cleared, text emptied), and the list reloads so the new entry shows.
            comment.setHint(R.string.commentEditHint);
            commentItem = null;
            clickedPosition = null;
            comment.getText().clear();
            onRefresh();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    public static final String ARG_PRODUCT_ID = "productId";
    private int productId;
    private EditText comment;
    /**
     * The comment being replied to; null means the next post is a top-level comment on productId.
     */
    private CommentResultItem commentItem;
    /**
     * List position of the tapped comment, scrolled back into view when the layout shrinks; null
     * when no comment is targeted.
     */
    private Integer clickedPosition;
    /**
     * Set as soon as a post is sent, whether or not it succeeds, and read by onBackPressed.
     */
    private boolean commented;
    /**
     * Held so that onResume can remove the previous listener before adding a new one.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    public static CommentFragment newInstance(Integer productId) {
        CommentFragment fragment = new CommentFragment();

        Bundle args = new Bundle();
        // putInt unboxes productId, so a null argument throws a NullPointerException.
        args.putInt(ARG_PRODUCT_ID, productId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An absent key yields -1; with no arguments at all the field keeps its default of 0.
            productId = getArguments().getInt(ARG_PRODUCT_ID, -1);
        }
    }

    @Override
    protected BaseListAdapter<CommentResultItem> getAdapter() {
        return new CommentAdapter(getActivity());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ((BaseActivity)getActivity()).getBackBtn().setImageResource(R.drawable.icon_close);
        mListView.setDivider(DividerView.buildDivider(getActivity(), 1, 0, R.color.commentDivider));

        ViewUtils viewUtils = new ViewUtils(getActivity());

        footerLayout.getLayoutParams().height = viewUtils.convertPx750(100);
        footerLayout.setGravity(Gravity.CENTER_VERTICAL);
        footerLayout.setVisibility(View.VISIBLE);

        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setColor(viewUtils.getColor(R.color.commentDivider));

        GradientDrawable drawableBg1 = new GradientDrawable();
        drawableBg1.setColor(viewUtils.getColor(R.color.commentBottomBg));

        // The lower layer is the divider colour and the upper layer is inset 1 px from the top,
        // leaving a 1 px divider line along the footer's top edge.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawableBg, drawableBg1});
        layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1), 0, 0);
        footerLayout.setBackgroundDrawable(layerDrawable);

        int convertPx12 = viewUtils.convertPx750(12);
        int convertPx32 = viewUtils.convertPx750(32);

        footerLayout.setPadding(convertPx12, convertPx12, 0, convertPx12);

        comment = new EditText(getActivity());
        LinearLayout.LayoutParams commentParams = new LinearLayout.LayoutParams(viewUtils.convertPx750(607), viewUtils.convertPx(76));
        comment.setLayoutParams(commentParams);
        comment.setGravity(Gravity.CENTER_VERTICAL);

        GradientDrawable editBorder = new GradientDrawable();
        editBorder.setCornerRadius(viewUtils.convertPx750(6));
        editBorder.setColor(viewUtils.getColor(R.color.white));
        editBorder.setStroke(viewUtils.convertPx750(1), viewUtils.getColor(R.color.commentDivider));
        comment.setBackgroundDrawable(editBorder);

        comment.setGravity(Gravity.CENTER_VERTICAL);

        int paddingV = viewUtils.convertPx750(20);
        int paddingH = viewUtils.convertPx750(30);
        comment.setPadding(paddingH, paddingV, paddingH, paddingV);

        comment.setTextColor(viewUtils.getColor(R.color.blackText));
        comment.setTextSize(viewUtils.px2sp(convertPx32));

        comment.setHint(R.string.commentEditHint);
        comment.setHintTextColor(viewUtils.getColor(R.color.grayText));

        // Both the keyboard's Send action and a hardware Enter key submit; returning true consumes
        // the event.
        comment.setImeOptions(EditorInfo.IME_ACTION_SEND);

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    comment();
                    return true;
                }

                return false;
            }
        });
        footerLayout.addView(comment);

        Button submitBtn = new Button(getActivity());
        // MATCH_PARENT lets the button take the footer width left after the fixed-width input.
        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitBtn.setLayoutParams(submitBtnParams);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setText(R.string.commentBtn);
        submitBtn.setPadding(0,0,0,0);
        submitBtn.getPaint().setFakeBoldText(true);
        submitBtn.setBackgroundColor(viewUtils.getColor(R.color.transparent));
        submitBtn.setTextColor(viewUtils.getColor(R.color.colorAccent));
        submitBtn.setTextSize(viewUtils.px2sp(convertPx32));
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });
        footerLayout.addView(submitBtn);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //解决单独指定Fragment 键盘弹出布局没有压缩的问题
        if(null != getView()) {
        // Without removal, each resume would stack another listener on the same view.
        if (layoutChangeListener != null) {
            getView().removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom of 0 is the first layout pass and is ignored. A taller view with an
                // empty input drops reply mode, while a shorter one scrolls back to the tapped
                // comment.
                if (bottom != oldBottom && oldBottom != 0) {
                    if (bottom > oldBottom) {
                        if(TextUtils.isEmpty(comment.getText().toString())){
                            comment.setHint(R.string.commentEditHint);
                            commentItem = null;
                            clickedPosition = null;
                        }
                    } else {
                        // Posted so that setSelection runs after the current layout pass has
                        // finished.
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != clickedPosition){
                                    mListView.setSelection(clickedPosition);
                                }
                            }
                        });
                    }
                }
            }
        };
        getView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @Override
    protected int getEmptyViewType(){
        return EMPTY_COMMENT;
    }

    @Override
    protected void requestData() {
        // Requests 20 comments per page for the current page number.
        API.shareOrderCommentList(mCurrentPage, 20, productId, mHandler);
    }

    private void comment() {
        // Input is trimmed, so text made only of whitespace is ignored without any message.
        String commentStr = comment.getText().toString().trim();
        if (!TextUtils.isEmpty(commentStr)){
            TDevice.hideSoftKeyboard(comment);
            commented = true;
            if (commentItem != null){
                API.addShareOrderCommentReply(commentItem.getId(), commentStr, commentHandler);
            } else {
                API.addShareOrderComment(productId, commentStr, commentHandler);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickedPosition = position;
        // A null item leaves commentItem null, so the next post stays top-level, though
        // clickedPosition is still recorded.
        commentItem = (CommentResultItem) parent.getAdapter().getItem(position);
        if (commentItem != null){
            comment.setHint(getActivity().getString(R.string.commentEditReply) + commentItem.getMemberNickName());
            comment.requestFocus();
            TDevice.showSoftKeyboard(comment);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so normal back handling continues; the result is set only if a post was
        // attempted.
        if (commented){
            getActivity().setResult(Activity.RESULT_OK);
        }

        return false;
    }
}
