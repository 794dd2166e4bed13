/*
 * Builds one list item for a subject: a full-width white column with a banner image, an optional
 * centred title over it, and a horizontal RecyclerView strip below. The caller finds the parts
 * through the IDs subjectItemImg, subjectItemText and subjectItemRecyclerView, to load the image,
 * show the title and attach an adapter.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.SyLinearLayoutManager;

public class LayoutSubjectItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        int paddingItem = viewUtils.convertPx750(36);
        viewUtils.convertPx750(20);

        LinearLayout rootLayout = new LinearLayout(context);
        // AbsListView.LayoutParams suit a row returned by an AbsListView adapter. The height wraps
        // the banner plus the strip.
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        RelativeLayout imgLayout = new RelativeLayout(context);
        imgLayout.setId(R.id.subjectItemLayout);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLayout.setLayoutParams(imgLayoutParams);
        imgLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
        // The banner is full width and a fixed convertPx(360) tall. FIT_XY stretches the bitmap to
        // exactly that box, whatever its own aspect ratio.
        ImageView subjectImg = new ImageView(context);
        subjectImg.setId(R.id.subjectItemImg);
        RelativeLayout.LayoutParams subjectImgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                viewUtils.convertPx(360));
        subjectImg.setLayoutParams(subjectImgParams);
        subjectImg.setAdjustViewBounds(true);
        subjectImg.setScaleType(ImageView.ScaleType.FIT_XY);
        imgLayout.addView(subjectImg);
        // The title is added after the image, so the RelativeLayout draws it on top, centred over
        // the banner.
        TextView subjectText = new TextView(context);
        subjectText.setId(R.id.subjectItemText);
        RelativeLayout.LayoutParams zanImgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        zanImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        subjectText.setLayoutParams(zanImgParams);
        subjectText.setTextColor(viewUtils.getColor(R.color.whiteText));
        subjectText.setTextSize(viewUtils.px2sp(viewUtils.convertPx(38)));
        // The title starts GONE, so the item shows only the image until code makes the title
        // visible.
        subjectText.setVisibility(View.GONE);
        imgLayout.addView(subjectText);
        rootLayout.addView(imgLayout);
        // The vertical root places this strip under imgLayout through the order of the children.
        RecyclerView subjectRecycle = new RecyclerView(context);
        subjectRecycle.setId(R.id.subjectItemRecyclerView);
        RelativeLayout.LayoutParams subjectRecycleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectRecycleParams.addRule(RelativeLayout.BELOW, R.id.subjectItemImg);
        subjectRecycle.setLayoutParams(subjectRecycleParams);
        // paddingItem, 36 in convertPx750 units, insets the strip at the left and the top only,
        // with the right and bottom left at 0. The cells run horizontally, and the decoration is
        // given convertPx(36).
        subjectRecycle.setPadding(paddingItem,paddingItem,0,0);
        SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
        careerManager.setOrientation(SyLinearLayoutManager.HORIZONTAL);
        subjectRecycle.setLayoutManager(careerManager);
        subjectRecycle.addItemDecoration(new DividerItemDecoration(context, 0, viewUtils.convertPx(36)));

        rootLayout.addView(subjectRecycle);

        return rootLayout;
    }
}
