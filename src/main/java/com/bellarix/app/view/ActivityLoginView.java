/*
 * Builds the login screen in code instead of XML and returns its root. A vertical root holds the
 * inflated app bar and a content area split 3:1 by weight between the login form (phone input with
 * a send-SMS button, numeric code input, confirm button, hint text, separated by thin lines) and a
 * bottom row with two icon-plus-button blocks. Views that callers need are given ids, so the
 * caller looks them up with findViewById after setting this view as content; all sizes pass
 * through convertPx and text sizes through px2sp.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import java.lang.reflect.Field;

public class ActivityLoginView {

    public static View buildView(Context context) {
        ViewUtils vUtils = new ViewUtils(context);

        LinearLayout layout = new LinearLayout(context);
        // FrameLayout.LayoutParams.MATCH_PARENT is the same constant as
        // ViewGroup.LayoutParams.MATCH_PARENT, so the root fills its parent both ways.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setBackgroundResource(R.color.colorPrimaryDark);

        // Inflating with a null parent drops the layout params of the XML root, so the header gets
        // default params from addView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
        // The id is assigned in code so the header can be found by R.id.layoutHeader whatever id
        // the layout file uses.
        view.setId(R.id.layoutHeader);
        layout.addView(view);

        LinearLayout mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(vUtils.getColor(R.color.login_bg));

        LinearLayout loginLayout = new LinearLayout(context);
        // Height 0 with weight 3 here and weight 1 on the bottom row (below) splits the remaining
        // height 3:1, for example 800 units become 600 for the form and 200 for the bottom row.
        LinearLayout.LayoutParams loginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3F);
        loginLayout.setPadding(0, vUtils.convertPx(60), 0, 0);
        loginLayout.setLayoutParams(loginLayoutParams);
        loginLayout.setGravity(Gravity.TOP);

        LinearLayout loginFormLayout = new LinearLayout(context);
        LinearLayout.LayoutParams loginFormLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginFormLayout.setLayoutParams(loginFormLayoutParams);
        loginFormLayout.setOrientation(LinearLayout.VERTICAL);
        loginFormLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        View line1 = new View(context);
        line1.setBackgroundResource(R.color.login_line);
        // Divider 2 units high spanning the full width; the same pattern is repeated between and
        // after the inputs.
        loginFormLayout.addView(line1, LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(2));

        //输入框层1
        LinearLayout loginMobileInputLayout = new LinearLayout(context);
        loginMobileInputLayout.setId(R.id.loginMobileInputLayout);
        LinearLayout.LayoutParams loginMobileInputLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(100));
        loginMobileInputLayout.setLayoutParams(loginMobileInputLayoutParams);
        loginMobileInputLayout.setOrientation(LinearLayout.VERTICAL);
        loginMobileInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        loginMobileInputLayout.setPadding(vUtils.convertPx(40), 0, vUtils.convertPx(40), 0);
        loginMobileInputLayout.setBackgroundColor(vUtils.getColor(R.color.white));

        RelativeLayout loginMobileInputBtnLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams loginMobileInputBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginMobileInputBtnLayout.setLayoutParams(loginMobileInputBtnLayoutParams);

        EditText loginMobileInput = new EditText(context);
        loginMobileInput.setId(R.id.loginMobileInput);
        // LEFT_OF refers to loginSendSmsBtn, which is added later; RelativeLayout resolves rules
        // by id at layout time, so the order of adding does not matter, but the button must keep
        // that id.
        RelativeLayout.LayoutParams loginMobileInputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loginMobileInputParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        loginMobileInputParams.addRule(RelativeLayout.LEFT_OF, R.id.loginSendSmsBtn);
        loginMobileInput.setLayoutParams(loginMobileInputParams);
        loginMobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
        loginMobileInput.setSingleLine(true);
        loginMobileInput.setHint(R.string.loginHintMobile);
        loginMobileInput.setTextColor(vUtils.getColor(R.color.login_text_gray));
        loginMobileInput.setHintTextColor(vUtils.getColor(R.color.login_line));
        loginMobileInput.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        loginMobileInput.setPadding(0, 0, 0, 0);
        // Removing the background removes the default EditText underline and its padding, so the
        // white row and the divider lines give the look.
        loginMobileInput.setBackgroundDrawable(null);
        try {
            // Reflection sets the private cursor drawable field of TextView; if the field is
            // absent or not accessible the exception is swallowed and the platform default cursor
            // stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(loginMobileInput, R.drawable.white_cursor);
        } catch (Exception ignored) {
        }
        loginMobileInputBtnLayout.addView(loginMobileInput);

        Button loginSendSmsBtn = new Button(context);
        loginSendSmsBtn.setId(R.id.loginSendSmsBtn);
        // Fixed width of 160 units on the right; the phone input takes the rest of the row because
        // of its LEFT_OF rule.
        RelativeLayout.LayoutParams loginSendSmsBtnParams = new RelativeLayout.LayoutParams(vUtils.convertPx(160), RelativeLayout.LayoutParams.WRAP_CONTENT);
        loginSendSmsBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning top and bottom to the input gives the button the input's height even though its
        // own height is wrap_content.
        loginSendSmsBtnParams.addRule(RelativeLayout.ALIGN_TOP, R.id.loginMobileInput);
        loginSendSmsBtnParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.loginMobileInput);
        loginSendSmsBtn.setLayoutParams(loginSendSmsBtnParams);

        loginSendSmsBtn.setBackgroundDrawable(null);
        loginSendSmsBtn.setPadding(0, 0, 0, 0);
        loginSendSmsBtn.setText(R.string.loginSmsSend);
        loginSendSmsBtn.setTextColor(vUtils.getColor(R.color.login_text));
        loginSendSmsBtn.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        loginMobileInputBtnLayout.addView(loginSendSmsBtn);

        loginMobileInputLayout.addView(loginMobileInputBtnLayout);

        loginFormLayout.addView(loginMobileInputLayout);

        View line2 = new View(context);
        line2.setBackgroundResource(R.color.login_line);
        loginFormLayout.addView(line2, LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(2));

        //输入框层2
        LinearLayout loginTokenInputLayout = new LinearLayout(context);
        loginTokenInputLayout.setId(R.id.loginTokenInputLayout);
        LinearLayout.LayoutParams loginTokenInputLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(100));
        loginTokenInputLayout.setPadding(vUtils.convertPx(40), 0, vUtils.convertPx(40), 0);
        loginTokenInputLayout.setLayoutParams(loginTokenInputLayoutParams);
        loginTokenInputLayout.setOrientation(LinearLayout.VERTICAL);
        loginTokenInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        loginTokenInputLayout.setBackgroundColor(vUtils.getColor(R.color.white));

        EditText loginTokenInput = new EditText(context);
        loginTokenInput.setId(R.id.loginTokenInput);
        LinearLayout.LayoutParams loginTokenInputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginTokenInput.setLayoutParams(loginTokenInputParams);
        // TYPE_CLASS_NUMBER shows a digits keyboard for the code, while the phone field above uses
        // TYPE_CLASS_PHONE.
        loginTokenInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginTokenInput.setSingleLine(true);
        loginTokenInput.setHint(R.string.loginHintToken);
        loginTokenInput.setTextColor(vUtils.getColor(R.color.login_text_gray));
        loginTokenInput.setHintTextColor(vUtils.getColor(R.color.login_line));
        loginTokenInput.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        loginTokenInput.setPadding(0, 0, 0, 0);
        loginTokenInput.setBackgroundDrawable(null);
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(loginTokenInput, R.drawable.white_cursor);
        } catch (Exception ignored) {
        }

        loginTokenInputLayout.addView(loginTokenInput);

        loginFormLayout.addView(loginTokenInputLayout);

        View line3 = new View(context);
        line3.setBackgroundResource(R.color.login_line);
        loginFormLayout.addView(line3, LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(2));

        //按钮1
        int loginBtnMarginTop = vUtils.convertPx(50);
        Button loginConfirmBtn = new Button(context);
        loginConfirmBtn.setId(R.id.loginConfirmBtn);
        // Fixed 538 by 80 units; with the form's CENTER_HORIZONTAL gravity the button is centered.
        LinearLayout.LayoutParams loginConfirmBtnParams = new LinearLayout.LayoutParams(vUtils.convertPx(538), vUtils.convertPx(80));
        loginConfirmBtnParams.setMargins(0, loginBtnMarginTop, 0, 0);
        loginConfirmBtn.setLayoutParams(loginConfirmBtnParams);
        loginConfirmBtn.setText(R.string.loginConfirm);
        loginConfirmBtn.setBackgroundResource(R.drawable.big_btn);
        loginConfirmBtn.setTextColor(vUtils.getColor(R.color.white));
        loginConfirmBtn.setTextSize(vUtils.px2sp(vUtils.convertPx(32)));
        loginFormLayout.addView(loginConfirmBtn);

        TextView loginHint = new TextView(context);
        LinearLayout.LayoutParams loginHintParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginHintParams.setMargins(0, loginBtnMarginTop, 0, 0);
        loginHint.setLayoutParams(loginHintParams);
        loginHint.setText(R.string.loginHint);
        loginHint.setTextColor(vUtils.getColor(R.color.login_text));
        loginHint.setTextSize(vUtils.px2sp(vUtils.convertPx(32)));
        loginFormLayout.addView(loginHint);

        loginLayout.addView(loginFormLayout);
        mainLayout.addView(loginLayout);

        LinearLayout loginBottomBtns = new LinearLayout(context);
        // Weight 1 against the form's weight 3; CENTER_HORIZONTAL centers the two blocks as a
        // pair.
        LinearLayout.LayoutParams loginBottomBtnsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F);
        loginBottomBtns.setLayoutParams(loginBottomBtnsParams);
        loginBottomBtns.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout loginWeChatLayout = new LinearLayout(context);
        loginWeChatLayout.setId(R.id.loginWeChatLayout);
        LinearLayout.LayoutParams loginWeChatLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Right padding of 30 here and left padding of 30 on the next block put a 60-unit gap
        // between the two icons.
        loginWeChatLayout.setPadding(0, 0, vUtils.convertPx(30), 0);
        loginWeChatLayout.setLayoutParams(loginWeChatLayoutParams);
        loginWeChatLayout.setOrientation(LinearLayout.VERTICAL);
        loginWeChatLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView loginWeChatImg = new ImageView(context);
        loginWeChatImg.setId(R.id.loginWeChatImg);
        LinearLayout.LayoutParams loginWeChatImgParams = new LinearLayout.LayoutParams(vUtils.convertPx(120), vUtils.convertPx(120));
        loginWeChatImg.setLayoutParams(loginWeChatImgParams);
        loginWeChatImg.setImageResource(R.drawable.icon_wechat);
        loginWeChatLayout.addView(loginWeChatImg);

        Button loginWeChatBtn = new Button(context);
        loginWeChatBtn.setId(R.id.loginWeChatBtn);
        LinearLayout.LayoutParams loginWeChatBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, vUtils.convertPx(80));
        loginWeChatBtn.setLayoutParams(loginWeChatBtnParams);
        loginWeChatBtn.setText(R.string.loginWeChat);
        loginWeChatBtn.setTextColor(vUtils.getColor(R.color.login_text_gray));
        loginWeChatBtn.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        // A transparent background makes the button read as a label under its icon while still
        // taking clicks.
        loginWeChatBtn.setBackgroundColor(vUtils.getColor(R.color.transparent));
        loginWeChatLayout.addView(loginWeChatBtn);

        loginBottomBtns.addView(loginWeChatLayout);

        // This LinearLayout has id loginQQLayout; the Button inside it carries R.id.loginQQBtn, so
        // a lookup by that id returns the Button, not this container.
        LinearLayout loginQQBtn = new LinearLayout(context);
        loginQQBtn.setId(R.id.loginQQLayout);
        LinearLayout.LayoutParams loginQQBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginQQBtn.setPadding(vUtils.convertPx(30), 0, 0, 0);
        loginQQBtn.setLayoutParams(loginQQBtnParams);
        loginQQBtn.setOrientation(LinearLayout.VERTICAL);
        loginQQBtn.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView loginQQImg = new ImageView(context);
        loginQQImg.setId(R.id.loginQQImg);
        LinearLayout.LayoutParams loginQQImgParams = new LinearLayout.LayoutParams(vUtils.convertPx(120), vUtils.convertPx(120));
        loginQQImg.setLayoutParams(loginQQImgParams);
        loginQQImg.setImageResource(R.drawable.icon_qq);
        loginQQBtn.addView(loginQQImg);

        Button loginQQBtn1 = new Button(context);
        loginQQBtn1.setId(R.id.loginQQBtn);
        LinearLayout.LayoutParams loginQQBtn1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, vUtils.convertPx(80));
        loginQQBtn1.setLayoutParams(loginQQBtn1Params);
        loginQQBtn1.setText(R.string.loginQQ);
        loginQQBtn1.setTextColor(vUtils.getColor(R.color.login_text_gray));
        loginQQBtn1.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        loginQQBtn1.setBackgroundColor(vUtils.getColor(R.color.transparent));
        loginQQBtn.addView(loginQQBtn1);

        loginBottomBtns.addView(loginQQBtn);

        mainLayout.addView(loginBottomBtns);
        // Nesting is root, then header and mainLayout; mainLayout holds the weighted form area and
        // bottom row.
        layout.addView(mainLayout);

        return layout;
    }
}
