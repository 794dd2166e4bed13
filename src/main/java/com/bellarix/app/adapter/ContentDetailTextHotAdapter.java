/*
 * Feeds a list of hot content items to a list view and turns taps on its rows into navigation.
 * getView reuses a recycled row when it carries a holder and loads the section icon and content
 * image through the shared image loader. It also fills title and section name, tags three views
 * with the position and registers this adapter as their listener. onClick reads the position back.
 * Tapping the row opens the text detail screen for that content and finishes the current screen,
 * while tapping the section icon or name opens the column detail page for the item's section and
 * awaits a result.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.HotContentResultItem;
import com.bellarix.app.ui.ContentProductDetailTextActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentDetailTextHotItemView;
import com.bellarix.app.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContentDetailTextHotAdapter extends BaseListAdapter<HotContentResultItem> implements
		View.OnClickListener {

	/**
	 * Set only by the constructor; the one-argument constructor leaves it null, so getCount
	 * reports zero.
	 */
	private List<HotContentResultItem> lists;

	public ContentDetailTextHotAdapter(Activity context) {
		this(context,null);
	}

	public ContentDetailTextHotAdapter(Activity context, List<HotContentResultItem> lists) {
		super(context);
		this.lists = lists;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		int position = (Integer) view.getTag();
		HotContentResultItem item = lists.get(position);
		switch (id) {
		case R.id.contentProductDetailTextHotItemLayout:
			if (ViewUtils.hasAuthority(mContext,
					SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)) {
				Intent textDetail = new Intent(mContext,
						ContentProductDetailTextActivity.class);
				// Only the content id is passed; the current screen is finished after the new one
				// starts, so it leaves the back stack.
				textDetail.putExtra("contentId", item.getId());

				mContext.startActivity(textDetail);
				CommAppContext.moveWithNoAnimation(mContext);
				mContext.finish();
			}
			break;
		case R.id.contentProductDetailTextHotItemImg:
		case R.id.contentProductDetailTextHotItemText:
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.COLUMS_DETAIL)) {
				Intent subjectProduct = new Intent(mContext,
						SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE",
						SimpleBackPage.COLUMS_DETAIL.getValue());
				Bundle bundle = new Bundle();
				// The section description goes under columnTitle and the section name under
				// columnText.
				bundle.putString("columnTitle", item.getSectionDescription());
				bundle.putString("columnText", item.getSectionName());
				bundle.putString("columnImg", item.getSectionIcon());
				bundle.putInt("columnId", item.getSectionId());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				// Started for a result with request code 435, which the result handler on mContext
				// must check for.
				mContext.startActivityForResult(subjectProduct, 435);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getCount() {

		return lists == null ? 0 : lists.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position is read as the first item.
		if (position < 0) {
			position = 0;
		}
		ViewHolder holder;
		// A convertView without a holder tag is not reused; a fresh row is built and tagged with
		// its new holder.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutContentDetailTextHotItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		HotContentResultItem item = lists.get(position);
		ImageLoader.getInstance().displayImage(item.getSectionIcon(), holder.hotImg);
		ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.hotProductImg);
		holder.hotTitle.setText(item.getTitle());
		holder.hotText.setText(item.getSectionName());
		holder.hotLayout.setTag(position);
		holder.hotLayout.setOnClickListener(this);
		holder.hotImg.setTag(position);
		holder.hotImg.setOnClickListener(this);
		holder.hotText.setTag(position);
		holder.hotText.setOnClickListener(this);
		return convertView;
	}

	static class ViewHolder {

		@Bind(R.id.contentProductDetailTextHotItemProductImg)
		RatioImageView hotProductImg;

		@Bind(R.id.contentProductDetailTextHotItemTitle)
		TextView hotTitle;

		@Bind(R.id.contentProductDetailTextHotItemText)
		TextView hotText;

		@Bind(R.id.contentProductDetailTextHotItemLayout)
		RelativeLayout hotLayout;

		@Bind(R.id.contentProductDetailTextHotItemImg)
		CircleImageView hotImg;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
