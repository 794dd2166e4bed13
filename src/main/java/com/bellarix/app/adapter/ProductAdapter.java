/*
 * Shows at most four product tags as labels in a RecyclerView, and opens a subject-product page
 * when one is tapped. onBindViewHolder stores each row's position in its layout's tag and
 * registers the adapter as that layout's click listener. onClick reads the position back to find
 * the tag. It then passes either a topic sub id or a tag id, depending on the tag's level, and
 * finishes the current activity.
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
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutProductLabelView;

import java.util.List;

/**
 * 商品Adapter
 */
public class ProductAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {
    /**
     * Cast to BaseActivity in onClick to finish it, so it must be that type whenever a label is
     * tapped.
     */
    private Context context;
    /**
     * Null when the one-argument constructor is used. getItemCount then reports zero, so neither
     * binding nor clicks read it.
     */
    private List<TagsResultItem> lists;

    public ProductAdapter(Activity context) {
        this.context = context;
    }

    public ProductAdapter(Activity context, List<TagsResultItem> list) {
        this.context = context;
        this.lists = list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This is the position stored in the tag by onBindViewHolder.
        int position = (int) v.getTag();
        TagsResultItem item = lists.get(position);
        switch (id) {
            case R.id.productlabelLayout:
                // Two-level tags open the page with topicSubId, and other tags with tagId. Both
                // branches pass the tag name as the subject title, and both require hasAuthority
                // for the subject page.
                if(item.is2Level()) {
                    if (ViewUtils.hasAuthority(context,
                            SimpleBackPage.SUBJECT_PRODUCT)) {
                        Intent subjectProduct = new Intent(context,
                                SimpleBackActivity.class);
                        subjectProduct.putExtra("BUNDLE_KEY_PAGE",
                                SimpleBackPage.SUBJECT_PRODUCT.getValue());
                        final Bundle bundle = new Bundle();
                        bundle.putString("subjectTitle", item.getName());
                        bundle.putInt("topicSubId", item.getId());
                        subjectProduct.putExtra("BUNDLE_KEY_ARGS",
                                bundle);
                        // The current activity is finished right after the new page starts, so
                        // going back does not return to it.
                        context.startActivity(subjectProduct);
                        CommAppContext.moveWithNoAnimation(context);
                        ((BaseActivity) context).finish();
                    }
                } else {
                    if (ViewUtils.hasAuthority(context,
                            SimpleBackPage.SUBJECT_PRODUCT)) {
                        Intent subjectProduct = new Intent(context,
                                SimpleBackActivity.class);
                        subjectProduct.putExtra("BUNDLE_KEY_PAGE",
                                SimpleBackPage.SUBJECT_PRODUCT.getValue());
                        final Bundle bundle = new Bundle();
                        bundle.putString("subjectTitle", item.getName());
                        bundle.putInt("tagId", item.getId());
                        subjectProduct.putExtra("BUNDLE_KEY_ARGS",
                                bundle);
                        context.startActivity(subjectProduct);
                        CommAppContext.moveWithNoAnimation(context);
                        ((BaseActivity) context).finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same label layout.
        View view = LayoutProductLabelView.buildView(context);
        return new LayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only LayoutViewHolder rows are filled. onCreateViewHolder creates no other holder type.
        if (holder instanceof LayoutViewHolder) {
            TagsResultItem item = lists.get(position);
            ((LayoutViewHolder) holder).productLabel.setText(item.getName());
            ((LayoutViewHolder) holder).productlabelLayout.setTag(position);
            ((LayoutViewHolder) holder).productlabelLayout.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // Capped at four. A null list gives 0, a list of up to four gives its size, and a longer
        // list gives 4. For example, 7 tags show only the first 4.
        int count  = 4;
        if (lists == null) {
            count = 0;
        } else {
            if (lists.size() <= 4) {
                count = lists.size();
            }

        }
        return count;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class LayoutViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.productLabel)
        TextView productLabel;
        @Bind(R.id.productlabelLayout)
        LinearLayout productlabelLayout;

        public LayoutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
