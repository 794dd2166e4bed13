/*
 * Builds, in code, a full-screen white result screen: a scrolling root holding one vertical,
 * centered column with an icon, a message row and a wide button under it. The method returns the
 * root unattached, so the caller adds it to a parent and looks up the icon, the message, the
 * hidden inline button and the main button by their R.id values to fill them or wire them up.
 * Every size passes through the ViewUtils instance made first, so all dimensions are scaled the
 * same way.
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

public class LayoutGameResultView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        CustomerScrollView rootLayout = new CustomerScrollView(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        LinearLayout contentLayout = new LinearLayout(context);
        // The column takes FrameLayout params because it is the single child added to rootLayout;
        // every other view hangs under this column.
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT
        );
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);


        ImageView icon = new ImageView(context);
        icon.setId(R.id.gameResultIcon);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The icon is the first item in the column, and its 300-unit top margin sets how far down
        // the content begins.
        iconParams.setMargins(0, viewUtils.convertPx(300), 0, 0);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(R.drawable.icon_success);
        contentLayout.addView(icon);


        LinearLayout msgLayout = new LinearLayout(context);
        LinearLayout.LayoutParams msgLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT
        );
        msgLayoutParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        msgLayout.setLayoutParams(msgLayoutParams);
        msgLayout.setOrientation(LinearLayout.HORIZONTAL);
        msgLayout.setGravity(Gravity.CENTER);

        TextView message = new TextView(context);
        message.setId(R.id.gameResultMessage);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        message.setLayoutParams(messageParams);
        message.setText(R.string.gameResultMsg);
        message.setTextColor(viewUtils.getColor(R.color.blackText));
        // setTextSize(float) reads its argument as sp, so the scaled pixel size goes through px2sp
        // first; every text size here follows this pattern.
        message.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        msgLayout.addView(message);

        Button myBtn = new Button(context);
        myBtn.setId(R.id.gameResultMyBtn);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        myBtn.setLayoutParams(btnParams);
        myBtn.setPadding(0, 0, 0, 0);
        // Clearing the background and padding makes this button look like plain accent-colored
        // text sitting beside the message.
        myBtn.setBackgroundDrawable(null);
        myBtn.setTextColor(viewUtils.getColor(R.color.colorAccent));
        myBtn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        myBtn.setText(R.string.gameResultMyBtn);
        // GONE means it takes no width, so the message alone is centered in the row until a caller
        // makes the button visible through its id.
        myBtn.setVisibility(View.GONE);
        msgLayout.addView(myBtn);

        contentLayout.addView(msgLayout);


        Button btn = new Button(context);
        btn.setId(R.id.gameResultBtn);
        LinearLayout.LayoutParams btnParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(80)
        );
        // The button is full width minus 60-unit side margins, has a fixed 80-unit height, and
        // sits 90 units below the message row.
        btnParams1.setMargins(viewUtils.convertPx(60), viewUtils.convertPx(90), viewUtils.convertPx(60), 0);
        btn.setLayoutParams(btnParams1);
        btn.setBackgroundColor(viewUtils.getColor(R.color.colorAccent));
        btn.setPadding(0, 0, 0, 0);
        btn.setTextColor(viewUtils.getColor(R.color.white));
        btn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        btn.setText(R.string.gameResultBtn);
        contentLayout.addView(btn);


        // The column is attached only after all its children are added, and the root goes back to
        // the caller without a parent.
        rootLayout.addView(contentLayout);

        return rootLayout;
    }
}
