/*
 * Shows subject categories in a RecyclerView, one row each with an image and a name, and opens the
 * subject product page for the tapped category. The owner supplies data through setList, and
 * getItemCount reports zero while no list is set. onCreateViewHolder builds the row in code, and
 * onBindViewHolder fills it and stores the row position as the layout's tag. onClick reads that
 * tag back and looks the item up in the current list. It starts SimpleBackActivity only when
 * ViewUtils.hasAuthority allows the SUBJECT_PRODUCT page.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.SubjectCategoryResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectCategoryItemView;

import java.util.List;

public class SubjectCategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Stays null until setList is called, so the count and bind paths depend on it being set
	 * first.
	 */
	private List<SubjectCategoryResultItem> list;
	private Context context;
	@SuppressWarnings("unused")
	private Fragment fragment;

	public SubjectCategoryAdapter(Activity context, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	public List<SubjectCategoryResultItem> getList() {
		return list;
	}

	/**
	 * Only swaps the reference, so a separate notify call on the adapter is needed for the
	 * RecyclerView to redraw.
	 */
	public void setList(List<SubjectCategoryResultItem> list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The tag is the position written in onBindViewHolder, so a click shows the item at that
		// index in whatever list is current at click time.
		int position = (Integer) v.getTag();
		SubjectCategoryResultItem item = list.get(position);

		switch (id) {
		case R.id.SubjectCategoryItemLayout:
			// Without the authority the tap does nothing, because no else branch exists.
			if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
				Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
				// The page value chooses which page SimpleBackActivity shows, and the args bundle
				// passes it the topic id and a title taken from the category name.
				subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue());
				Bundle bundle = new Bundle();
				bundle.putInt("topicSubId", item.getTopicSubId());
				bundle.putString("subjectTitle", item.getTopicSubName());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				context.startActivity(subjectProduct);
				CommAppContext.moveWithNoAnimation(context);
			}
			break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Every viewType gets the same row, built by LayoutSubjectCategoryItemView instead of
		// being inflated from parent.
		View view = LayoutSubjectCategoryItemView.buildView(context);
		return new LayoutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The adapter is untyped, so the holder is checked before its fields are cast and used.
		if (holder instanceof LayoutViewHolder) {
			SubjectCategoryResultItem item = list.get(position);
			((LayoutViewHolder) holder).txt.setText(item.getTopicSubName());
			// The tag and listener are reset on every bind, so a recycled row reports its new
			// position rather than the old one.
			ImageLoader.getInstance().displayImage(item.getImageUrl(),
					((LayoutViewHolder) holder).img);
			((LayoutViewHolder) holder).layout.setTag(position);
			((LayoutViewHolder) holder).layout.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	class LayoutViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.SubjectCategoryItemImage)
		ImageView img;
		@Bind(R.id.SubjectCategoryItemText)
		TextView txt;
		@Bind(R.id.SubjectCategoryItemLayout)
		LinearLayout layout;

		public LayoutViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
