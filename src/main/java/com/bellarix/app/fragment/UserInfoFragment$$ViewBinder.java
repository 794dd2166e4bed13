/*
 * Connects the user-info fragment to its layout. bind looks up each required view by id, casts it
 * and stores it in the matching fragment field. It then puts a debounced click listener on five
 * row containers, and each listener forwards to the fragment's single onClick. unbind clears the
 * five view fields, but the listeners stay on the views.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.userInfoAvatarImg, "field 'avatarImg'");
    target.avatarImg = (CircleImageView) finder.castView(view, R.id.userInfoAvatarImg, "field 'avatarImg'");
    view = (View) finder.findRequiredView(source, R.id.userInfoNickName, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.userInfoNickName, "field 'nickName'");
    view = (View) finder.findRequiredView(source, R.id.userInfoGender, "field 'gender'");
    target.gender = (TextView) finder.castView(view, R.id.userInfoGender, "field 'gender'");
    view = (View) finder.findRequiredView(source, R.id.userInfoBirthday, "field 'birthday'");
    target.birthday = (TextView) finder.castView(view, R.id.userInfoBirthday, "field 'birthday'");
    view = (View) finder.findRequiredView(source, R.id.userInfoHintText, "field 'hintText'");
    target.hintText = (TextView) finder.castView(view, R.id.userInfoHintText, "field 'hintText'");
    // The view local is reused for each row. All five rows call the same onClick, which tells them
    // apart by view id. DebouncingOnClickListener ignores rapid repeat taps, so a double tap does
    // not open two dialogs.
    view = (View) finder.findRequiredView(source, R.id.userInfoAvatarItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.userInfoNickNameItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.userInfoGenderItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.userInfoBirthdayItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.userInfoAddressMgrItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared, so the fragment drops its view references. The click
    // listeners set in bind still point at target.
    target.avatarImg = null;
    target.nickName = null;
    target.gender = null;
    target.birthday = null;
    target.hintText = null;
  }
}
