/*
 * Builds one address list row in code and returns it. The row is a white vertical column with a
 * bold name and mobile line, a wrapping gray detail text, a thin divider, and an action bar. The
 * action bar has a set-default radio button on the left and edit and delete entries on the right.
 * Each data or action view gets a resource id so the caller can find it in every built row, fill
 * in the text and attach handlers. Nothing is cached; each call builds a fresh row.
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

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyAddressItemView {

    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // All spacing and font sizes come from convertPx750; they are computed once and shared by
        // the views below.
        int paddingT = viewUtils.convertPx750(16);
        int descFontSize = viewUtils.convertPx750(30);
        int fontSize = viewUtils.convertPx750(32);
        int marginT = viewUtils.convertPx750(40);
        int marginH = viewUtils.convertPx750(48);
        int marginV = viewUtils.convertPx750(64);

        LinearLayout rootLayout = new LinearLayout(context);

        // The root uses AbsListView.LayoutParams, the parameter type that list rows carry, with a
        // WRAP_CONTENT height so the row is as tall as its content.
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        LinearLayout nameAndMobileLayout = new LinearLayout(context);

        LinearLayout.LayoutParams nameAndMobileLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        nameAndMobileLayoutParams.setMargins(marginH, marginT, marginH, 0);
        nameAndMobileLayout.setLayoutParams(nameAndMobileLayoutParams);

        nameAndMobileLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView name = new TextView(context);
        name.setId(R.id.addressName);

        name.setTextColor(viewUtils.getColor(R.color.blackText));
        name.setTextSize(viewUtils.px2sp(fontSize));
        // Fake bold draws a thicker stroke with the current typeface instead of switching to a
        // bold typeface.
        name.getPaint().setFakeBoldText(true);
        // The name is capped at half the screen width so a long name leaves room for the mobile
        // number on the same line. For example, if getScreenWidth returns 1080, the cap is 540
        // pixels, and single-line mode cuts off the rest.
        name.setMaxWidth(viewUtils.getScreenWidth() / 2);
        name.setSingleLine(true);
        nameAndMobileLayout.addView(name,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView mobile = new TextView(context);
        mobile.setId(R.id.addressMobile);

        LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of paddingT separates the number from the name.
        mobileParams.setMargins(paddingT, 0, 0, 0);
        mobile.setLayoutParams(mobileParams);

        mobile.setTextColor(viewUtils.getColor(R.color.blackText));
        mobile.setTextSize(viewUtils.px2sp(fontSize));
        mobile.getPaint().setFakeBoldText(true);
        mobile.setSingleLine();

        nameAndMobileLayout.addView(mobile);
        rootLayout.addView(nameAndMobileLayout);

        TextView description = new TextView(context);
        description.setId(R.id.addressDetail);

        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // marginV above and below sets the vertical gaps between the name line, the detail text
        // and the divider.
        descriptionParams.setMargins(marginH, marginV, marginH, marginV);
        description.setLayoutParams(descriptionParams);

        // The detail text is multi-line, so a long address wraps onto as many lines as it needs.
        description.setSingleLine(false);
        description.setTextColor(viewUtils.getColor(R.color.grayText));
        description.setTextSize(viewUtils.px2sp(descFontSize));
        rootLayout.addView(description);

        View grayLineView = new View(context);

        LinearLayout.LayoutParams grayLineViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(1));
        // The divider has a left margin only, so it starts indented and runs to the right edge.
        grayLineViewParams.setMargins(marginH, 0, 0, 0);
        grayLineView.setLayoutParams(grayLineViewParams);

        grayLineView.setBackgroundColor(viewUtils.getColor(R.color.dividerColor));
        rootLayout.addView(grayLineView);

        RelativeLayout actionLayout = new RelativeLayout(context);

        LinearLayout.LayoutParams actionLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx750(118));
        actionLayoutParams.setMargins(marginH, 0, marginH, 0);

        // Vertical centering applies to the action children inside the fixed convertPx750(118)
        // bar.
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        actionLayout.setLayoutParams(actionLayoutParams);

        RadioButton setDefault = new RadioButton(context);
        setDefault.setId(R.id.addressSetDefault);

        // A MATCH_PARENT height makes the radio button as tall as the bar; delete and edit align
        // their top and bottom edges to it.
        RelativeLayout.LayoutParams setDefaultParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        setDefaultParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        setDefault.setLayoutParams(setDefaultParams);

        setDefault.setText(R.string.addressSetDefault);
        setDefault.setTextColor(viewUtils.getColor(R.color.blackText));
        setDefault.setTextSize(viewUtils.px2sp(fontSize));
        setDefault.setCompoundDrawablePadding(viewUtils.convertPx750(10));

        StateListDrawable bgDrawable = new StateListDrawable();
        // The first matching state wins: checked rows show radio_selected, and the negated
        // attribute matches every unchecked row with radio_unselected.
        bgDrawable.addState(new int[]{android.R.attr.state_checked}, viewUtils.zoomDrawable(R.drawable.radio_selected, 44));
        bgDrawable.addState(new int[]{-android.R.attr.state_checked}, viewUtils.zoomDrawable(R.drawable.radio_unselected, 44));
        // The state list is set as the button drawable, replacing the platform radio circle.
        setDefault.setButtonDrawable(bgDrawable);

        actionLayout.addView(setDefault);

        TextView delete = new TextView(context);
        delete.setId(R.id.addressDelete);

        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Delete and edit align their top and bottom edges to the radio button, so all three share
        // one height and their CENTER_VERTICAL text lines up.
        deleteParams.addRule(RelativeLayout.ALIGN_TOP, R.id.addressSetDefault);
        deleteParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.addressSetDefault);
        delete.setLayoutParams(deleteParams);

        delete.setGravity(Gravity.CENTER_VERTICAL);
        // A FontAwesome trash icon, tinted with the label's gray and sized by convertPx750(44), is
        // shown to the left of the text.
        IconDrawable ivDelete = new IconDrawable(context, FontAwesomeIcons.fa_trash_o)
                .colorRes(R.color.grayText)
                .sizePx(viewUtils.convertPx750(44));
        delete.setCompoundDrawablesWithIntrinsicBounds(ivDelete, null, null, null);
        delete.setCompoundDrawablePadding(viewUtils.convertPx750(8));
        delete.setText(R.string.addressDelete);
        delete.setTextColor(viewUtils.getColor(R.color.grayText));
        delete.setTextSize(viewUtils.px2sp(fontSize));

        actionLayout.addView(delete);

        TextView edit = new TextView(context);
        edit.setId(R.id.addressEdit);

        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Edit is placed left of delete, so its position depends on the delete id. The right
        // margin keeps a fixed gap between the two.
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.addressDelete);
        editParams.addRule(RelativeLayout.ALIGN_TOP, R.id.addressSetDefault);
        editParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.addressSetDefault);
        editParams.setMargins(0, 0, viewUtils.convertPx750(88), 0);
        edit.setLayoutParams(editParams);

        edit.setGravity(Gravity.CENTER_VERTICAL);
        IconDrawable ivEdit = new IconDrawable(context, FontAwesomeIcons.fa_edit)
                .colorRes(R.color.grayText)
                .sizePx(viewUtils.convertPx750(44));
        edit.setCompoundDrawablesWithIntrinsicBounds(ivEdit, null, null, null);
        edit.setCompoundDrawablePadding(viewUtils.convertPx750(8));
        edit.setText(R.string.addressEdit);
        edit.setTextColor(viewUtils.getColor(R.color.grayText));
        edit.setTextSize(viewUtils.px2sp(fontSize));

        actionLayout.addView(edit);

        rootLayout.addView(actionLayout);
        return rootLayout;
    }
}
