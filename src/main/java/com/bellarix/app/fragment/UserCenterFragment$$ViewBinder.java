/*
 * Connects the fragment's views to its fields and its click handling once a layout exists. bind
 * looks up each id in the source and stores five of the views in the target's fields. It also
 * gives eight views a listener that forwards to the target's single onClick. unbind clears those
 * five fields again. The fragment's onClick tells the clicked views apart by id, so every listener
 * here makes the same forwarding call.
 */
package com.bellarix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

/** Auto implement viewBinder. */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field or method in its last argument when the
   * id is absent, so every id listed here must exist in the layout the fragment builds.
   * profileImage and profileUsername are both a field and a click target, so each is found once
   * and then both cast and given a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userCenterProfileBg, "field 'userCenterProfileBg'");
    target.userCenterProfileBg = finder.castView(view, R.id.userCenterProfileBg, "field 'userCenterProfileBg'");
    view = finder.findRequiredView(source, R.id.userCenterProfileImage, "field 'profileImage' and method 'onClick'");
    target.profileImage = finder.castView(view, R.id.userCenterProfileImage, "field 'profileImage'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap does not open the same page twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterProfileUsername, "field 'profileUsername' and method 'onClick'");
    target.profileUsername = finder.castView(view, R.id.userCenterProfileUsername, "field 'profileUsername'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemRewardBadge, "field 'rewardBadge'");
    target.rewardBadge = finder.castView(view, R.id.userCenterItemRewardBadge, "field 'rewardBadge'");
    view = finder.findRequiredView(source, R.id.userCenterItemMessageBadge, "field 'messageBadge'");
    target.messageBadge = finder.castView(view, R.id.userCenterItemMessageBadge, "field 'messageBadge'");
    // The six menu rows are looked up only to receive a listener; the fragment keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.userCenterItemReward, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemIntegral, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemFavorite, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemMessage, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemSetting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.userCenterItemScroShop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five fields are cleared; the listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.userCenterProfileBg = null;
    target.profileImage = null;
    target.profileUsername = null;
    target.rewardBadge = null;
    target.messageBadge = null;
  }
}
