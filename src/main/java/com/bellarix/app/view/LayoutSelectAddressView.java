/*
 * Builds the address-selection screen in code. Inside a full-size RelativeLayout it places a list
 * of addresses, an empty-state message hidden by default, and a bar pinned to the bottom with one
 * submit button. The list is laid out above the bar, so rows never scroll underneath it. Callers
 * reach the list, the empty view and the button through their IDs to attach data and handlers.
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

/***************************************
 * 功能描述：选择收货地址
 *****************************************/

public class LayoutSelectAddressView {

    @SuppressWarnings("deprecation")
    public static View buildView(Context context) {
        ViewUtils viewUtils=new ViewUtils(context);
        RelativeLayout father = new RelativeLayout(context);
        {
            father.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 地址列表
            ListView addressList = new ListView(context);
            {
                addressList.setId(R.id.selectAddressList);
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                // The ABOVE rule names the footer's ID, set further down. RelativeLayout resolves
                // rules by ID at layout time, so the two IDs must match even though the footer is
                // added after the list.
                params8.addRule(RelativeLayout.ABOVE, R.id.selectAddressBottom);
                addressList.setLayoutParams(params8);
                addressList.setVerticalScrollBarEnabled(false);
                addressList.setDivider(DividerView.buildDivider(context, 20, 0, R.color.windowBackground));
            }
            father.addView(addressList);
            // EMPTYVIEW
            TextView emptyView = new TextView(context);
            {
                // The message fills the whole parent and is added after the list, so when made
                // visible it is drawn over the list; while GONE it takes no space. Its text size
                // is a fixed 15 sp rather than a scaled value.
                emptyView.setId(R.id.emptyView);
                RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                emptyView.setLayoutParams(params9);
                emptyView.setText(R.string.emptyMsgAddress);
                emptyView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                emptyView.setTextColor(viewUtils.getColor(R.color.grayText1));
                emptyView.setTextSize(15.0F);
                emptyView.setVisibility(View.GONE);
            }
            father.addView(emptyView);
            //底部
            LinearLayout footerLayout=new LinearLayout(context);
            {
                footerLayout.setId(R.id.selectAddressBottom);
                RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(98));
                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                footerLayout.setLayoutParams(params1);
                // Two stacked layers form the footer's background: a gray layer covers the whole
                // area, and a white layer is inset by convertPx(1) from the top. Only a 1-unit
                // gray strip shows along the top edge, drawing a border between the list and the
                // bar.
                GradientDrawable grayDraw=new GradientDrawable();
                grayDraw.setColor(viewUtils.getColor(R.color.dividerColor));
                GradientDrawable whitrDraw=new GradientDrawable();
                whitrDraw.setColor(viewUtils.getColor(R.color.white));
                LayerDrawable layerDrawable=new LayerDrawable(new Drawable[]{grayDraw,whitrDraw});
                layerDrawable.setLayerInset(1, 0,viewUtils.convertPx(1), 0, 0);
                // setBackgroundDrawable is the deprecated setter that the @SuppressWarnings on
                // buildView covers.
                footerLayout.setBackgroundDrawable(layerDrawable);
                footerLayout.setGravity(Gravity.CENTER);
                Button addAddress=new Button(context);
                {
                    addAddress.setId(R.id.selectAddressSubmitBtn);
                    // The 68-unit-high button is centred in the 98-unit bar by the bar's CENTER
                    // gravity. That leaves (98 − 68) / 2 = 15 units above and below it.
                    android.widget.LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(viewUtils.convertPx750(390),viewUtils.convertPx750(68));
                    addAddress.setLayoutParams(params2);
                    addAddress.setBackgroundResource(R.drawable.min_btn);
                    // Setting a background can apply the drawable's own padding, so zeroing the
                    // padding must come after setBackgroundResource. Otherwise the text could be
                    // squeezed inside the 68-unit height.
                    addAddress.setPadding(0, 0, 0, 0);
                    addAddress.setText(R.string.selectAddressSubmitBtn);
                    addAddress.setTextColor(viewUtils.getColor(R.color.white));
                    addAddress.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
                }
                footerLayout.addView(addAddress);
            }
            father.addView(footerLayout);
        }
        return father;
    }
}
