/*
 * Binds the avatar, nickname, date, content and badge views of a notice-row holder, and clears
 * them on unbind. The badge field is a BadgeView, so castView needs that type at the myNoticeBadge
 * id. Each findRequiredView fails with the quoted field name if its id is absent.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.widget.BadgeView;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myNoticeAvatar, "field 'myNoticeAvatar'");
    target.myNoticeAvatar = finder.castView(view, R.id.myNoticeAvatar, "field 'myNoticeAvatar'");
    view = finder.findRequiredView(source, R.id.myNoticeNickName, "field 'myNoticeNickName'");
    target.myNoticeNickName = finder.castView(view, R.id.myNoticeNickName, "field 'myNoticeNickName'");
    view = finder.findRequiredView(source, R.id.myNoticeDate, "field 'myNoticeDate'");
    target.myNoticeDate = finder.castView(view, R.id.myNoticeDate, "field 'myNoticeDate'");
    view = finder.findRequiredView(source, R.id.myNoticeContent, "field 'myNoticeContent'");
    target.myNoticeContent = finder.castView(view, R.id.myNoticeContent, "field 'myNoticeContent'");
    view = finder.findRequiredView(source, R.id.myNoticeBadge, "field 'myNoticeBadge'");
    target.myNoticeBadge = finder.castView(view, R.id.myNoticeBadge, "field 'myNoticeBadge'");
  }

  /**
   * Nulls all five references so the holder stops keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.myNoticeAvatar = null;
    target.myNoticeNickName = null;
    target.myNoticeDate = null;
    target.myNoticeContent = null;
    target.myNoticeBadge = null;
  }
}
