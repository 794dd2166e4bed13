/*
 * Shows subject categories as column items in a RecyclerView and opens the subject product page
 * for the tapped category. It follows the same steps as the category row adapter but builds its
 * rows with LayoutContentColumnsItemView and other ids. Data comes in through setList, and
 * getItemCount is zero until then. onBindViewHolder stores each row's position as the layout tag,
 * and onClick looks the category up by that tag in the current list. SimpleBackActivity is started
 * only when ViewUtils.hasAuthority allows the SUBJECT_PRODUCT page.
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
import com.bellarix.app.view.LayoutContentColumnsItemView;

import java.util.List;

public class SunjectCategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener{
	/**
	 * Null until setList runs. getItemCount treats that as an empty list.
	 */
	private List<SubjectCategoryResultItem> list;
	private Context context;
	@SuppressWarnings("unused")
	private Fragment fragment;
	
	public SunjectCategoryAdapter(Activity context) {
		this.context = context;
	}
	
	public List<SubjectCategoryResultItem> getList() {
		return list;
	}

	/**
	 * Only replaces the reference, so the RecyclerView has to be told separately to redraw.
	 */
	public void setList(List<SubjectCategoryResultItem> list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The position comes from the tag set in onBindViewHolder and indexes the list as it
		// stands at click time.
		int position = (Integer) v.getTag();
		SubjectCategoryResultItem item = list.get(position);
		switch (id) {
		case R.id.mainContentColumnsLayout:
			// The page value tells SimpleBackActivity which page to open. The bundle carries the
			// topic id and the category name as its title, and nothing happens without the
			// authority.
			if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
				Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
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
		// All view types share one column item, built in code rather than inflated from parent.
		View view = LayoutContentColumnsItemView.buildView(context);
		RecyclerView.ViewHolder layoutViewHolder = new LayoutViewHolder(view);
		return layoutViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The holder is checked because the adapter is untyped, before its fields are cast.
		if (holder instanceof LayoutViewHolder) {
			SubjectCategoryResultItem item = list.get(position);
			// The image is loaded without display options, and the tag and listener set after it
			// are refreshed on every bind so recycled items carry their new position.
			ImageLoader.getInstance().displayImage(item.getImageUrl(), ((LayoutViewHolder) holder).img);
			((LayoutViewHolder) holder).txt.setText(item.getTopicSubName());
			((LayoutViewHolder) holder).layout.setTag(position);
			((LayoutViewHolder) holder).layout.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	class LayoutViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.mainContentColumnImg)
		ImageView img;
		@Bind(R.id.mainContentColumnText)
		TextView txt;
		@Bind(R.id.mainContentColumnsLayout)
		LinearLayout layout;

		public LayoutViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
