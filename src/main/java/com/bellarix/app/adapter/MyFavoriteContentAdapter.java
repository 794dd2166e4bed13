/*
 * Shows the user's favourite content as rows that are either an article (contentType 1) or a video
 * (contentType 2), and handles taps on them. getView picks the layout by type, shows delete
 * buttons only when isShowClose is 2, and tags clickable views with the row position. onClick does
 * one of three things: it opens the matching detail screen, removes a row and records its id in
 * the static contentIds list, or starts a video through the shared VideoPlayerManager. The player
 * calls back through the ListPlayerListener methods, which swap a row's player and cover areas.
 * Each item's player status tells getView which row should hold the player view when it redraws.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.bellarix.app.bean.MyFavoriteContentResultItem;
import com.bellarix.app.ui.ContentProductDetailTextActivity;
import com.bellarix.app.ui.ContentProductDetailVideoActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentItemView;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteContentAdapter extends BaseListAdapter<MyFavoriteContentResultItem> implements View.OnClickListener,VideoPlayerManager.ListPlayerListener{
	/**
	 * This list is static, so every instance shares it. It collects the ids of rows deleted here,
	 * and nothing in this adapter clears it; deleting two rows with the same id adds that id
	 * twice.
	 */
	public  static List<Integer> contentIds = new ArrayList<>();

	/**
	 * A value of 1 hides the delete buttons and 2 shows them. Any other value leaves their
	 * visibility as the recycled row last had it.
	 */
	private int isShowClose = 1;
	/**
	 * Supplied by the caller. This adapter asks it to play videos and moves its single video
	 * layout between rows in getView.
	 */
	private VideoPlayerManager videoPlayerManager;
	/** The item whose video was last started from this adapter. */
	private MyFavoriteContentResultItem playingItem;
	
//	 Constructor      *******************************************************************************
	public MyFavoriteContentAdapter(Activity context,VideoPlayerManager videoPlayerManager) {
		super(context);
		this.videoPlayerManager = videoPlayerManager;
	}

	 public void setIsShowClose(int isShowClose) {
		 this.isShowClose = isShowClose;
	 }

