/*
 * Binds the image, name and status views of a reward-row holder by id, and nulls them on unbind.
 * findRequiredView makes a missing id fail at bind time, with the field named in the message.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class MyRewardAdapter$ViewHolder$$ViewBinder<T extends MyRewardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myRewardImg, "field 'myRewardImg'");
    target.myRewardImg = finder.castView(view, R.id.myRewardImg, "field 'myRewardImg'");
    view = finder.findRequiredView(source, R.id.myRewardName, "field 'myRewardName'");
    target.myRewardName = finder.castView(view, R.id.myRewardName, "field 'myRewardName'");
    view = finder.findRequiredView(source, R.id.myRewardStatus, "field 'myRewardStatus'");
    target.myRewardStatus = finder.castView(view, R.id.myRewardStatus, "field 'myRewardStatus'");
  }

  /**
   * Releases the three view references the holder keeps.
   */
  @Override public void unbind(T target) {
    target.myRewardImg = null;
    target.myRewardName = null;
    target.myRewardStatus = null;
  }
}
