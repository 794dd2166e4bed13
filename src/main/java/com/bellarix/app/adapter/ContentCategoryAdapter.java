/*
 * Builds list rows for content items that show either a text card or a video card, and routes taps
 * on those rows. `getView` stores each row's position as a tag on the tappable views and registers
 * the adapter as their click listener; `onClick` reads that tag back to pick the item. One video
 * player view from the shared manager moves between rows, and each item's player status decides
 * which row shows it. The player callbacks switch a row between its player container and its
 * cover.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.base.VideoPlayerManager;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.MainContentResultItem;
import com.bellarix.app.ui.ContentProductDetailTextActivity;
import com.bellarix.app.ui.ContentProductDetailVideoActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Both listener roles are served by this one instance, so `onClick` tells tapped views apart only
 * by id.
 */
public class ContentCategoryAdapter extends BaseListAdapter<MainContentResultItem> implements View.OnClickListener,
		VideoPlayerManager.ListPlayerListener {

    public static final String TAG = "ContentAdapter";
	/**
	 * This manager is shared with the caller; `play` receives this adapter as its listener and the
	 * item position as its index.
	 */
	private VideoPlayerManager videoPlayerManager;

	public ContentCategoryAdapter(Activity context, VideoPlayerManager videoPlayerManager) {
		super(context);
		this.videoPlayerManager = videoPlayerManager;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent;
		// The tag is the position set in `getView`; a view clicked without that Integer tag would
		// fail this cast.
		int tag = (Integer) v.getTag();
		MainContentResultItem contentItem = getItem(tag);
		switch (id) {
		case R.id.mainContentVideoImg:
		case R.id.mainContentVideoText:
		case R.id.mainContentTextRightImg:
		case R.id.mainContentTextTxt:
			// Each navigation branch runs only when `hasAuthority` allows the target page;
			// otherwise the tap does nothing.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.COLUMS_DETAIL)) {
				intent = new Intent(mContext, SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("columnTitle", contentItem.getSectionDescription());
				bundle.putString("columnText", contentItem.getSectionName());
				bundle.putString("columnImg", contentItem.getSectionIcon());
				// The section id is stored as a string, so it must hold a decimal integer, or
				// `parseInt` throws `NumberFormatException`.
				bundle.putInt("columnId", Integer.parseInt(contentItem.getSectionId()));
				intent.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivity(intent);
				CommAppContext.moveWithNoAnimation(mContext);
				// The current screen is closed after the section page starts, and
				// `moveWithNoAnimation` is called in between.
				mContext.finish();
			}
			break;
		case R.id.mainContentVideoCover:
			// The player gets child 0 of the cover's parent as its container, and the callbacks
			// below show and hide child 1 of that same parent. The player view and the cover must
			// stay in that order.
			videoPlayerManager.play(contentItem.getVideoUrl(), (ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0),
					ContentCategoryAdapter.this, tag);
			// Every item is reset before this one is marked `PLAY`, so after a cover tap at most
			// one item is non-`NONE`. `getView` relies on that when placing the single player
			// view.
			for (MainContentResultItem item : getList()) {
				item.setPlayerStatus(VideoPlayerStatus.NONE);
			}
			contentItem.setPlayerStatus(VideoPlayerStatus.PLAY);
			break;
		case R.id.mainContentTextLayout:
		case R.id.mainContentVideoInfoLayout:
			// Type 1 opens the text detail screen and type 2 the video detail screen; any other
			// type ignores the tap.
			if (contentItem.getContentType() == 1) {
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)){
					intent = new Intent(mContext, ContentProductDetailTextActivity.class);
					intent.putExtra("contentId", contentItem.getContentId());
					mContext.startActivity(intent);
					CommAppContext.moveWithNoAnimation(mContext);
				}
			} else if (contentItem.getContentType() == 2) {
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)){
					intent = new Intent(mContext, ContentProductDetailVideoActivity.class);
					intent.putExtra("contentId", contentItem.getContentId());
					mContext.startActivity(intent);
					CommAppContext.moveWithNoAnimation(mContext);
				}
			}
			break;
		}
	}

	@Override
	public void onDestroyOldPlayer(ViewGroup oldParent) {
		// The old container is hidden and its sibling cover is shown, so the row goes back to its
		// still image.
		oldParent.setVisibility(View.GONE);
		((ViewGroup) oldParent.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
	}

	@Override
	public void onInitedNewPlayer(ViewGroup newParent) {
		// The new container becomes visible and the cover beside it is hidden.
		newParent.setVisibility(View.VISIBLE);
		((ViewGroup) newParent.getParent()).getChildAt(1).setVisibility(View.GONE);
	}

	@Override
	public void onCompletion() {

	}

	@Override
	public void onStop() {
		// The manager's position is the index handed to `play`, so this resets the item that was
		// playing.
		MainContentResultItem item = getList().get(videoPlayerManager.getPosition());
		item.setPlayerStatus(VideoPlayerStatus.NONE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Rows built here carry their holder as the tag, so a recycled view skips building and
		// binding again.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutContentItemView.buildView(mContext);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		MainContentResultItem item = getItem(position);
		
		// Each type shows one card layout and hides the other, because recycled rows may have
		// shown the other type.
		if (item.getContentType() == 1) {//content type：1 文本2 视频
			vh.textLayout.setVisibility(View.VISIBLE);
			vh.videoLayout.setVisibility(View.GONE);
			//左边的背景图
			ImageLoader.getInstance().displayImage(item.getImageUrl(), vh.textLeftImg);
			ImageLoader.getInstance().displayImage(item.getSectionIcon(), vh.textRightImg);
			vh.textRightImg.setTag(position);
			vh.textRightImg.setOnClickListener(this);
			vh.textTxt.setTag(position);
			vh.textTxt.setOnClickListener(this);
			vh.textTitle.setText(item.getContentTitle());
			vh.textTxt.setText(item.getSectionName());
		} else if (item.getContentType() == 2) {
			vh.videoLayout.setVisibility(View.VISIBLE);
			vh.textLayout.setVisibility(View.GONE);
			vh.videoTitle.setText(item.getContentTitle());
			vh.videoText.setText(item.getSectionName());
			//背景图
			ImageLoader.getInstance().displayImage(item.getImageUrl(), vh.videoCoverImg);
			//内容栏头像
			ImageLoader.getInstance().displayImage(item.getSectionIcon(), vh.videoImg);
			
			vh.videoImg.setTag(position);
			vh.videoImg.setOnClickListener(this);
			vh.videoText.setTag(position);
			vh.videoText.setOnClickListener(this);
			vh.videoCoverLayout.setTag(position);
			vh.videoCoverLayout.setOnClickListener(this);
			
			// Clearing the container removes the shared player view if this recycled row held it
			// before.
			if (item.getPlayerStatus() == VideoPlayerStatus.NONE) {
				vh.videoPlayerLayout.removeAllViews();
				vh.videoPlayerLayout.setVisibility(View.GONE);
				vh.videoCoverLayout.setVisibility(View.VISIBLE);
			} else {
				// A view can have only one parent, so the shared player view is removed from its
				// current parent before `addView`; otherwise `addView` throws
				// `IllegalStateException`.
				ViewGroup viewGroup = (ViewGroup) (videoPlayerManager.getVideoLayout().getParent());
				if (viewGroup != null) {
					viewGroup.removeAllViews();
				}
				vh.videoPlayerLayout.addView((videoPlayerManager.getVideoLayout()));
				vh.videoPlayerLayout.setVisibility(View.VISIBLE);
				vh.videoCoverLayout.setVisibility(View.GONE);
			}
		}
		// These two layouts get a tag and listener for every row, since `onClick` routes their
		// taps by the item's content type.
		vh.textLayout.setTag(position);
		vh.textLayout.setOnClickListener(this);
		vh.videoInfoLayout.setTag(position);
		vh.videoInfoLayout.setOnClickListener(this);
		return convertView;
	}

	/**
	 * Holds one row's views so `getView` can refill them without searching again; one instance
	 * lives as the tag of each row view.
	 */
	static class ViewHolder {
		/** 专栏视图 **/
		@Bind(R.id.mainContentColumnMainLayout)
		LinearLayout contentLayout;
		/** 文本专栏布局 **/
		@Bind(R.id.mainContentTextLayout)
		RelativeLayout textLayout;
		/** 文本专栏左边背景 **/
		@Bind(R.id.mainContentTextLeftImg)
		ImageView textLeftImg;
		/** 文本专栏右边头像 **/
		@Bind(R.id.mainContentTextRightImg)
		CircleImageView textRightImg;
		/** 文本专栏标题 **/
		@Bind(R.id.mainContentTextTitle)
		TextView textTitle;
		/** 文本专栏文字 **/
		@Bind(R.id.mainContentTextTxt)
		TextView textTxt;

		/** 视频专栏布局(包含封面和视频播放器两个子布局) **/
		@Bind(R.id.mainContentVideoLayout)
		RelativeLayout videoLayout;
		/** 视频封面 **/
		@Bind(R.id.mainContentVideoCoverImg)
		ImageView videoCoverImg;
		/** 视频专栏信息布局 **/
		@Bind(R.id.mainContentVideoInfoLayout)
		RelativeLayout videoInfoLayout;
		/** 视频专栏头像 **/
		@Bind(R.id.mainContentVideoImg)
		CircleImageView videoImg;
		/** 视频中心色块标题 **/
		@Bind(R.id.mainContentVideoTitle)
		TextView videoTitle;
		/** 视频中心色块文字 **/
		@Bind(R.id.mainContentVideoText)
		TextView videoText;
		/** 视频播放器层 **/
		@Bind(R.id.mainContentVideoPlayer)
		RelativeLayout videoPlayerLayout;
		/** 视频封面及控制层 **/
		@Bind(R.id.mainContentVideoCover)
		RelativeLayout videoCoverLayout;

		/**
		 * The fields are filled as soon as the holder is created, so a row missing any bound id
		 * fails here.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
