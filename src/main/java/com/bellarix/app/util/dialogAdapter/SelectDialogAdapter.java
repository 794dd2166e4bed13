/*
 * Adapter that shows a list of strings as tappable rows in a dialog, each row a LinearLayout built
 * in code with one centered TextView. getView reuses a row when it carries a ViewHolder tag,
 * otherwise builds one with buildItemView and tags it, then sets a state-list background: the last
 * row gets rounded GradientDrawables from DialogHelp.buildBg, the others flat ColorDrawables, with
 * windowBackground shown while selected, pressed or checked and white otherwise.
 */
package com.bellarix.app.util.dialogAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.ViewUtils;

import java.util.List;

public class SelectDialogAdapter extends BaseDialogAdapter<String> {

    public SelectDialogAdapter(Context context, List<String> items) {
        super(context);
        // getView relies on the inherited getCount and getItem reading this list.
        this.setData(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A recycled view without a tag is rebuilt rather than cast, so the ViewHolder cast only
        // ever applies to rows this adapter created.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = buildItemView();
            viewHolder = new ViewHolder((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        }

        // The background is set again on every bind because a recycled row may have been the last
        // row before; with 3 items, position 2 gets the rounded drawable and positions 0 and 1 the
        // flat one.
        if(position == this.getCount() - 1) {
            // last item uses the dialog's rounded background
            GradientDrawable bgD1 = DialogHelp.buildBg(context, false, true);
            bgD1.setColor(context.getResources().getColor(R.color.white));

            GradientDrawable bgD2 = DialogHelp.buildBg(context, false, true);
            bgD2.setColor(context.getResources().getColor(R.color.windowBackground));

            StateListDrawable bgD = new StateListDrawable();
            bgD.addState(new int[]{android.R.attr.state_selected}, bgD2);
            bgD.addState(new int[]{android.R.attr.state_pressed}, bgD2);
            bgD.addState(new int[]{android.R.attr.state_checked}, bgD2);
            // The empty state set goes last: StateListDrawable uses the first matching entry, and
            // an empty set matches any state.
            bgD.addState(new int[]{}, bgD1);
            convertView.setBackgroundDrawable(bgD);

        } else {

            ViewUtils vUtils = new ViewUtils(context);

            ColorDrawable bgD1 = new ColorDrawable(vUtils.getColor(R.color.windowBackground));
            ColorDrawable bgD2 = new ColorDrawable(vUtils.getColor(R.color.white));

            StateListDrawable bgD = new StateListDrawable();
            bgD.addState(new int[]{android.R.attr.state_selected}, bgD1);
            bgD.addState(new int[]{android.R.attr.state_pressed}, bgD1);
            bgD.addState(new int[]{android.R.attr.state_checked}, bgD1);
            bgD.addState(new int[]{}, bgD2);
            convertView.setBackgroundDrawable(bgD);

        }


        viewHolder.text.setText(this.getItem(position));


        return convertView;
    }



    private LinearLayout buildItemView() {
        ViewUtils vUtils = new ViewUtils(context);

        LinearLayout layout = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(80));
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);

        // This background is replaced in getView on every bind, so it only shows before the first
        // bind.
        ColorDrawable bgD1 = new ColorDrawable(vUtils.getColor(R.color.windowBackground));
        ColorDrawable bgD2 = new ColorDrawable(vUtils.getColor(R.color.white));

        StateListDrawable bgD = new StateListDrawable();
        bgD.addState(new int[]{android.R.attr.state_selected}, bgD1);
        bgD.addState(new int[]{android.R.attr.state_pressed}, bgD1);
        bgD.addState(new int[]{android.R.attr.state_checked}, bgD1);
        bgD.addState(new int[]{}, bgD2);
        layout.setBackgroundDrawable(bgD);

        TextView text = new TextView(context);
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(lParam);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(vUtils.getColor(R.color.blackText));
        // The pixel value from convertPx goes through px2sp because TextView.setTextSize(float)
        // reads its argument as sp.
        text.setTextSize(vUtils.px2sp(vUtils.convertPx(28)));
        layout.addView(text);

        return layout;
    }

    static class ViewHolder {
        TextView text;

        public ViewHolder(LinearLayout layout) {
            // The TextView is the layout's only child, added in buildItemView, so index 0 always
            // finds it.
            text = (TextView) layout.getChildAt(0);
        }
    }

}
