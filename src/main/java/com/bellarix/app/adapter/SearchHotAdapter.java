/*
 * Shows up to five hot tags as tappable labels, and a tap opens the subject product page for that
 * tag. The list is supplied through setList after construction. onBindViewHolder writes the tag
 * name and puts the row position on the label layout, and onClick reads that position back to find
 * the tag.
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
import com.bellarix.app.bean.HotTagsResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSearchHotItemView;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
	private Context context;

	public SearchHotAdapter(Activity context)
	{
		this.context = context;
	}

	/**
	 * This starts as null until setList is called, and getItemCount treats null as an empty list.
	 */
	private List<HotTagsResultItem> list;

	public List<HotTagsResultItem> getList()
	{
		return list;
	}

	/**
	 * This only replaces the reference. The RecyclerView shows the new rows only after the adapter
	 * is notified of the change.
	 */
	public void setList(List<HotTagsResultItem> list)
	{
		this.list = list;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		int position = (Integer) v.getTag();
		HotTagsResultItem item = list.get(position);
		switch (id)
		{
		case R.id.searchHotItemLabelLayout:
			if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT))
			{
				Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE",
						SimpleBackPage.SUBJECT_PRODUCT.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("subjectTitle", item.getTagName());
				// The tag's own id is sent under the topicSubId key, the same key the category
				// adapters use for sub-item ids.
				bundle.putInt("topicSubId", item.getId());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				context.startActivity(subjectProduct);
				CommAppContext.moveWithNoAnimation(context);
			}
			break;

		default:
			break;
		}
	}

	class LayoutViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.searchHotItemLabelLayout)
		LinearLayout searchHotItemLabelLayout;
		@Bind(R.id.searchHotItemLabel)
		TextView searchHotItemLabel;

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
		// Every row is the same view, built by LayoutSearchHotItemView.buildView, so viewType is
		// not used.
		View view = LayoutSearchHotItemView.buildView(context);
		return new LayoutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof LayoutViewHolder)
		{
			HotTagsResultItem item = list.get(position);

			((LayoutViewHolder) holder).searchHotItemLabel.setText(item.getTagName());
			((LayoutViewHolder) holder).searchHotItemLabelLayout.setTag(position);
			((LayoutViewHolder) holder).searchHotItemLabelLayout.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount()
	{
		// The row count is capped at five: a list of 3 gives 3, a list of 5 gives 5, and a list of
		// 12 gives 5. Only the first five tags are ever bound.
		return list == null ? 0 : list.size() > 4 ? 5 : list.size();
	}

}
