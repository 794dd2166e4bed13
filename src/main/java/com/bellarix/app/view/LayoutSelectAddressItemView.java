/*
 * Builds one row of the address-selection list in code. The row is a RelativeLayout with a radio
 * button on the left, a name-and-phone line to its right, and the address text below that line,
 * left-aligned with it. Its AbsListView layout params suit it as a list item view. Callers fill
 * the name, phone, address and checked state through the IDs set on each child.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

/***************************************
 * 功能描述：选择收货地址
 *****************************************/

public class LayoutSelectAddressItemView {
    
    public static View buildView(Context context) {
        ViewUtils viewUtils=new ViewUtils(context);
        int padding1=viewUtils.convertPx(40);
        RelativeLayout father = new RelativeLayout(context);
        {
            // AbsListView.LayoutParams is the params type AbsListView uses for its item views,
            // with full width and a height that wraps the content.
            father.setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            father.setPadding(padding1, padding1, padding1, padding1);
            father.setBackgroundColor(viewUtils.getColor(R.color.white));
            // Blocking descendant focus, and making the radio button neither focusable nor
            // clickable, lets touches reach the row itself. The list then reports item clicks; if
            // the radio took focus or clicks, they would not reach the list.
            father.setDescendantFocusability(RelativeLayout.FOCUS_BLOCK_DESCENDANTS); 
            //选择按钮
            RadioButton selected=new RadioButton(context);
            {
                selected.setId(R.id.selectAddressSelectBtn);
                RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.CENTER_VERTICAL);
                selected.setLayoutParams(params1);
                selected.setFocusable(false);
                selected.setClickable(false); 
                // A StateListDrawable uses the first entry whose states match. The checked entry
                // comes first, and the negated state_checked entry matches only when the button is
                // unchecked. Together the two cover every state of the button.
                StateListDrawable bgDrawable=new StateListDrawable();
                bgDrawable.addState(new int[] { android.R.attr.state_checked }, viewUtils.zoomDrawable(R.drawable.radio_selected, 42));
                bgDrawable.addState(new int[] { -android.R.attr.state_checked }, viewUtils.zoomDrawable(R.drawable.radio_unselected, 42));
                selected.setButtonDrawable(bgDrawable);
            }
            father.addView(selected);
            //名字 电话
            LinearLayout nameAndMobileLayout=new LinearLayout(context);
            {
                nameAndMobileLayout.setId(R.id.selectAddressNameAndMobile);
                RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                // The line sits to the right of the radio button and spans the rest of the row's
                // width.
                params1.addRule(RelativeLayout.RIGHT_OF, R.id.selectAddressSelectBtn);
                params1.setMargins(viewUtils.convertPx(15), 0, 0, 0);
                nameAndMobileLayout.setLayoutParams(params1);
                nameAndMobileLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView name=new TextView(context);
                {
                    name.setId(R.id.selectAddressName);
                    name.setTextColor(viewUtils.getColor(R.color.blackText));
                    // TextView.setTextSize(float) reads its value as sp, so the scaled pixel size
                    // is converted back to sp first.
                    name.setTextSize(viewUtils.px2sp(viewUtils.convertPx(32)));
                    // Capping the name at half the screen width on a single line stops a long name
                    // from pushing the phone number off the row.
                    name.setMaxWidth(viewUtils.getScreenWidth()/2);
                    name.setSingleLine(true);
                }
                nameAndMobileLayout.addView(name, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView mobile=new TextView(context);
                {
                    mobile.setId(R.id.selectAddressMobile);
                    android.widget.LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    params3.setMargins(viewUtils.convertPx(15), 0, 0, 0);
                    // The phone uses slightly smaller text (30 vs 32), so vertical centring keeps
                    // it level with the name.
                    params3.gravity=Gravity.CENTER_VERTICAL;
                    mobile.setLayoutParams(params3);
                    mobile.setTextColor(viewUtils.getColor(R.color.blackText));
                    mobile.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
                    mobile.setSingleLine();
                }
                nameAndMobileLayout.addView(mobile);
            }
            father.addView(nameAndMobileLayout);
            //内容
            TextView address=new TextView(context);
            {
                address.setId(R.id.selectAddressContent);
                RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                // Aligning left with the name line and placing the address below it indents the
                // address past the radio button. The 30-unit top margin separates the two.
                params4.addRule(RelativeLayout.ALIGN_LEFT, R.id.selectAddressNameAndMobile);
                params4.addRule(RelativeLayout.BELOW, R.id.selectAddressNameAndMobile);
                params4.setMargins(0, viewUtils.convertPx(30), 0, 0);
                address.setLayoutParams(params4);
                // Unlike the name and phone, the address may wrap onto several lines.
                address.setSingleLine(false);
                address.setTextColor(viewUtils.getColor(R.color.grayText));
                address.setTextSize(viewUtils.px2sp(viewUtils.convertPx(26)));
            }
            father.addView(address);
        }
        return father;
    }
}
