/*
 * Shows topic sub-items in a list, each row with a round image loaded from a URL and a name, and
 * opens the subject product page when a row is tapped. getView builds or reuses a row, fills it
 * from the list given to the constructor, and stores the row's position as the tag of its layout.
 * onClick reads that tag back to find the item, with the adapter itself acting as the click
 * listener for every row.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchCategoryItemAdapter extends BaseListAdapter<TopicSubResultItem> implements
		View.OnClickListener
{

	public SearchCategoryItemAdapter(Activity context)
	{
		this(context, null);
	}

	/**
	 * Kept here rather than in the base class. getView, onClick and getCount all read from it. The
	 * one-argument constructor leaves it null, which getCount reports as zero rows.
	 */
	private List<TopicSubResultItem> list;

	public SearchCategoryItemAdapter(Activity mContext, List<TopicSubResultItem> list)
	{
		super(mContext);
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A negative position is clamped to the first row.
		if (position < 0)
		{
			position = 0;
		}
		ViewHolder holder;
		// A recycled view that has no holder tag is treated like no view and replaced by a new
		// row.
		if (convertView == null || convertView.getTag() == null)
		{
			convertView = LayoutSearchCategoryItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		TopicSubResultItem item = list.get(position);

		ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.img);
		holder.txt.setText(item.getTopicSubName());

		// onClick finds the item through this position tag, so the tag is rewritten each time a
		// reused row is bound.
		holder.layout.setTag(position);
		holder.layout.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		int position = (Integer) v.getTag();
		TopicSubResultItem item = list.get(position);
		switch (id)
		{
		case R.id.searchCategoryItemLayout:
			// If ViewUtils.hasAuthority returns false, the tap does nothing. Otherwise the page id
			// and a bundle holding the sub-item's name and id are sent to SimpleBackActivity.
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

	@Override
	public int getCount()
	{
		return list == null ? 0 : list.size();
	}

	static class ViewHolder
	{
		@Bind(R.id.searchCategoryItemLayout)
		LinearLayout layout;
		@Bind(R.id.searchCategoryItemImage)
		CircleImageView img;
		@Bind(R.id.searchCategoryItemText)
		TextView txt;

		/**
		 * Initialize variable for view.
		 */
		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

}
