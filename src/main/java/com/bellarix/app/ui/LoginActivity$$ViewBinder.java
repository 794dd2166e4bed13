/*
 * Binds LoginActivity's views after the base-class bindings. Each id is looked up as a required
 * view, four are stored in the activity's fields, and five get a debouncing click listener that
 * forwards to the activity's single onClick. unbind clears the same four fields so the activity no
 * longer holds those views.
 */
package com.bellarix.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The description strings name the field or method, and Butter Knife puts them in the error it
   * raises when a required id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.loginMobileInput, "field 'loginMobileInput'");
    target.loginMobileInput = finder.castView(view, R.id.loginMobileInput, "field 'loginMobileInput'");
    view = finder.findRequiredView(source, R.id.loginTokenInput, "field 'loginTokenInput'");
    target.loginTokenInput = finder.castView(view, R.id.loginTokenInput, "field 'loginTokenInput'");
    // The send-SMS button and the WeChat row are both stored and clickable, so their description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.loginSendSmsBtn, "field 'loginSendSmsBtn' and method 'onClick'");
    target.loginSendSmsBtn = finder.castView(view, R.id.loginSendSmsBtn, "field 'loginSendSmsBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginWeChatLayout, "field 'loginWeChatLayout' and method 'onClick'");
    target.loginWeChatLayout = finder.castView(view, R.id.loginWeChatLayout, "field 'loginWeChatLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button, confirm button and QQ row only get click listeners. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_header_back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginConfirmBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginQQLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the four fields set in bind are nulled here, and the click listeners stay attached to
    // the views.
    target.loginMobileInput = null;
    target.loginTokenInput = null;
    target.loginSendSmsBtn = null;
    target.loginWeChatLayout = null;
  }
}
