/*
 * Lists topics, each row with an image, a name and a nested RecyclerView of that topic's
 * recommended items, and opens the subject category page when a row is tapped. getView reuses rows
 * through the tagged holder and gives the nested view a fresh SubjectRecyleAdapter for the current
 * item. It also stores the position on the row layout, which onClick reads back to fetch the item
 * with getItem.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.SubjectResultItem;
import com.bellarix.app.fragment.SubjectCategoryFragment;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectItemView;

public class SubjectAdapter extends BaseListAdapter<SubjectResultItem> implements View.OnClickListener
{

	public SubjectAdapter(Activity context)
	{
		super(context);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// The tag set in getView holds the row position as an Integer.
		int position = (Integer) v.getTag();
		switch (id)
		{
		case R.id.subjectItemLayout:
			SubjectResultItem item = getItem(position);
			// If ViewUtils.hasAuthority returns false, the tap does nothing.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.SUBJECT_CATEGORY))
			{
				Intent subjectCategory = new Intent(mContext, SimpleBackActivity.class);
				subjectCategory.putExtra("BUNDLE_KEY_PAGE",
						SimpleBackPage.SUBJECT_CATEGORY.getValue());
				Bundle bundle = new Bundle();
				// The topic's name and id go under the key constants declared by
				// SubjectCategoryFragment.
				bundle.putString(SubjectCategoryFragment.TOPIC_NAME, item.getTopicName());
				bundle.putInt(SubjectCategoryFragment.TOPIC_ID, item.getTopicId());
				subjectCategory.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivity(subjectCategory);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * This holds only the nested adapter made by the most recent getView call. Each row's
	 * RecyclerView keeps its own adapter through setAdapter.
	 */
	private SubjectRecyleAdapter adapter;

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position < 0)
		{
			position = 0;
		}
		SubjectResultItem item = getItem(position);
		ViewHolder holder;
		// A recycled view is reused whenever it is non-null, so every such view must already carry
		// a ViewHolder tag.
		if (convertView == null)
		{
			convertView = LayoutSubjectItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// A new nested adapter is made on every bind because a reused row may now show a different
		// topic. An empty result list gets an adapter with a null list instead.
		if (item.getRecommendResult().size() > 0)
		{
			adapter = new SubjectRecyleAdapter(mContext, item.getRecommendResult());
			holder.subjectItemRecyclerView.setAdapter(adapter);
		} else if (item.getRecommendResult().size() == 0)
		{
			adapter = new SubjectRecyleAdapter(mContext, null);
			holder.subjectItemRecyclerView.setAdapter(adapter);
		}
		ImageLoader.getInstance().displayImage(item.getTopicImage(), holder.subjectItemImg);

		holder.subjectItemText.setText(item.getTopicName());

		// onClick finds the topic through this position tag, so the tag is rewritten on every
		// bind.
		holder.subjectLayout.setTag(position);
		holder.subjectLayout.setOnClickListener(this);
		return convertView;
	}

	static class ViewHolder
	{
		@Bind(R.id.subjectItemImg)
		ImageView subjectItemImg;
		@Bind(R.id.subjectItemText)
		TextView subjectItemText;
		@Bind(R.id.subjectItemRecyclerView)
		RecyclerView subjectItemRecyclerView;
		@Bind(R.id.subjectItemLayout)
		RelativeLayout subjectLayout;

		/**
		 * Initialize variable for view.
		 */
		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
