/*
 * Builds the address edit screen in code and returns its root. The root is a RelativeLayout with a
 * fixed-height footer pinned to the bottom, holding the submit button, and a CustomerScrollView
 * filling the space above it. Inside the scroll view, a vertical column stacks four white rows
 * (name, mobile, area and detailed address) separated by thin divider views. The submit button and
 * each value widget get a resource id so the caller can find them in the returned tree, read or
 * fill them, and attach the submit action; the labels have no ids. buildView keeps no state, so
 * each call creates a new, independent tree.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

public class LayoutMyAddressEditView {

    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // One font size is shared by the submit button and every label and input, so all text on
        // the screen stays the same size. It goes through px2sp first because setTextSize(float)
        // takes sp units.
        int fontSize = viewUtils.convertPx750(32);

        // RelativeLayout布局
        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // 底部LinearLayout布局
        LinearLayout footerLayout = new LinearLayout(context);
        // The scroll view's ABOVE rule names this id, so the two must stay equal or the scrolling
        // content would run under the footer.
        footerLayout.setId(R.id.addressAdd);

        // The footer is full width, with a fixed height from convertPx750(98), and the rule below
        // pins it to the bottom.
        RelativeLayout.LayoutParams footerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx750(98));
        footerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerLayout.setLayoutParams(footerLayoutParams);


        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setColor(viewUtils.getColor(R.color.dividerColor));
        GradientDrawable drawableBg1 = new GradientDrawable();
        drawableBg1.setColor(viewUtils.getColor(R.color.white));

        // The background has two layers: the divider color fills the whole footer, and the white
        // layer is inset from the top by convertPx(1). Only a thin strip along the top edge shows
        // the divider color, which draws a top border.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawableBg, drawableBg1});
        layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1), 0, 0);

        footerLayout.setBackgroundDrawable(layerDrawable);
        // CENTER gravity places the single fixed-size button in the middle of the footer, both
        // horizontally and vertically.
        footerLayout.setGravity(Gravity.CENTER);

        // 提交收货地址按钮
        Button submitBtn = new Button(context);
        submitBtn.setId(R.id.addressEditSubmitBtn);

        LinearLayout.LayoutParams addAddressParams = new LinearLayout.LayoutParams(
                viewUtils.convertPx750(390),
                viewUtils.convertPx750(68));
        submitBtn.setLayoutParams(addAddressParams);

        submitBtn.setBackgroundResource(R.drawable.min_btn);
        // Padding is cleared after the background is set, because a background with its own
        // padding replaces the view's padding; zero padding keeps the text centered in the small
        // fixed box.
        submitBtn.setPadding(0, 0, 0, 0);
        submitBtn.setText(R.string.addressEditSubmit);
        submitBtn.setTextColor(viewUtils.getColor(R.color.white));
        submitBtn.setTextSize(viewUtils.px2sp(fontSize));

        footerLayout.addView(submitBtn);
        rootLayout.addView(footerLayout);

        // 上部ScrollView布局
        CustomerScrollView scrollView = new CustomerScrollView(context);

        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // ABOVE is resolved against the footer's id at layout time, so the scroll view ends at the
        // footer's top even though its height is MATCH_PARENT.
        scrollViewParams.addRule(RelativeLayout.ABOVE, R.id.addressAdd);
        scrollView.setLayoutParams(scrollViewParams);

        // 内容布局
        LinearLayout contentLayout = new LinearLayout(context);

        // A WRAP_CONTENT height lets the column take its natural height inside the
        // CustomerScrollView instead of being limited to the visible area.
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLayoutParams);

        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // 布局样式
        int paddingH = viewUtils.convertPx(40);
        // This inner horizontal padding for the value widgets is separate from the row padding
        // paddingH, so input text sits a little apart from its label.
        int editPaddingH = viewUtils.convertPx(10);

        // One divider drawable is reused as the background of all three separator views below.
        Drawable dividerBg = DividerView.buildDivider(context, 1, 40);

        // 收件人布局
        LinearLayout nameItem = new LinearLayout(context);

        // Each single-line row uses the same convertPx(100) height; only the detailed address row
        // uses convertPx(200).
        LinearLayout.LayoutParams nameItemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        nameItem.setLayoutParams(nameItemParams);

        nameItem.setOrientation(LinearLayout.HORIZONTAL);
        nameItem.setPadding(paddingH, 0, paddingH, 0);
        // CENTER_VERTICAL keeps the label and the input on the row's middle line.
        nameItem.setGravity(Gravity.CENTER_VERTICAL);
        nameItem.setBackgroundColor(viewUtils.getColor(R.color.white));

        TextView nameText = new TextView(context);

        LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(nameTextParams);

        nameText.setSingleLine(true);
        nameText.setText(R.string.addressEditName);
        nameText.setTextColor(viewUtils.getColor(R.color.grayText));
        nameText.setTextSize(viewUtils.px2sp(fontSize));

        nameItem.addView(nameText);

        EditText name = new EditText(context);
        // The caller reads and prefills values through the ids on the value widgets; the labels
        // are left without ids.
        name.setId(R.id.addressEditName);

        // A MATCH_PARENT width in a horizontal LinearLayout takes whatever space is left after the
        // WRAP_CONTENT label, so the input fills the rest of the row.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        name.setLayoutParams(nameParams);

        name.setSingleLine(true);
        // Resource 0 removes the EditText's default background so the row's white shows through.
        // The padding is set afterwards so the change of background cannot replace it.
        name.setBackgroundResource(0);
        name.setPadding(editPaddingH, 0, editPaddingH, 0);
        name.setTextColor(viewUtils.getColor(R.color.blackText));
        name.setTextSize(viewUtils.px2sp(fontSize));

        nameItem.addView(name);
        contentLayout.addView(nameItem);

        View grayLine = new View(context);
        grayLine.setBackgroundDrawable(dividerBg);
        contentLayout.addView(grayLine,
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(1));

        // 联系方式布局
        LinearLayout mobileItem = new LinearLayout(context);

        LinearLayout.LayoutParams mobileItemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        mobileItem.setLayoutParams(mobileItemParams);

        mobileItem.setOrientation(LinearLayout.HORIZONTAL);
        mobileItem.setPadding(paddingH, 0, paddingH, 0);
        mobileItem.setGravity(Gravity.CENTER_VERTICAL);
        mobileItem.setBackgroundColor(viewUtils.getColor(R.color.white));

        TextView mobileText = new TextView(context);

        LinearLayout.LayoutParams mobileTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mobileText.setLayoutParams(mobileTextParams);

        mobileText.setSingleLine(true);
        mobileText.setText(R.string.addressEditMobile);
        mobileText.setTextColor(viewUtils.getColor(R.color.grayText));
        mobileText.setTextSize(viewUtils.px2sp(fontSize));

        mobileItem.addView(mobileText);

        EditText mobile = new EditText(context);
        mobile.setId(R.id.addressEditMobile);

        LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mobile.setLayoutParams(mobileParams);

        mobile.setSingleLine(true);
        // The phone class brings up a number keypad. It is set after setSingleLine and carries no
        // multi-line flag, so the field stays on one line.
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        mobile.setBackgroundResource(0);
        mobile.setPadding(editPaddingH, 0, editPaddingH, 0);
        mobile.setTextColor(viewUtils.getColor(R.color.blackText));
        mobile.setTextSize(viewUtils.px2sp(fontSize));

        mobileItem.addView(mobile);
        contentLayout.addView(mobileItem);

        View grayLine1 = new View(context);
        grayLine1.setBackgroundDrawable(dividerBg);
        contentLayout.addView(grayLine1,
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(1));

        // 所在地区布局
        LinearLayout areaItem = new LinearLayout(context);

        LinearLayout.LayoutParams areaItemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(100));
        areaItem.setLayoutParams(areaItemParams);

        // There is no setOrientation here; LinearLayout defaults to horizontal, which matches the
        // other rows.
        areaItem.setPadding(paddingH, 0, paddingH, 0);
        areaItem.setGravity(Gravity.CENTER_VERTICAL);
        areaItem.setBackgroundColor(viewUtils.getColor(R.color.white));

        TextView areaText = new TextView(context);

        LinearLayout.LayoutParams areaTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        areaText.setLayoutParams(areaTextParams);

        areaText.setSingleLine(true);
        areaText.setText(R.string.addressEditArea);
        areaText.setTextColor(viewUtils.getColor(R.color.grayText));
        areaText.setTextSize(viewUtils.px2sp(fontSize));

        areaItem.addView(areaText);

        // This is a plain TextView, not an EditText, so the user cannot type into it. It only
        // shows text that the caller sets through its id.
        TextView area = new TextView(context);
        area.setId(R.id.addressEditArea);

        LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        area.setLayoutParams(areaParams);

        area.setGravity(Gravity.CENTER_VERTICAL);
        // Up to two lines are allowed, so a long area name can wrap inside the fixed
        // convertPx(100) row.
        area.setMaxLines(2);
        // There is no right padding here; the gap before the end arrow comes from
        // setCompoundDrawablePadding instead.
        area.setPadding(editPaddingH, 0, 0, 0);
        area.setTextColor(viewUtils.getColor(R.color.blackText));
        area.setTextSize(viewUtils.px2sp(fontSize));
        // This puts the right_angle drawable at the end edge, at its intrinsic size.
        area.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_angle, 0);
        area.setCompoundDrawablePadding(editPaddingH);

        areaItem.addView(area);
        contentLayout.addView(areaItem);

        View grayLine2 = new View(context);
        grayLine2.setBackgroundDrawable(dividerBg);
        contentLayout.addView(grayLine2,
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(1));

        // 详细地址布局
        LinearLayout addressItem = new LinearLayout(context);

        LinearLayout.LayoutParams addressItemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(200));
        addressItem.setLayoutParams(addressItemParams);

        addressItem.setOrientation(LinearLayout.HORIZONTAL);
        // With convertPx(30) of padding at the top and bottom, the multi-line input gets
        // convertPx(200) minus twice that amount of height.
        addressItem.setPadding(paddingH, viewUtils.convertPx(30), paddingH, viewUtils.convertPx(30));
        // Baseline alignment is turned off so the label is not pushed down to match the input's
        // first baseline. Together with TOP gravity, this keeps the label at the top, beside the
        // first line of text.
        addressItem.setBaselineAligned(false);
        addressItem.setGravity(Gravity.TOP);
        addressItem.setBackgroundColor(viewUtils.getColor(R.color.white));

        TextView addressText = new TextView(context);

        LinearLayout.LayoutParams addressTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addressText.setLayoutParams(addressTextParams);

        addressText.setSingleLine(true);
        addressText.setText(R.string.addressEditAddress);
        addressText.setTextColor(viewUtils.getColor(R.color.grayText));
        addressText.setTextSize(viewUtils.px2sp(fontSize));

        addressItem.addView(addressText);

        EditText address = new EditText(context);
        address.setId(R.id.addressEditAddress);

        LinearLayout.LayoutParams addressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        address.setLayoutParams(addressParams);

        address.setBackgroundResource(0);
        address.setPadding(editPaddingH, 0, editPaddingH, 0);
        // Text starts at the top-left, so typing begins at the top of the tall field rather than
        // at its vertical center.
        address.setGravity(Gravity.TOP | Gravity.LEFT);
        // The multi-line flags allow line breaks and a multi-line keyboard. setSingleLine(false)
        // and setHorizontallyScrolling(false) then make long lines wrap instead of scrolling
        // sideways.
        address.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        address.setSingleLine(false);
        address.setHorizontallyScrolling(false);
        address.setHorizontalScrollBarEnabled(false);
        address.setTextColor(viewUtils.getColor(R.color.blackText));
        address.setTextSize(viewUtils.px2sp(fontSize));

        // 防止外层ScrollView拦截多行输入框的滑动
        address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This asks the parent chain, up through the scroll view, not to intercept the
                // gesture, so vertical drags scroll the text inside the field instead of the whole
                // page.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // Returning false leaves the event unconsumed, so the EditText still handles it
                // for focus, cursor placement and its own scrolling.
                return false;
            }
        });

        addressItem.addView(address);
        contentLayout.addView(addressItem);

        // The column goes into the scroll view, and the scroll view is added to the root after the
        // footer it is positioned above.
        scrollView.addView(contentLayout);
        rootLayout.addView(scrollView);

        return rootLayout;
    }
}
