/*
 * Builds the main screen in code: a vertical LinearLayout with the inflated app bar on top and,
 * below it, a RelativeLayout holding a full-size FrameLayout for content and a FragmentTabHost
 * pinned to the bottom. The ids mainContent, mainTabHost and layoutHeader let the caller find
 * these views after setting the returned view as content; FragmentTabHost.setup still has to be
 * called on the tab host before tabs are added.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class ActivityMainView {

    public static View buildView(Context context) {
        ViewUtils vUtils = new ViewUtils(context);

        LinearLayout layout = new LinearLayout(context);
        // DrawerLayout.LayoutParams suit placing this root inside a DrawerLayout; it fills the
        // parent both ways.
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setBackgroundResource(R.color.colorPrimaryDark);

        // A null parent means the header's XML root layout params are dropped and addView supplies
        // defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_bar,null);
        view.setId(R.id.layoutHeader);
        layout.addView(view);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeParams);
        relativeLayout.setBackgroundResource(R.color.windowBackground);

        FrameLayout mainContent = new FrameLayout(context);
        mainContent.setId(R.id.mainContent);
        RelativeLayout.LayoutParams mainContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainContent.setLayoutParams(mainContentParams);
        // The content fills the whole RelativeLayout; the tab host is added after it, so it is
        // drawn on top of the content's bottom 84-unit strip rather than beside it.
        relativeLayout.addView(mainContent);

        FragmentTabHost mainTabHose = new FragmentTabHost(context);
        mainTabHose.setId(R.id.mainTabHost);
        RelativeLayout.LayoutParams mainTabHostParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, vUtils.convertPx(84));
        mainTabHostParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainTabHose.setLayoutParams(mainTabHostParams);


        GradientDrawable upLine = new GradientDrawable();
        upLine.setColor(vUtils.getColor(R.color.dividerColor));

        GradientDrawable tabBg = new GradientDrawable();
        tabBg.setColor(vUtils.getColor(R.color.white));

        // Layer 0 is the divider color filling the whole bounds; layer 1 is white, inset from the
        // top by convertPx(1), so only a one-unit strip of divider color shows along the tab bar's
        // top edge.
        LayerDrawable d = new LayerDrawable(new Drawable[]{upLine, tabBg});
        d.setLayerInset(1, 0, vUtils.convertPx(1), 0, 0);
        mainTabHose.setBackgroundDrawable(d);


        relativeLayout.addView(mainTabHose);

        layout.addView(relativeLayout);

        return layout;
    }

}
