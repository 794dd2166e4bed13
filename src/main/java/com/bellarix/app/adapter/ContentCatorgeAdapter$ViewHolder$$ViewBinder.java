/*
 * Fills the fourteen view fields of a ContentCatorgeAdapter.ViewHolder from a row view, and clears
 * them again. ButterKnife.bind on the holder reaches bind, which finds each field's view by
 * resource id under the source and casts it to the field's type. unbind sets the same fields back
 * to null, so the holder keeps no references to the row's views.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class ContentCatorgeAdapter$ViewHolder$$ViewBinder<T extends ContentCatorgeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view under source, and castView
   * converts it to the declared field type. The quoted field description is the text ButterKnife
   * puts in its error when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is a required one, so each id must exist in the row layout that
    // LayoutContentItemView builds, or binding the holder fails.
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
    view = finder.findRequiredView(source, R.id.mainContentVideoPlayer, "field 'videoPlayerLayout'");
    target.videoPlayerLayout = finder.castView(view, R.id.mainContentVideoPlayer, "field 'videoPlayerLayout'");
    view = finder.findRequiredView(source, R.id.mainContentVideoCover, "field 'videoCoverLayout'");
    target.videoCoverLayout = finder.castView(view, R.id.mainContentVideoCover, "field 'videoCoverLayout'");
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.contentLayout = null;
    target.textLayout = null;
    target.textLeftImg = null;
    target.textRightImg = null;
    target.textTitle = null;
    target.textTxt = null;
    target.videoLayout = null;
    target.videoCoverImg = null;
    target.videoInfoLayout = null;
    target.videoImg = null;
    target.videoTitle = null;
    target.videoText = null;
    target.videoPlayerLayout = null;
    target.videoCoverLayout = null;
  }
}
