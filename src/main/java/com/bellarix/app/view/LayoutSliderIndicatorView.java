/*
 * Creates a page indicator from the daimajia slider library, laid out for a RelativeLayout parent:
 * pinned to the bottom-right corner, lifted by a bottom margin of convertPx(100), centred inside,
 * and padded 20 from the right and the bottom.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.bellarix.app.util.ViewUtils;

public class LayoutSliderIndicatorView {
    public static com.daimajia.slider.library.Indicators.PagerIndicator buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        com.daimajia.slider.library.Indicators.PagerIndicator indicator = new com.daimajia.slider.library.Indicators.PagerIndicator(context);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicatorParams.setMargins(0,0,0,viewUtils.convertPx(100));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // These are RelativeLayout params, so the bottom and right alignment rules only take
        // effect when the caller adds the indicator to a RelativeLayout.
        indicator.setLayoutParams(indicatorParams);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0,0,viewUtils.convertPx(20),viewUtils.convertPx(20));

        return indicator;
    }
}
