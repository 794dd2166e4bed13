/*
 * Builds a success screen: a scroll container holding a centred column with an icon, a main
 * message, an optional sub-message and a full-width button. The message text and the button's
 * action are left to callers, who reach them through successMessage and successMessageBtn. The
 * sub-message has fixed text but starts GONE until a caller shows it through successSubMessage.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

public class LayoutSuccessMessageView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        /******************************
         * root
         ******************************/
        CustomerScrollView rootLayout = new CustomerScrollView(context);
        ViewGroup.LayoutParams loginLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        rootLayout.setLayoutParams(loginLayoutParams);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        /******************************
         * content
         ******************************/
        LinearLayout contentLayout = new LinearLayout(context);
        FrameLayout.LayoutParams contentLayoutLayoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        contentLayout.setLayoutParams(contentLayoutLayoutParams2);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // CENTER gravity centres each child horizontally, and the icon's top margin of
        // convertPx(300) sets how far down the content starts.
        contentLayout.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        imageLayoutParams.setMargins(0, viewUtils.convertPx(300), 0, 0);
        image.setLayoutParams(imageLayoutParams);
        image.setImageResource(R.drawable.score_success);
        contentLayout.addView(image);

        TextView message = new TextView(context);
        message.setId(R.id.successMessage);
        LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        messageLayoutParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        message.setLayoutParams(messageLayoutParams);
        message.setTextColor(viewUtils.getColor(R.color.blackText));
        // setTextSize reads its argument as sp by default, which is why the pixel value from
        // convertPx goes through px2sp first.
        message.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        contentLayout.addView(message);

        TextView subMessage = new TextView(context);
        subMessage.setId(R.id.successSubMessage);
        LinearLayout.LayoutParams subMessageLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        subMessageLayoutParams.setMargins(0, viewUtils.convertPx(20), 0, 0);
        subMessage.setLayoutParams(subMessageLayoutParams);
        subMessage.setTextColor(viewUtils.getColor(R.color.blackText));
        subMessage.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        subMessage.setText(R.string.successMessageGetRewardSub);
        // While GONE, the sub-message takes no space, so the button sits directly below the main
        // message until a caller makes it visible.
        subMessage.setVisibility(ViewGroup.GONE);
        contentLayout.addView(subMessage);

        Button btn = new Button(context);
        btn.setId(R.id.successMessageBtn);
        // Width -1 with side margins of 60 keeps the button inset from both edges; it is
        // convertPx(80) high, with 90 above it to separate it from the messages.
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(-1, viewUtils.convertPx(80));
        btnLayoutParams.setMargins(viewUtils.convertPx(60), viewUtils.convertPx(90), viewUtils.convertPx(60), 0);
        btn.setLayoutParams(btnLayoutParams);
        btn.setBackgroundColor(viewUtils.getColor(R.color.colorAccent));
        // Zero padding removes the Button's default inner padding, so the label is placed within
        // the fixed 80 height without that extra inset.
        btn.setPadding(0, 0, 0, 0);
        btn.setTextColor(viewUtils.getColor(R.color.white));
        btn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        btn.setText(R.string.successMessageBtn);
        contentLayout.addView(btn);
        rootLayout.addView(contentLayout);
        return rootLayout;
    }
}
