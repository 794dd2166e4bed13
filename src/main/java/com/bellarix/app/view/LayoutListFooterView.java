/*
 * Builds a list footer in code: a centred row holding a spinning icon and a message text, followed
 * by an 84-unit spacer. The spinner and the spacer start GONE and the text starts empty, so a
 * fresh footer is only as tall as one empty text line until its views are changed through their
 * ids.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutListFooterView {

    public static View buildView(Context context) {

        final ViewUtils viewUtils = new ViewUtils(context);

        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // progressbar
        {
            LinearLayout progressLayout = new LinearLayout(context);
            progressLayout.setId(R.id.listFooter);
            LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressLayout.setLayoutParams(progressLayoutParams);
            progressLayout.setOrientation(LinearLayout.HORIZONTAL);
            progressLayout.setGravity(Gravity.CENTER);

            IconTextView progress = new IconTextView(context);
            progress.setId(R.id.listFooterProgressbar);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progress.setLayoutParams(progressParams);
            progress.setTextColor(viewUtils.getColor(R.color.blackText));
            // setTextSize(float) reads its value as sp, so the converted pixel size is turned back
            // into sp here; the message text below uses the same conversion, so icon and message
            // match in size.
            progress.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
            // Iconify reads the braces as an icon name plus the spin modifier, drawing the Font
            // Awesome spinner glyph and rotating it.
            progress.setText("{fa-spinner spin}");
            progress.setVisibility(View.GONE);
            progressLayout.addView(progress);

            TextView text = new TextView(context);
            text.setId(R.id.listFooterText);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            text.setLayoutParams(textParams);
            text.setTextColor(viewUtils.getColor(R.color.blackText));
            text.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
            progressLayout.addView(text);

            rootLayout.addView(progressLayout);
        }

        View placeholder = new View(context);
        placeholder.setId(R.id.listFooterPlaceholder);
        LinearLayout.LayoutParams placeholderParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(84));
        placeholder.setLayoutParams(placeholderParams);
        // Starts GONE so it adds no height; once visible it adds 84 units of empty space below the
        // message row.
        placeholder.setVisibility(View.GONE);
        rootLayout.addView(placeholder);

        return rootLayout;
    }
}
