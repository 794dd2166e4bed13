/*
 * Feeds a RecyclerView that shows at most four tag labels from a list supplied by the caller.
 * onBindViewHolder sets each label's text, stores its position as the container's tag and
 * registers this adapter as the click listener. onClick reads that position back and, if
 * hasAuthority allows it, opens the subject product page in SimpleBackActivity with the tag's name
 * and id. The id is passed as topicSubId for a second-level tag and as tagId otherwise.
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
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutProductLabelView;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteProductProductAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Stays null when the one-argument constructor is used; getLists then returns a new empty list
	 * without storing it, and getItemCount reports 0.
	 */
	private List<TagsResultItem> lists;
	private Context context;

	public List<TagsResultItem> getLists() {
		return lists == null ? new ArrayList<TagsResultItem>() : lists;
	}

	public MyFavoriteProductProductAdapter(Activity context) {
		this.context = context;
	}

	public MyFavoriteProductProductAdapter(Activity context, List<TagsResultItem> list) {
		this.context = context;
		lists = list;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This is the adapter position stored on the container in onBindViewHolder.
		int position = (Integer) v.getTag();
		TagsResultItem item = lists.get(position);
		switch (id) {
		case R.id.productlabelLayout:
			// second-level tags open the subject list by topic sub id, other tags by tag id
			if (item.is2Level()) {
				if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
					Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
					// The target page goes in the intent under "BUNDLE_KEY_PAGE", and the title
					// and id travel in a nested bundle under "BUNDLE_KEY_ARGS"; the else branch
					// differs only in the id key.
					subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
					Bundle bundle = new Bundle();
					bundle.putString("subjectTitle", item.getName());
					bundle.putInt("topicSubId", item.getId());
					subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
					context.startActivity(subjectProduct);
					CommAppContext.moveWithNoAnimation(context);
				}
			} else {
				if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
					Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
					subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
					Bundle bundle = new Bundle();
					bundle.putString("subjectTitle", item.getName());
					bundle.putInt("tagId", item.getId());
					subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
					context.startActivity(subjectProduct);
					CommAppContext.moveWithNoAnimation(context);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutProductLabelView.buildView(context);
		return new LayoutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// onCreateViewHolder creates only LayoutViewHolder instances, so this check passes for
		// every holder this adapter makes.
		if (holder instanceof LayoutViewHolder) {
			TagsResultItem item = lists.get(position);
			((LayoutViewHolder) holder).productLabel.setText(item.getName());
			((LayoutViewHolder) holder).productlabelLayout.setTag(position);
			((LayoutViewHolder) holder).productlabelLayout.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount() {
		// Shows at most four labels; for example, 6 tags give 4 and 3 tags give 3.
		return lists == null ? 0 : lists.size() > 4 ? 4 : lists.size();
	}

	/**
	 * Non-static, so each holder keeps a reference to its adapter; ButterKnife fills both fields
	 * in the constructor.
	 */
	class LayoutViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.productlabelLayout)
		LinearLayout productlabelLayout;
		@Bind(R.id.productLabel)
		TextView productLabel;

		public LayoutViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
