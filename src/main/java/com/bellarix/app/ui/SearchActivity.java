/*
 * Drives the search screen. initView creates the two list adapters and listens for Enter in the
 * search box. On Enter, if the user has authority for the subject page, it opens
 * SimpleBackActivity on that page with the typed text and clears the box. initData fetches search
 * data through one shared SearchHandler, which fills the hot-tag and topic lists on success. The
 * close button finishes the activity.
 */
package com.bellarix.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.SearchCategoryAdapter;
import com.bellarix.app.adapter.SearchHotAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.SearchResult;
import com.bellarix.app.bean.SearchResultItem;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSearchView;

import cz.msebera.android.httpclient.Header;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.searchHeaderEdt)
    EditText searchHeaderEdt;
    @Bind(R.id.searchHotResyler)
    RecyclerView searchHotResyler;
    @Bind(R.id.searchCategoryRecyler)
    RecyclerView searchCategoryRecyler;
    private SearchResultItem mainItem;

    private String LOG_TAG = SearchActivity.class.getSimpleName();

    private int topicSubId = 0;
    private int tagId = 0;
    private int mCurrentPage = 1;
    private String searchkey = null;
    private SearchCategoryAdapter cateAdapter;
    private SearchHotAdapter hotAdapter;
    /**
     * One handler instance serves every request; its flag is reset through onActivityResult(...)
     * before each call, so the flag belongs to the latest request.
     */
    SearchHandler searchHandler = new SearchHandler();

    @Override
    protected View getLayoutView() {
        return LayoutSearchView.buildView(this);
    }

    @Override
    public void initView() {
        hotAdapter = new SearchHotAdapter(this);
        cateAdapter = new SearchCategoryAdapter(this);
        searchHeaderEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both key-down and key-up arrive for Enter; matching only ACTION_UP runs the
                // launch once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    EditText et = (EditText) v;
                    // Without authority for SUBJECT_PRODUCT nothing is launched and the typed text
                    // stays in the box.
                    if(ViewUtils.hasAuthority(SearchActivity.this, SimpleBackPage.SUBJECT_PRODUCT)){
                        Intent intent = new Intent(SearchActivity.this, SimpleBackActivity.class);
                        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
                        Bundle argsBundle = new Bundle();
                        argsBundle.clear();
                        // The same trimmed text goes in as both title and name, e.g. typing "  tea
                        // " sends "tea" under both keys.
                        argsBundle.putString("subjectTitle",  searchHeaderEdt.getText().toString().trim());
                        argsBundle.putString("subjectName",  searchHeaderEdt.getText().toString().trim());
                        intent.putExtra("BUNDLE_KEY_ARGS", argsBundle);
                        startActivity(intent);
                        // Clearing happens after startActivity, so the new page already holds its
                        // own copy of the text.
                        searchHeaderEdt.setText("");
                        CommAppContext.moveWithNoAnimation(SearchActivity.this);
                    }
                }
                // Returning false for every key leaves the event unconsumed, so the EditText still
                // does its normal handling, Enter included.
                return false;
            }
        });

    }

    @Override
    public void initData() {
        requestData(false);
    }

    /**
     * The flag only controls the wait dialog: false (as initData passes) shows it during the
     * request, true suppresses it.
     */
    private void requestData(boolean onActivityResult) {
        API.getSearch(searchHandler.onActivityResult(onActivityResult));
    }


    @OnClick({R.id.searchHeaderCloseBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchHeaderCloseBtn:
                finish();
                break;
        }
    }

    private class SearchHandler extends ApiAsyncHttpResponseHandler<SearchResult> {

        private boolean onActivityResult = false;

        /**
         * Returns the handler itself so the flag can be set inline inside the API.getSearch(...)
         * call.
         */
        public ApiAsyncHttpResponseHandler<SearchResult> onActivityResult(boolean onActivityResult) {
            this.onActivityResult = onActivityResult;
            return this;
        }

        @Override
        public void onStart() {
            super.onStart();
            // onStart and onFinish test the same flag, so a shown dialog is always paired with a
            // hide.
            if (!onActivityResult) {
                showWaitDialog();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (!onActivityResult) {
                hideWaitDialog();
            }
        }

        @Override
        public void onSuccessResponse(SearchResult result) {
            // Both adapters get their lists and are notified, then are set on the recycler views;
            // setAdapter runs on each successful response.
            mainItem = result.getResultValue();
            hotAdapter.setList(mainItem.getHotTagsResult());
            cateAdapter.setList(mainItem.getTopicResult());
            hotAdapter.notifyDataSetChanged();
            cateAdapter.notifyDataSetChanged();
            searchHotResyler.setAdapter(hotAdapter);
            searchCategoryRecyler.setAdapter(cateAdapter);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            // Error handling is delegated to the shared static helper, with this activity as its
            // context.
            ApiAsyncHttpResponseHandler.onFailure(SearchActivity.this, error);
        }
    }
}