//	 handle Events      ***************************************************************************
	@Override
	public void onClick(View v) {
		int id = v.getId();
		final int position = (Integer) v.getTag();
		MyFavoriteContentResultItem item = getItem(position);
		switch (id) {
		// 详情页面
		case R.id.mainContentTextLayout:
		case R.id.mainContentVideoLayout:
			// Both layouts lead here, and contentType picks the screen; a type other than 1 or 2
			// does nothing. Each screen opens only if ViewUtils.hasAuthority allows its page, and
			// it receives only the content id.
			if (item.getContentType() == 1) {
				// 跳转文章详情页面
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)){
					Intent contentDetail = new Intent(mContext, ContentProductDetailTextActivity.class);
					contentDetail.putExtra("contentId", item.getContentId());
					mContext.startActivity(contentDetail);
					CommAppContext.moveWithNoAnimation(mContext);
				}
			} else if (item.getContentType() == 2) {
				// 跳转视频详情页面
				if(ViewUtils.hasAuthority(mContext, SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)){
					Intent contentDetail = new Intent(mContext, ContentProductDetailVideoActivity.class);
					contentDetail.putExtra("contentId", item.getContentId());
					mContext.startActivity(contentDetail);
					CommAppContext.moveWithNoAnimation(mContext);
				}
			}
			break;
		// 删除按钮
		case R.id.mainContentVideoDeleteBtn:
		case R.id.mainContentTextDeleteBtn:
			// Removing by position shifts every later row down by one, and the redraw retags them.
			// The item was read before the removal, so its id can still be recorded.
			mList.remove(position);
			notifyDataSetChanged();
			contentIds.add(item.getContentId());
			break;
		// 视频播放
		case R.id.mainContentVideoCover:
			// The player goes into child 0 of the tapped cover's parent, which is the player area.
			// This adapter is passed as the listener, along with the position.
			videoPlayerManager.play(item.getVideoUrl(), (ViewGroup)((ViewGroup)v.getParent()).getChildAt(0), this, position);
			
			// Every item is reset before the tapped one is marked PLAY, so at most one item holds
			// PLAY and getView attaches the player only to that row.
			for (MyFavoriteContentResultItem resultItem : getList()) {
				resultItem.setPlayerStatus(VideoPlayerStatus.NONE);
			}
			playingItem = item;
			item.setPlayerStatus(VideoPlayerStatus.PLAY);
			break;

		default:
			break;
		}
	}

	// ListPlayerListener      ***************************************************************************
	@Override
	public void onDestroyOldPlayer(ViewGroup oldParent) {
		// Hides the old player area and shows the view at index 1 of its parent. onClick hands the
		// manager child 0 of the cover's parent, so when the cover sits at index 1 this brings the
		// cover back.
		oldParent.setVisibility(android.view.View.GONE);
		((ViewGroup)oldParent.getParent()).getChildAt(1).setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public void onInitedNewPlayer(ViewGroup newParent) {
		// The reverse of onDestroyOldPlayer: the new player area becomes visible and the view at
		// index 1 beside it is hidden.
		newParent.setVisibility(android.view.View.VISIBLE);
		((ViewGroup)newParent.getParent()).getChildAt(1).setVisibility(android.view.View.GONE);
	}

	@Override
	public void onCompletion() {
		
	}

	@Override
	public void onStop() {
		// The playing item is held by reference, so rows removed meanwhile do not shift it.
		if (playingItem != null) {
			// Only the status changes here. The row switches back to its cover the next time
			// getView draws it and finds NONE.
			playingItem.setPlayerStatus(VideoPlayerStatus.NONE);
		}
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only if its tag holds a holder; otherwise a new row is built
        // and its holder is stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutContentItemView.buildView(mContext);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        
        MyFavoriteContentResultItem item = getItem(position);
        
        // 文章内容
        if (item.getContentType() == 1) {
        	// When the value is 2, the button gets this row's position so the delete case in
        	// onClick removes the right row.
        	if (isShowClose == 1) {
        		holder.textDeleteBtn.setVisibility(View.GONE);
			}else if (isShowClose == 2) {
	        	holder.textDeleteBtn.setVisibility(View.VISIBLE);
	        	holder.textDeleteBtn.setTag(position);
	        	holder.textDeleteBtn.setOnClickListener(this);
			}
        	// 显示文章内容层
			holder.textLayout.setVisibility(View.VISIBLE);
        	// 隐藏视频内容层
    		holder.videoLayout.setVisibility(View.GONE);
        	
        	// 文章主图
        	ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.textLeftImg);
        	ImageLoader.getInstance().displayImage(item.getSectionIcon(), holder.textRightImg);
        	// 文章标题
        	holder.textTitle.setText(item.getContentTitle());
        	// 栏目名称
        	holder.textTxt.setText(item.getSectionName());
        } else if (item.getContentType() == 2) {
        	// 显示视频内容层
        	holder.videoLayout.setVisibility(View.VISIBLE);
        	// 隐藏文章内容
        	holder.textLayout.setVisibility(View.GONE);
        	
        	if(isShowClose == 1) {
        		holder.videoDeleteBtn.setVisibility(View.GONE);
        	} else if(isShowClose == 2){
	        	holder.videoDeleteBtn.setVisibility(View.VISIBLE);
	        	holder.videoDeleteBtn.setTag(position);
	        	holder.videoDeleteBtn.setOnClickListener(this);
        	}
        	
        	// 视频标题
        	holder.videoTitle.setText(item.getContentTitle());
        	// 栏目名称
        	holder.videoText.setText(item.getSectionName());
        	
        	ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.videoCoverImg);
        	ImageLoader.getInstance().displayImage(item.getSectionIcon(), holder.videoImg);
        	// 栏目图标TAG
        	holder.videoImg.setTag(position);
        	holder.videoImg.setOnClickListener(this);
        	// 栏目名称TAG
        	holder.videoText.setTag(position);
        	holder.videoText.setOnClickListener(this);
        	// 视频播放区TAG
        	holder.videoCoverLayout.setTag(position);
        	holder.videoCoverLayout.setOnClickListener(this);

			// NONE empties the player area and shows the cover, so a recycled row never keeps a
			// player it got for another item. Any other status moves the manager's one video
			// layout into this row. Its current parent is emptied first because a view can have
			// only one parent, and addView would throw otherwise.
			if (item.getPlayerStatus() == VideoPlayerStatus.NONE) {
				holder.videoPlayerLayout.removeAllViews();
				holder.videoPlayerLayout.setVisibility(android.view.View.GONE);
				holder.videoCoverLayout.setVisibility(android.view.View.VISIBLE);
			} else {
				ViewGroup viewGroup = ((ViewGroup)videoPlayerManager.getVideoLayout().getParent());
				if (viewGroup != null) {
					viewGroup.removeAllViews();
				}
				holder.videoPlayerLayout.addView(videoPlayerManager.getVideoLayout());
				holder.videoPlayerLayout.setVisibility(android.view.View.VISIBLE);
				holder.videoCoverLayout.setVisibility(android.view.View.GONE);
			}
        }
        // 文章详情跳转TAG
        holder.textLayout.setTag(position);
        // Both layouts are tagged and listened to on every row, whether article or video, so a tap
        // on whichever one is visible reaches the detail case in onClick.
        holder.textLayout.setOnClickListener(this);
        // 视频详情跳转TAG
        holder.videoLayout.setTag(position);
        holder.videoLayout.setOnClickListener(this);
        return convertView;
    }

//	 ViewHolder Definition ***************************************************************************
    /** 我喜欢的内容条目视图 */
    static class ViewHolder {
        @Bind(R.id.mainContentColumnMainLayout)
        LinearLayout contentLayout;
        @Bind(R.id.mainContentTextLayout)
        RelativeLayout textLayout;
        @Bind(R.id.mainContentTextLeftImg)
        ImageView textLeftImg;
        @Bind(R.id.mainContentTextRightImg)
        ImageView textRightImg;
        @Bind(R.id.mainContentTextTitle)
        TextView textTitle;
        @Bind(R.id.mainContentTextTxt)
        TextView textTxt;
        @Bind(R.id.mainContentTextDeleteBtn)
        ImageButton textDeleteBtn;
        @Bind(R.id.mainContentVideoLayout)
        RelativeLayout videoLayout;
        @Bind(R.id.mainContentVideoCoverImg)
        ImageView videoCoverImg;
        @Bind(R.id.mainContentVideoInfoLayout)
        RelativeLayout videoInfoLayout;
        @Bind(R.id.mainContentVideoImg)
        ImageView videoImg;
        @Bind(R.id.mainContentVideoTitle)
        TextView videoTitle;
        @Bind(R.id.mainContentVideoText)
        TextView videoText;
        @Bind(R.id.mainContentVideoDeleteBtn)
        ImageButton videoDeleteBtn;
        @Bind(R.id.mainContentVideoPlayer)
		RelativeLayout videoPlayerLayout;
        @Bind(R.id.mainContentVideoCover)
        RelativeLayout videoCoverLayout;
        
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
