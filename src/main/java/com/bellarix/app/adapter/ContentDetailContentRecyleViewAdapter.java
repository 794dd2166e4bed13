/*
 * Shows a list of tags as clickable labels in a RecyclerView and opens a subject product page in
 * SimpleBackActivity when one is tapped. onBindViewHolder sets each label's text and stores the
 * position as a tag on its container. onClick reads that tag back to pick the item from the list
 * supplied through setLists. Second-level tags pass their id as topicSubId; other tags pass it as
 * tagId and are first reported as a click through the API.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentProductDetaillableView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ContentDetailContentRecyleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Null until setLists is called; getItemCount reports 0 in that case.
     */
    private List<TagsResultItem> lists;

    public List<TagsResultItem> getLists() {
        return lists;
    }

    public void setLists(List<TagsResultItem> lists) {
        this.lists = lists;
    }

    public ContentDetailContentRecyleViewAdapter(Activity context) {
        this.context = context;
    }

    public void onClick(View v) {
        int resId = v.getId();
        // This is the position tag set in onBindViewHolder, and it indexes lists directly.
        int position = (int) (v.getTag());
        final TagsResultItem tagsResultItem = lists.get(position);
        switch (resId) {
            case R.id.contentProductDetaillabelLayout:
                // Both branches send pageType 2 and the tag name as the title; only the key that
                // carries the id differs.
                if (tagsResultItem.is2Level()) {
                    if(ViewUtils.hasAuthority(context,SimpleBackPage.SUBJECT_PRODUCT)) {
                        Intent argIntent = new Intent(this.context, SimpleBackActivity.class);
                        argIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
                        Bundle args = new Bundle();
                        args.putInt("pageType", 2);
                        args.putInt("topicSubId", tagsResultItem.getId());
                        args.putString("subjectTitle", tagsResultItem.getName());
                        argIntent.putExtra("BUNDLE_KEY_ARGS", args);
                        context.startActivity(argIntent);
                        CommAppContext.moveWithNoAnimation(context);
                    }
                } else {
                    // The click is reported before the authority check, so it is counted even when
                    // the page does not open.
                    addClickQuantity(tagsResultItem.getId());
                    if(ViewUtils.hasAuthority(context,SimpleBackPage.SUBJECT_PRODUCT)) {
                        Intent argIntent = new Intent(this.context, SimpleBackActivity.class);
                        argIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
                        Bundle args = new Bundle();
                        args.putInt("pageType", 2);
                        args.putString("subjectTitle", tagsResultItem.getName());
                        args.putInt("tagId", tagsResultItem.getId());
                        argIntent.putExtra("BUNDLE_KEY_ARGS", args);
                        context.startActivity(argIntent);
                        CommAppContext.moveWithNoAnimation(context);
                    }
                }
                break;
        }
    }

    /**
     * 功能描述：添加到点击数量
     *
     * @param tagId 标签id
     */
    private void addClickQuantity(int tagId) {
        // The request is fire-and-forget: the success result is ignored, and nothing here waits on
        // the request.
        API.addHotQuantity(tagId, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
            @Override
            public void onSuccessResponse(FavoriteResult favoriteResult) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Passes the context and the error to the handler's two-argument onFailure, which
                // handles the error.
                onFailure(context, error);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same label layout.
        RecyclerView.ViewHolder vh = null;
        View view = LayoutContentProductDetaillableView.buildView(context);
        vh = new LayoutViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayoutViewHolder) {
            final TagsResultItem tagsResultItem = lists.get(position);
            ((LayoutViewHolder) holder).contentProductDetailLabel.setText(tagsResultItem.getName());
            ((LayoutViewHolder) holder).contentProductDetaillabelLayout.setTag(position);
            ((LayoutViewHolder) holder).contentProductDetaillabelLayout.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * filled by the companion ViewBinder when ButterKnife.bind runs.
     */
    class LayoutViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.contentProductDetaillabelLayout)
        LinearLayout contentProductDetaillabelLayout;
        @Bind(R.id.contentProductDetailLabel)
        TextView contentProductDetailLabel;

        public LayoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
