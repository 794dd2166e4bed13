/*
 * ButterKnife binder for CommentAdapter.ViewHolder: bind finds the avatar, nickname, time, content
 * and like views by id in the source and casts each into the holder, and unbind sets those five
 * fields back to null.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field if a view is absent, so the comment
     * row must contain all five ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commentAvatar, "field 'commentAvatar'");
        target.commentAvatar = finder.castView(view, R.id.commentAvatar, "field 'commentAvatar'");
        view = finder.findRequiredView(source, R.id.commentNickName, "field 'commentNickName'");
        target.commentNickName = finder.castView(view, R.id.commentNickName, "field 'commentNickName'");
        view = finder.findRequiredView(source, R.id.commentTime, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.commentTime, "field 'commentTime'");
        view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
        target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
        view = finder.findRequiredView(source, R.id.commentZan, "field 'commentZan'");
        target.commentZan = finder.castView(view, R.id.commentZan, "field 'commentZan'");
    }

    /**
     * Drops the view references so the holder no longer keeps them.
     */
    @Override public void unbind(T target) {
        target.commentAvatar = null;
        target.commentNickName = null;
        target.commentTime = null;
        target.commentContent = null;
        target.commentZan = null;
    }
}
