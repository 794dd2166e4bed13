/*
 * Builds the address management screen in code and returns its root RelativeLayout. The screen has
 * a ListView of addresses above a bottom footer that holds the add-address button, plus a
 * full-size message view that starts hidden. The list, the message view and the button carry
 * resource ids, so the caller can fill the list, show or hide the message and attach the add
 * action.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyAddressMgrView {

    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // RelativeLayout布局
        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // ListView布局
        ListView addressList = new ListView(context);
        addressList.setId(R.id.addressList);

        RelativeLayout.LayoutParams addressListParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The footer is added later, but RelativeLayout resolves ABOVE by id at layout time, so
        // the list still ends at the footer's top.
        addressListParams.addRule(RelativeLayout.ABOVE, R.id.addressAdd);
        addressList.setLayoutParams(addressListParams);

        addressList.setVerticalScrollBarEnabled(false);
        // List rows are separated by a divider from DividerView.buildDivider in the window
        // background color.
        addressList.setDivider(DividerView.buildDivider(context, 20, 0, R.color.windowBackground));

        rootLayout.addView(addressList);

        TextView emptyView = new TextView(context);
        emptyView.setId(R.id.emptyView);

        RelativeLayout.LayoutParams emptyViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The message view is full size with no ABOVE rule, so when shown it covers the footer
        // area too; it is added after the list, so it is drawn on top of it.
        emptyView.setLayoutParams(emptyViewParams);

        emptyView.setText(R.string.emptyMsgAddress);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(viewUtils.getColor(R.color.grayText1));
        // A plain setTextSize(15) is in sp, while the other text in these screens goes through
        // px2sp.
        emptyView.setTextSize(15.0F);
        // The view starts GONE. Nothing here links it to the list with setEmptyView, so it stays
        // hidden until its visibility is changed.
        emptyView.setVisibility(View.GONE);

        rootLayout.addView(emptyView);

        // 底部LinearLayout布局
        LinearLayout footerLayout = new LinearLayout(context);
        // This is the same id that the list's ABOVE rule points to.
        footerLayout.setId(R.id.addressAdd);

        RelativeLayout.LayoutParams footerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx750(98));
        footerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerLayout.setLayoutParams(footerLayoutParams);

        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setColor(viewUtils.getColor(R.color.dividerColor));
        GradientDrawable drawableBg1 = new GradientDrawable();
        drawableBg1.setColor(viewUtils.getColor(R.color.white));

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawableBg, drawableBg1});
        // The white layer is inset from the top by convertPx(1), leaving a strip of divider color
        // as a top border.
        layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1), 0, 0);

        footerLayout.setBackgroundDrawable(layerDrawable);
        footerLayout.setGravity(Gravity.CENTER);

        // 添加收货地址按钮
        Button addAddress = new Button(context);
        addAddress.setId(R.id.addressAddBtn);

        LinearLayout.LayoutParams addAddressParams = new LinearLayout.LayoutParams(
                viewUtils.convertPx750(390),
                viewUtils.convertPx750(68));
        addAddress.setLayoutParams(addAddressParams);

        addAddress.setBackgroundResource(R.drawable.min_btn);
        // Padding is cleared after the background is set, so the drawable's own padding does not
        // shrink the text area of the fixed-size button.
        addAddress.setPadding(0, 0, 0, 0);
        addAddress.setText(R.string.addressAdd);
        addAddress.setTextColor(viewUtils.getColor(R.color.white));
        addAddress.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(32)));

        footerLayout.addView(addAddress);

        rootLayout.addView(footerLayout);
        return rootLayout;
    }
}
