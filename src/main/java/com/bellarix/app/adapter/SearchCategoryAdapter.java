/*
 * Lists search topics, each row a title above a nested grid of that topic's sub results. The list
 * comes in through setList. On each bind, onBindViewHolder gives the row's grid a new item adapter
 * built from the topic's sub results.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.bean.TopicResultItem;
import com.bellarix.app.view.LayoutSearchCategoryView;

import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Null until setList runs, and getItemCount returns 0 while it is. setList only replaces the
     * reference, so the caller must trigger a refresh.
     */
    private List<TopicResultItem> list;

    /**
     * The activity is stored as a Context and cast back to Activity when nested adapters are
     * built.
     */
    public SearchCategoryAdapter(Activity activity){
       mContext = activity;
    }

    public List<TopicResultItem> getList() {
        return list;
    }

    public void setList(List<TopicResultItem> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutSearchCategoryView.buildView(mContext);
        return new LayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayoutViewHolder) {
            // A new nested adapter is created on every bind, so a recycled row replaces the
            // previous topic's grid contents.
            TopicResultItem item = list.get(position);
            ((LayoutViewHolder) holder).searchCategoryTitle.setText(item.getTopicName());

            ((LayoutViewHolder) holder).searchCategoryGrid.setAdapter(new SearchCategoryItemRecylerAdapter((Activity)mContext,item.getTopicSubResult()));

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 :list.size();
    }


    class LayoutViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.searchCategoryTitle) TextView searchCategoryTitle;
        @Bind(R.id.searchCategoryGrid)
        RecyclerView searchCategoryGrid;
        public LayoutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
