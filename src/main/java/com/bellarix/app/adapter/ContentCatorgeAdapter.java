/*
 * Feeds a list of content items to a list view and draws each row as either an image-and-text card
 * (content type 1) or a video card (type 2) on one reusable row layout. getView stores the row
 * position as a tag on each clickable view and registers the adapter as their listener. onClick
 * reads that tag back to find the item, then routes by view id to a detail screen, a column screen
 * or playback. Playback goes through the shared VideoPlayerManager: onClick starts it, and the
 * manager calls back onDestroyOldPlayer, onInitedNewPlayer and onStop. Each item's player status
 * tells getView which row should hold the player's view when rows are recycled.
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

public class ContentCatorgeAdapter extends BaseListAdapter<MainContentResultItem> implements View.OnClickListener, VideoPlayerManager.ListPlayerListener {
    public final static String TAG = "ContentAdapter";

    /**
     * Passed in by the caller and shared with it; it supplies the player view that moves between
     * rows and the position it is playing.
     */
    private VideoPlayerManager videoPlayerManager;

    public ContentCatorgeAdapter(Activity context, VideoPlayerManager videoPlayerManager) {
        super(context);
        this.videoPlayerManager = videoPlayerManager;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The tag is the row position set in getView and is cast without a check, so only views
        // tagged there can use this listener.
        int position = (int) (v.getTag());
        MainContentResultItem mainContentResultItem = getItem(position);
        switch (resId) {
            // There is no break here: a click on the text card falls through to the video info
            // case, so both open the content detail screen.
            case R.id.mainContentTextLayout:

            case R.id.mainContentVideoInfoLayout://跳转到产品详情
                // Type 1 opens the text detail activity and type 2 the video detail one, each
                // passing contentId. Any other type, or a failed authority check, leaves the click
                // with no effect.
                if (mainContentResultItem.getContentType() == 1) {
                    if(ViewUtils.hasAuthority(mContext,SimpleBackPage.CONTENT_PRODUCT_DETAIL_TEXT)) {
                        Intent contentProductDetail = new Intent(this.mContext, ContentProductDetailTextActivity.class);
                        contentProductDetail.putExtra("contentId", mainContentResultItem.getContentId());
                        mContext.startActivity(contentProductDetail);
                        CommAppContext.moveWithNoAnimation(mContext);
                    }
                } else if (mainContentResultItem.getContentType() == 2) {
                    if(ViewUtils.hasAuthority(mContext,SimpleBackPage.CONTENT_PRODUCT_DETAIL_VIDEO)) {
                        Intent contentProductDetail = new Intent(this.mContext, ContentProductDetailVideoActivity.class);
                        contentProductDetail.putExtra("contentId", mainContentResultItem.getContentId());
                        mContext.startActivity(contentProductDetail);
                        CommAppContext.moveWithNoAnimation(mContext);
                    }
                }
                break;
            case R.id.mainContentVideoImg: //逻辑处理：跳转到栏目详情
            case R.id.mainContentVideoText://逻辑处理：跳转到栏目详情
            case R.id.mainContentTextTxt: //逻辑处理：跳转到栏目详情
            case R.id.mainContentTextRightImg://逻辑处理：跳转到栏目详情
                // Clicks on the section icon or section name open the column detail page inside
                // SimpleBackActivity, passing the page value and a bundle with the section's
                // description, name, icon and id.
                if(ViewUtils.hasAuthority(mContext,SimpleBackPage.COLUMS_DETAIL)) {
                    Intent argIntent = new Intent(this.mContext, SimpleBackActivity.class);
                    argIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
                    Bundle args = new Bundle();
                    args.putString("columnTitle", mainContentResultItem.getSectionDescription());
                    args.putString("columnText", mainContentResultItem.getSectionName());
                    args.putString("columnImg", mainContentResultItem.getSectionIcon());
                    // The section id arrives as a string; for example "12" becomes 12. parseInt
                    // throws NumberFormatException if the value is null or not a whole number.
                    args.putInt("columnId", Integer.parseInt(mainContentResultItem.getSectionId()));
                    argIntent.putExtra("BUNDLE_KEY_ARGS", args);
                    mContext.startActivity(argIntent);
                    CommAppContext.moveWithNoAnimation(mContext);
                    // The hosting activity is finished after the column screen starts, so back
                    // navigation does not return to this list.
                    getAvtivity().finish();
                }
                break;
            case R.id.mainContentVideoCover:
                // The player container is taken as child 0 of the cover's parent. The adapter
                // itself is passed as the player listener, together with the row position that
                // onStop later reads back through getPosition.
                videoPlayerManager.play(mainContentResultItem.getVideoUrl(), (ViewGroup) ((ViewGroup) v.getParent()).getChildAt(0), this, position);
                // Every item is reset to NONE before this one is marked PLAY, so only one item
                // claims the player when getView rebinds the rows.
                for (MainContentResultItem item : getList()) {
                    item.setPlayerStatus(VideoPlayerStatus.NONE);
                }
                mainContentResultItem.setPlayerStatus(VideoPlayerStatus.PLAY);
                break;
        }
    }

    @Override
    public void onDestroyOldPlayer(ViewGroup layout) {
        layout.setVisibility(View.GONE);
        ViewGroup contentLayout = (ViewGroup) layout.getParent();
        ((View) contentLayout.getChildAt(1)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitedNewPlayer(ViewGroup newLayout) {
        newLayout.setVisibility(View.VISIBLE);
        ViewGroup contentLayout = (ViewGroup) newLayout.getParent();
        ((View) contentLayout.getChildAt(1)).setVisibility(View.GONE);
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStop() {
        getList().get(videoPlayerManager.getPosition()).setPlayerStatus(VideoPlayerStatus.NONE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A recycled view without a holder tag is treated as if there were no view, and a fresh
        // row is built and tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutContentItemView.buildView(mContext);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MainContentResultItem mainContentResultItem = getItem(position);
       // Only types 1 and 2 are drawn. Any other type leaves a recycled row showing whatever card
       // it showed before.
       if (mainContentResultItem.getContentType() == 1) {//图文
            vh.textLayout.setVisibility(View.VISIBLE);
            vh.videoLayout.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mainContentResultItem.getImageUrl(), vh.textLeftImg);
            ImageLoader.getInstance().displayImage(mainContentResultItem.getSectionIcon(), vh.textRightImg);
            vh.textRightImg.setTag(position);
            vh.textRightImg.setOnClickListener(this);
            vh.textTxt.setTag(position);
            vh.textTxt.setOnClickListener(this);
            vh.textTitle.setText(mainContentResultItem.getContentTitle());
            vh.textTxt.setText(mainContentResultItem.getSectionName());
        } else if (mainContentResultItem.getContentType() == 2) {//视频
            vh.videoLayout.setVisibility(View.VISIBLE);
            vh.textLayout.setVisibility(View.GONE);
            vh.videoTitle.setText(mainContentResultItem.getContentTitle());
            vh.videoText.setText(mainContentResultItem.getSectionName());
            ImageLoader.getInstance().displayImage(mainContentResultItem.getImageUrl(), vh.videoCoverImg);
            ImageLoader.getInstance().displayImage(mainContentResultItem.getSectionIcon(), vh.videoImg);
            vh.videoImg.setTag(position);
            vh.videoImg.setOnClickListener(this);
            vh.videoText.setTag(position);
            vh.videoText.setOnClickListener(this);
            vh.videoCoverLayout.setTag(position);
            vh.videoCoverLayout.setOnClickListener(this);
            // NONE means this row does not hold the player, so its player container is emptied and
            // the cover is shown.
            if (mainContentResultItem.getPlayerStatus() == VideoPlayerStatus.NONE) {
                vh.videoPlayerLayout.removeAllViews();
                vh.videoPlayerLayout.setVisibility(View.GONE);
                vh.videoCoverLayout.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the manager's video view is first detached from the container that
                // currently holds it, because a view can have only one parent and addView fails on
                // a view that still has one. It is then added here, and the cover is hidden.
                ViewGroup mVideoLayout = (ViewGroup) videoPlayerManager.getVideoLayout().getParent();
                if (mVideoLayout != null) {
                    mVideoLayout.removeAllViews();
                }
                vh.videoPlayerLayout.addView(videoPlayerManager.getVideoLayout());
                vh.videoPlayerLayout.setVisibility(View.VISIBLE);
                vh.videoCoverLayout.setVisibility(View.GONE);
            }
        }
        // These two listeners are set on every row, whatever its type, because both card layouts
        // exist in each recycled row.
        vh.textLayout.setTag(position);
        vh.textLayout.setOnClickListener(this);
        vh.videoInfoLayout.setTag(position);
        vh.videoInfoLayout.setOnClickListener(this);
        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor. The text group and the
     * video group both live in every row, and getView toggles their visibility.
     */
    static class ViewHolder {
        @Bind(R.id.mainContentColumnMainLayout)
        LinearLayout contentLayout;
        @Bind(R.id.mainContentTextLayout)
        RelativeLayout textLayout;//整个布局
        @Bind(R.id.mainContentTextLeftImg)//封面图
        ImageView textLeftImg;
        @Bind(R.id.mainContentTextRightImg)//专栏头像图
        CircleImageView textRightImg;
        @Bind(R.id.mainContentTextTitle)//内容标题
        TextView textTitle;
        @Bind(R.id.mainContentTextTxt)//分类名称
        TextView textTxt;
        @Bind(R.id.mainContentVideoLayout)//整个布局
        RelativeLayout videoLayout;
        @Bind(R.id.mainContentVideoCoverImg)//封面
        ImageView videoCoverImg;
        @Bind(R.id.mainContentVideoInfoLayout) //头部的信息(包括左面的头像和右面的标题和分类名称)
        RelativeLayout videoInfoLayout;
        @Bind(R.id.mainContentVideoImg) //头像
        CircleImageView videoImg;
        @Bind(R.id.mainContentVideoTitle)//标题
        TextView videoTitle;
        @Bind(R.id.mainContentVideoText)//分类名称
        TextView videoText;
        /**
         * Container that getView moves the manager's video view into while this row plays.
         */
        @Bind(R.id.mainContentVideoPlayer)
        RelativeLayout videoPlayerLayout;
        /**
         * Clickable cover that starts playback; it is hidden while the player is shown.
         */
        @Bind(R.id.mainContentVideoCover)
        RelativeLayout videoCoverLayout;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
