/*
 * Fills a MyFavoriteContentAdapter.ViewHolder with the sixteen views of a favourite-content row
 * and clears them again. bind looks up each view by id in the source and casts it to its field's
 * type. The views cover an article layout with its images, texts and delete button, and a video
 * layout with cover, info, player and cover-tap areas and its own delete button. unbind sets the
 * same sixteen fields to null so the holder stops referring to the row's views.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyFavoriteContentAdapter$ViewHolder$$ViewBinder<T extends MyFavoriteContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a row layout missing even one of these ids fails the whole bind
     * rather than leaving a null field. Both the article and the video views must exist in every
     * row, even though the adapter shows only one of the two layouts at a time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainContentColumnMainLayout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.mainContentColumnMainLayout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.mainContentTextLayout, "field 'textLayout'");
        target.textLayout = finder.castView(view, R.id.mainContentTextLayout, "field 'textLayout'");
        view = finder.findRequiredView(source, R.id.mainContentTextLeftImg, "field 'textLeftImg'");
        target.textLeftImg = finder.castView(view, R.id.mainContentTextLeftImg, "field 'textLeftImg'");
        view = finder.findRequiredView(source, R.id.mainContentTextRightImg, "field 'textRightImg'");
        target.textRightImg = finder.castView(view, R.id.mainContentTextRightImg, "field 'textRightImg'");
        view = finder.findRequiredView(source, R.id.mainContentTextTitle, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.mainContentTextTitle, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.mainContentTextTxt, "field 'textTxt'");
        target.textTxt = finder.castView(view, R.id.mainContentTextTxt, "field 'textTxt'");
        view = finder.findRequiredView(source, R.id.mainContentTextDeleteBtn, "field 'textDeleteBtn'");
        target.textDeleteBtn = finder.castView(view, R.id.mainContentTextDeleteBtn, "field 'textDeleteBtn'");
        view = finder.findRequiredView(source, R.id.mainContentVideoLayout, "field 'videoLayout'");
        target.videoLayout = finder.castView(view, R.id.mainContentVideoLayout, "field 'videoLayout'");
        view = finder.findRequiredView(source, R.id.mainContentVideoCoverImg, "field 'videoCoverImg'");
        target.videoCoverImg = finder.castView(view, R.id.mainContentVideoCoverImg, "field 'videoCoverImg'");
        view = finder.findRequiredView(source, R.id.mainContentVideoInfoLayout, "field 'videoInfoLayout'");
        target.videoInfoLayout = finder.castView(view, R.id.mainContentVideoInfoLayout, "field 'videoInfoLayout'");
        view = finder.findRequiredView(source, R.id.mainContentVideoImg, "field 'videoImg'");
        target.videoImg = finder.castView(view, R.id.mainContentVideoImg, "field 'videoImg'");
        view = finder.findRequiredView(source, R.id.mainContentVideoTitle, "field 'videoTitle'");
        target.videoTitle = finder.castView(view, R.id.mainContentVideoTitle, "field 'videoTitle'");
        view = finder.findRequiredView(source, R.id.mainContentVideoText, "field 'videoText'");
        target.videoText = finder.castView(view, R.id.mainContentVideoText, "field 'videoText'");
        view = finder.findRequiredView(source, R.id.mainContentVideoDeleteBtn, "field 'videoDeleteBtn'");
        target.videoDeleteBtn = finder.castView(view, R.id.mainContentVideoDeleteBtn, "field 'videoDeleteBtn'");
        // These last two fields read ids whose names differ from the field names. The adapter
        // swaps the visibility of these two areas when a video starts or stops.
        view = finder.findRequiredView(source, R.id.mainContentVideoPlayer, "field 'videoPlayerLayout'");
        target.videoPlayerLayout = finder.castView(view, R.id.mainContentVideoPlayer, "field 'videoPlayerLayout'");
        view = finder.findRequiredView(source, R.id.mainContentVideoCover, "field 'videoCoverLayout'");
        target.videoCoverLayout = finder.castView(view, R.id.mainContentVideoCover, "field 'videoCoverLayout'");
    }

    /**
     * This method must mirror bind field by field. A field added to bind but left out here keeps
     * its view after unbind.
     */
    @Override public void unbind(T target) {
        target.contentLayout = null;
        target.textLayout = null;
        target.textLeftImg = null;
        target.textRightImg = null;
        target.textTitle = null;
        target.textTxt = null;
        target.textDeleteBtn = null;
        target.videoLayout = null;
        target.videoCoverImg = null;
        target.videoInfoLayout = null;
        target.videoImg = null;
        target.videoTitle = null;
        target.videoText = null;
        target.videoDeleteBtn = null;
        target.videoPlayerLayout = null;
        target.videoCoverLayout = null;
    }
}
