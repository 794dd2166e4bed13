/*
 * Fills the rows of a hot-content list on a video detail screen and turns taps on a row into
 * navigation. getView reuses or builds a row and caches a ViewHolder in its tag. It then loads two
 * images and two texts from the item at that position and stores the position as the tag of three
 * clickable views. onClick reads that tag back to fetch the same item from the list. Depending on
 * which view was tapped, and if ViewUtils.hasAuthority allows it, it opens either a column detail
 * page or a video detail activity.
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
import com.bellarix.app.ui.ContentProductDetailVideoActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentDetailVideoHotItemView;
import com.bellarix.app.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContentDetailVideoHotAdapter extends BaseListAdapter<HotContentResultItem> implements View.OnClickListener{

    /**
     * getCount, getView and onClick all read this list; null counts as zero rows.
     */
    private List<HotContentResultItem> list;
		
	/**
	 * Starts with a null list, so getCount reports zero until items are supplied.
	 */
	public ContentDetailVideoHotAdapter(Activity context) {
        this(context, null);
    }
	
    public ContentDetailVideoHotAdapter(Activity context, List<HotContentResultItem> lists) {
        super(context);
        list = lists;
    }
    
    @Override
    public void onClick(View v) {
    	final int id = v.getId();
		// The tag is the row position that getView set, so the cast and the list lookup rely on
		// that tag being present.
		final int position = (Integer) v.getTag();
		final HotContentResultItem item = list.get(position);
		switch(id) {
		case R.id.contentProductDetailHotItemImg:
		case R.id.contentProductDetailHotItemText:
			// Both the circle icon and the section text open the item's column page; the section
			// fields travel in a bundle under BUNDLE_KEY_ARGS.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.COLUMS_DETAIL)) {
				Intent subjectProduct = new Intent(mContext, SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("columnTitle", item.getSectionDescription());
				bundle.putString("columnText", item.getSectionName());
				bundle.putString("columnImg", item.getSectionIcon());
				bundle.putInt("columnId", item.getSectionId());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivityForResult(subjectProduct, 435);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		case R.id.contentProductDetailHotItemLayout:
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)) {
				Intent intent = new Intent(mContext, ContentProductDetailVideoActivity.class);
				intent.putExtra("contentId", item.getId());
				mContext.startActivityForResult(intent, 424);
				CommAppContext.moveWithNoAnimation(mContext);
				// This activity finishes after starting the video activity, so the new video
				// screen replaces it instead of stacking on top.
				mContext.finish();
			}
			break;
		}
    }
    
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		new ViewUtils(mContext);
		// A negative position is clamped to the first row.
		if (position < 0) {
			position = 0;
		}
		ViewHolder vh = null;
		// A recycled row is reused only if it carries a holder in its tag; otherwise a new row is
		// built, and its holder is stored in the tag for next time.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutContentDetailVideoHotItemView.buildView(mContext);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		HotContentResultItem item = list.get(position);
		ImageLoader.getInstance().displayImage(item.getSectionIcon(), vh.hotImg);
		ImageLoader.getInstance().displayImage(item.getImageUrl(), vh.hotProductImg);
		vh.hotTitle.setText(item.getTitle());
		vh.hotText.setText(item.getSectionName());
		// Tags are rewritten on every bind because recycled rows move between positions; a stale
		// tag would make onClick open the wrong item.
		vh.hotLayout.setTag(position);
		vh.hotLayout.setOnClickListener(this);
		vh.hotImg.setTag(position);
		vh.hotImg.setOnClickListener(this);
		vh.hotText.setTag(position);
		vh.hotText.setOnClickListener(this);
		return convertView;
	}
	
	static class ViewHolder {
		@Bind(R.id.contentProductDetailHotItemProductImg)
		RatioImageView hotProductImg;
		@Bind(R.id.contentProductDetailHotItemTitle)
		TextView hotTitle;
		@Bind(R.id.contentProductDetailHotItemText)
		TextView hotText;
		@Bind(R.id.contentProductDetailHotItemLayout)
		RelativeLayout hotLayout;
		@Bind(R.id.contentProductDetailHotItemImg)
		CircleImageView hotImg;
		public ViewHolder(final View view) {
			ButterKnife.bind(this, view);
		}
	}

}
