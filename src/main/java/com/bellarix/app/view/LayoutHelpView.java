/*
 * Builds a padded container that holds one bordered, multi-line text box of fixed height for
 * free-form input; the caller reads the entered text by finding the box through R.id.helpEdit.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutHelpView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);


        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootLayoutParams);
        int rootPadding = viewUtils.convertPx(30);
        // The same 30-unit padding on every side keeps the box away from the container's edges.
        rootLayout.setPadding(rootPadding, rootPadding, rootPadding, rootPadding);


        EditText editText = new EditText(context);
        editText.setId(R.id.helpEdit);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(420)
        );
        editText.setLayoutParams(editTextParams);
        // Text and hint start at the top-left corner of the 420-unit-tall box instead of being
        // centered vertically.
        editText.setGravity(Gravity.LEFT | Gravity.TOP);
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
        );
        // Together with the multi-line input type, these lines let long input wrap onto new lines
        // inside the box instead of scrolling sideways.
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
        editText.setHorizontalScrollBarEnabled(false);
        int padding = viewUtils.convertPx(20);
        editText.setPadding(padding, padding, padding, padding);
        // A white fill with a 1-unit divider-colored stroke replaces the default EditText
        // background and draws a thin border around the box.
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(viewUtils.getColor(R.color.white));
        btnBg.setStroke(viewUtils.convertPx(1), viewUtils.getColor(R.color.dividerColor));
        editText.setBackgroundDrawable(btnBg);
        editText.setHint(R.string.helpEditHint);
        editText.setHintTextColor(viewUtils.getColor(R.color.grayText));
        editText.setTextSize(viewUtils.px2sp(viewUtils.convertPx(26)));
        editText.setTextColor(viewUtils.getColor(R.color.blackText));
        rootLayout.addView(editText);


        return rootLayout;
    }
}
