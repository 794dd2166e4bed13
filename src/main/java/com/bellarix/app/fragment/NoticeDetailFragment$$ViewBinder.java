/*
 * Looks up the four views of NoticeDetailFragment by id in the given source, casts each one to its
 * field's type and assigns it to the fragment, then sets the fields back to null on unbind. The
 * fragment's code that reads these fields needs bind to have run first.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class NoticeDetailFragment$$ViewBinder<T extends NoticeDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats a missing id as an error and names the quoted field in its message, so
   * a layout without one of these ids fails here at bind time.
   */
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
  }

  /**
   * Clearing the fields means the fragment holds no view references after its views are gone.
   */
  @Override public void unbind(T target) {
    target.myNoticeAvatar = null;
    target.myNoticeNickName = null;
    target.myNoticeDate = null;
    target.myNoticeContent = null;
  }
}
