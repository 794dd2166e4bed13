/*
 * Fills a list of content rows, each shown as a text card (type 1) or a video card (type 2), and
 * handles clicks on them. getView reuses rows through ViewHolder, tags each clickable view with
 * its position and sets this adapter as the listener, so onClick can find the item and then open a
 * column page, open a detail screen or start playback. Playback goes through the injected
 * VideoPlayerManager. onClick marks only the clicked item PLAY, getView moves the manager's player
 * layout into any row whose item is not NONE, and the listener callbacks swap player and cover
 * visibility or reset the status on stop.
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

public class ContentAdapter extends BaseListAdapter<MainContentResultItem> implements View.OnClickListener, VideoPlayerManager.ListPlayerListener {
	public static final String TAG = "ContentAdapter";
	/**
	 * Shared with the caller. Its player layout is detached from one row and added to another, not
	 * built again for each row.
	 */
	private VideoPlayerManager videoPlayerManager;
	
	public ContentAdapter(Activity context, VideoPlayerManager videoPlayerManager) {
		super(context);
		this.videoPlayerManager = videoPlayerManager;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//获取item视图的holder
		ViewHolder holder = null;
		// A row is built anew when there is nothing to reuse or the reused view carries no holder.
		// Otherwise the holder stored in the tag saves looking up the views again.
		if(convertView == null || convertView.getTag() == null) {
			convertView = LayoutContentItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainContentResultItem item = this.getItem(position);
		
		//根据类型显示对应视图
		if(item.getContentType() == 1) {
			holder.textLayout.setVisibility(View.VISIBLE);
			holder.videoLayout.setVisibility(View.GONE);
			
			ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.textLeftImg);
			ImageLoader.getInstance().displayImage(item.getSectionIcon(), holder.textRightImg);
			// onClick reads this position tag back to find the item, so it is set again on every
			// bind of a reused row.
			holder.textRightImg.setTag(position);
			holder.textRightImg.setOnClickListener(this);
			holder.textTxt.setTag(position);
			holder.textTxt.setOnClickListener(this);
			holder.textTitle.setText(item.getContentTitle());
			holder.textTxt.setText(item.getSectionName());
			
		}else if(item.getContentType() == 2) {
			holder.videoLayout.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
			
			holder.videoTitle.setText(item.getContentTitle());
			holder.videoText.setText(item.getSectionName());
			ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.videoCoverImg);;
			ImageLoader.getInstance().displayImage(item.getSectionIcon(), holder.videoImg);
			
			holder.videoImg.setTag(position);
			holder.videoImg.setOnClickListener(this);
			holder.videoText.setTag(position);
			holder.videoText.setOnClickListener(this);
			holder.videoCoverLayout.setTag(position);
			holder.videoCoverLayout.setOnClickListener(this);
			
			// NONE rows drop any player views and show the cover. Otherwise the manager's player
			// layout is removed from its current parent, because a view can have only one parent,
			// and then added to this row.
			if (item.getPlayerStatus() == VideoPlayerStatus.NONE) {
				holder.videoPlayerLayout.removeAllViews();
				holder.videoPlayerLayout.setVisibility(View.GONE);
				holder.videoCoverLayout.setVisibility(View.VISIBLE);
			} else {
				ViewGroup viewGroup = (ViewGroup) videoPlayerManager.getVideoLayout().getParent();
				if (viewGroup != null) {	
					// This removes every child of the previous parent, not only the player layout.
					viewGroup.removeAllViews();
				}
				holder.videoPlayerLayout.addView(videoPlayerManager.getVideoLayout());
				holder.videoPlayerLayout.setVisibility(View.VISIBLE);
				holder.videoCoverLayout.setVisibility(View.GONE);
			}
		}
		
		// These are set for both types, so the hidden layout also carries the current position.
		holder.textLayout.setTag(position);
		holder.textLayout.setOnClickListener(this);
		holder.videoInfoLayout.setTag(position);
		holder.videoInfoLayout.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only views whose tag getView set to an Integer may use this listener, or the cast fails.
		final int position = (Integer) v.getTag();
		MainContentResultItem item = this.getItem(position);
		
		switch (id) {
		case R.id.mainContentTextRightImg:
		case R.id.mainContentTextTxt:
		case R.id.mainContentVideoImg:
		case R.id.mainContentVideoText:
			//话题详情
			if(ViewUtils.hasAuthority(mContext, SimpleBackPage.COLUMS_DETAIL)) {
				Intent subjectProduct = new Intent(mContext, SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("columnTitle", item.getSectionDescription());
				bundle.putString("columnText", item.getSectionName());
				bundle.putString("columnImg", item.getSectionIcon());
				// parseInt throws NumberFormatException if the section id is not a decimal
				// integer.
				bundle.putInt("columnId", Integer.parseInt(item.getSectionId()));
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivity(subjectProduct);
				CommAppContext.moveWithNoAnimation(mContext);
				// The current activity is finished right after the column page is started.
				this.getAvtivity().finish();
			}
			break;
		case R.id.mainContentVideoCover:
			// The cover's parent is taken to hold the player container at child 0 and the cover at
			// child 1, the same layout the player callbacks below use.
			videoPlayerManager.play(item.getVideoUrl(), (ViewGroup)((ViewGroup)v.getParent()).getChildAt(0), this, position);
			
			// Resetting every item before marking this one leaves at most one item in PLAY, and
			// getView attaches the player only to that item's row.
			for (MainContentResultItem resultItem : this.getList()) {
				resultItem.setPlayerStatus(VideoPlayerStatus.NONE);
			}
			item.setPlayerStatus(VideoPlayerStatus.PLAY);
			
			break;
		case R.id.mainContentTextLayout:
		case R.id.mainContentVideoInfoLayout:
			// Both row layouts open a detail screen chosen by content type, each behind its own
			// authority check. Other types do nothing.
			if(item.getContentType() == 1) {
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)) {
					//跳转商品详情
					Intent textDetail = new Intent(mContext, ContentProductDetailTextActivity.class);
					textDetail.putExtra("contentId", item.getContentId());
					mContext.startActivity(textDetail);
					CommAppContext.moveWithNoAnimation(mContext);		
				}
			}else if(item.getContentType() == 2) {
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)) {
					//跳转商品详情
					Intent videoDetail = new Intent(mContext, ContentProductDetailVideoActivity.class);
					videoDetail.putExtra("contentId", item.getContentId());
					mContext.startActivity(videoDetail);
					CommAppContext.moveWithNoAnimation(mContext);
				}
			}
			break;
		default:
			break;
		}		
		
	}
	
	
	/**
	 * ContentAdapter$ViewHolder$$ViewBinder fills these fields when the constructor calls
	 * ButterKnife.bind. They are package-private so that binder can assign them.
	 */
	static class ViewHolder {
		//主布局
		@Bind(R.id.mainContentColumnMainLayout)
		LinearLayout contentLayout;
		
		//文字相关控件
		@Bind(R.id.mainContentTextLayout)
		RelativeLayout textLayout;
		@Bind(R.id.mainContentTextLeftImg)
		ImageView textLeftImg;
		@Bind(R.id.mainContentTextRightImg)
		CircleImageView textRightImg;
		@Bind(R.id.mainContentTextTitle)
		TextView textTitle;
		@Bind(R.id.mainContentTextTxt)
		TextView textTxt;
		
		//视频相关控件
		@Bind(R.id.mainContentVideoLayout)
		RelativeLayout videoLayout;//视频布局
		@Bind(R.id.mainContentVideoCoverImg)
		ImageView videoCoverImg;//视频封面
		@Bind(R.id.mainContentVideoInfoLayout)
		RelativeLayout videoInfoLayout;//视频底部信息布局
		@Bind(R.id.mainContentVideoImg)
		CircleImageView videoImg;//视频底部栏目图标
		@Bind(R.id.mainContentVideoTitle)
		TextView videoTitle;//视频底部标题
		@Bind(R.id.mainContentVideoText)
		TextView videoText;//视频底部栏目名称
		@Bind(R.id.mainContentVideoPlayer)
		RelativeLayout videoPlayerLayout;//视频播放器布局
		@Bind(R.id.mainContentVideoCover)
		RelativeLayout videoCoverLayout;//视频封面布局
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 销毁旧播放器监听
	 */
	@Override
	public void onDestroyOldPlayer(ViewGroup oldParent) {
		// Hides the old player container and shows its sibling at index 1, the cover, so the
		// previous row shows its cover again.
		oldParent.setVisibility(View.GONE);
		((ViewGroup)oldParent.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
	}

	/**
	 * 加载新播放器监听
	 */
	@Override
	public void onInitedNewPlayer(ViewGroup newParent) {
		// The reverse of onDestroyOldPlayer: the new container is shown and the cover at index 1
		// is hidden.
		newParent.setVisibility(View.VISIBLE);
		((ViewGroup)newParent.getParent()).getChildAt(1).setVisibility(View.GONE);
	}

	@Override
	public void onCompletion() {
		
	}

	@Override
	public void onStop() {
		// Setting the stopped item back to NONE makes the next getView for that row show its
		// cover. The item is found by the manager's getPosition, which indexes the same list whose
		// positions onClick passed to play.
		getList().get(videoPlayerManager.getPosition()).setPlayerStatus(VideoPlayerStatus.NONE);
	}
	
}
