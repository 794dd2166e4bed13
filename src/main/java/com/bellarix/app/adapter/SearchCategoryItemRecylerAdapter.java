/*
 * A RecyclerView version of the topic sub-item list: it uses the same row layout and content and
 * opens the subject product page on a tap. onCreateViewHolder builds a row and binds its views
 * through LayoutViewHolder. onBindViewHolder fills the row and stores its position as the layout's
 * tag. onClick reads that tag to pick the item from the list given at construction.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.bellarix.app.bean.TopicSubResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSearchCategoryItemView;

import java.util.List;

public class SearchCategoryItemRecylerAdapter extends RecyclerView.Adapter implements View.OnClickListener
{

	public SearchCategoryItemRecylerAdapter(Activity context)
	{
		this(context, null);
	}

	private Context mContext;
	/**
	 * This is null when the one-argument constructor is used. getItemCount then returns 0, so no
	 * row is ever bound.
	 */
	private List<TopicSubResultItem> list;

	public SearchCategoryItemRecylerAdapter(Activity mContext, List<TopicSubResultItem> list)
	{
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public void onClick(View v)
	{

		int id = v.getId();
		// The tag set in onBindViewHolder holds the row position as an Integer.
		int position = (Integer) v.getTag();
		TopicSubResultItem item = list.get(position);
		switch (id)
		{
		case R.id.searchCategoryItemLayout:
			// If ViewUtils.hasAuthority returns false, the tap does nothing. Otherwise the page id
			// and a bundle holding the sub-item's name and id start SimpleBackActivity.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.SUBJECT_PRODUCT))
			{
				Intent subjectProduct = new Intent(mContext, SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE",
						SimpleBackPage.SUBJECT_PRODUCT.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("subjectTitle", item.getTopicSubName());
				bundle.putInt("topicSubId", item.getTopicSubId());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivity(subjectProduct);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
	 */
	class LayoutViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.searchCategoryItemLayout)
		LinearLayout layout;
		@Bind(R.id.searchCategoryItemImage)
		ImageView img;
		@Bind(R.id.searchCategoryItemText)
		TextView txt;

		/**
		 * Initialize variable for view.
		 */
		public LayoutViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// parent and viewType are not used here. Every row is the same view, built by
		// LayoutSearchCategoryItemView.buildView.
		View view = LayoutSearchCategoryItemView.buildView(mContext);
		return new LayoutViewHolder(view);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// This check guards the casts below. onCreateViewHolder only ever creates
		// LayoutViewHolder, so the check passes for rows made here.
		if (holder instanceof LayoutViewHolder){
			TopicSubResultItem item = list.get(position);
			((LayoutViewHolder) holder).txt.setText(item.getTopicSubName());
			// The image is loaded from the item's URL into the holder's view, and the name is set
			// just above.
			ImageLoader.getInstance().displayImage(item.getImageUrl(), ((LayoutViewHolder) holder).img);

			((LayoutViewHolder) holder).layout.setTag(position);
			((LayoutViewHolder) holder).layout.setOnClickListener(this);
		}

	}



	@Override
	public int getItemCount()
	{
		return list == null ? 0 : list.size();
	}

}
