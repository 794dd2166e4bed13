/*
 * Builds the video variant of the product detail screen in code. It has the same root, inflated
 * app bar and scroll view, but the top block is an inflated giraffe_player layout at a fixed
 * height instead of an image. The name, the avatar-and-title row, the label RecyclerView and a
 * two-column grid section all sit inside one details column. A thin divider-colored strip is also
 * added straight to the root, below the app bar. Views that need data get ids, so they can be
 * looked up after buildView returns.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;
import com.bellarix.app.widget.MyGridView;
import com.bellarix.app.widget.SyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stateless, with a single static builder. Each call returns a new, unbound view tree.
 */
public class LayoutContentProductDetailVideoView {
    /**
     * The order of the addView calls sets the vertical order: player, name, avatar row, labels,
     * grid. The grid is the last child of the details column.
     */
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        viewUtils.convertPx750(1);
        viewUtils.convertPx750(10);
        // Only the grid section's top and bottom padding uses this value.
        int paddingTopAndDown = viewUtils.convertPx750(14);
        viewUtils.convertPx750(15);
        viewUtils.convertPx750(20);
        int paddingLeftBig = viewUtils.convertPx750(24);
        viewUtils.convertPx750(30);
        // Unlike the text variant, this one value serves as both the horizontal inset and most
        // vertical gaps. Those are the details column's top padding, the padding of the name, the
        // avatar row and the label row.
        int paddingLeftReviewBig = viewUtils.convertPx750(36);
        viewUtils.convertPx750(48);

        // The fixed height given to the inflated player view.
        int imageHeight = viewUtils.convertPx(360);

        RelativeLayout contentHomeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams contentHomeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentHomeLayout.setLayoutParams(contentHomeLayoutParams);
        contentHomeLayout.setBackgroundResource(R.color.colorPrimaryDark);

        // Inflating with a null parent drops the XML root's layout params, so addView supplies the
        // width and height explicitly.
        View appBarView = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
        // Both the scroll view and the gray strip place themselves BELOW this id, so it must be
        // set before those rules are used.
        appBarView.setId(R.id.layoutHeader);
        contentHomeLayout.addView(appBarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CustomerScrollView customerScrollView = new CustomerScrollView(context);
        customerScrollView.setId(R.id.contentProductDetailVideoContent);
        RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.layoutHeader);
        customerScrollView.setLayoutParams(scrollViewLayoutParams);
        customerScrollView.setBackgroundResource(R.color.white);
        customerScrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        LinearLayout contentLayout = new LinearLayout(context);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // A single-child row that hosts the player. It reuses the text variant's variable names
        // but has its own id.
        LinearLayout contentProductDetailTextLayout = new LinearLayout(context);
        contentProductDetailTextLayout.setId(R.id.contentProductDetailVideoLayout);
        LinearLayout.LayoutParams contentProductDetailTextLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextLayout.setLayoutParams(contentProductDetailTextLayoutParams);
        contentProductDetailTextLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // The player view gets MATCH_PARENT width and the fixed imageHeight from the addView
        // params, because inflating with a null parent gives it none.
        View videoView = LayoutInflater.from(context).inflate(R.layout.giraffe_player, null);
        contentProductDetailTextLayout.addView(videoView, LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);

        contentLayout.addView(contentProductDetailTextLayout);

        LinearLayout contentProductDetailTextDetailsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentProductDetailTextDetailsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextDetailsLayout.setLayoutParams(contentProductDetailTextDetailsLayoutParams);
        contentProductDetailTextDetailsLayout.setOrientation(LinearLayout.VERTICAL);
        // Only top padding is set here. The horizontal insets go on each child instead, so that
        // the grid section added last can span the full width.
        contentProductDetailTextDetailsLayout.setPadding(0, paddingLeftReviewBig, 0, 0);

        TextView contentProductDetailVideoVideoName = new TextView(context);
        contentProductDetailVideoVideoName.setId(R.id.contentProductDetailVideoName);
        contentProductDetailVideoVideoName.setTextColor(viewUtils.getColor(R.color.blackText));
        contentProductDetailVideoVideoName.setTextSize(viewUtils.fontSize36);
        viewUtils.AddBold(contentProductDetailVideoVideoName);
        // Pads the name itself on the left and right, because its parent column has no side
        // padding.
        contentProductDetailVideoVideoName.setPadding(paddingLeftReviewBig, 0, paddingLeftReviewBig, 0);
        contentProductDetailTextDetailsLayout.addView(contentProductDetailVideoVideoName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout contentProductDetailTextColumnLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentProductDetailTextDetaileLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextDetaileLayoutParams.addRule(RelativeLayout.BELOW, R.id.contentProductDetailVideoName);
        contentProductDetailTextColumnLayout.setLayoutParams(contentProductDetailTextDetaileLayoutParams);
        contentProductDetailTextColumnLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Insets the row on three sides. The top padding separates it from the name.
        contentProductDetailTextColumnLayout.setPadding(paddingLeftReviewBig, paddingLeftReviewBig, paddingLeftReviewBig, 0);
        contentProductDetailTextColumnLayout.setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView contentProductDetailVideoColumnImg = new CircleImageView(context);
        contentProductDetailVideoColumnImg.setId(R.id.contentProductDetailVideoImg);
        // A square avatar of convertPx(100) on each side.
        RelativeLayout.LayoutParams contentProductDetailTextColumnImgParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(100), viewUtils.convertPx(100));
        contentProductDetailTextColumnImgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentProductDetailVideoColumnImg.setLayoutParams(contentProductDetailTextColumnImgParams);
        contentProductDetailTextColumnLayout.addView(contentProductDetailVideoColumnImg);

        TextView contentProductDetailVideoColumnTitle = new TextView(context);
        contentProductDetailVideoColumnTitle.setId(R.id.contentProductDetailVideoTitle);
        RelativeLayout.LayoutParams contentProductDetailTextColumnTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The left padding is the gap between the avatar and the title in this horizontal row.
        contentProductDetailVideoColumnTitle.setPadding(paddingLeftBig, 0, 0, 0);
        contentProductDetailTextColumnTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.contentProductDetailVideoImg);
        contentProductDetailVideoColumnTitle.setLayoutParams(contentProductDetailTextColumnTextParams);
        contentProductDetailVideoColumnTitle.setTextColor(viewUtils.getColor(R.color.grayText1));
        contentProductDetailVideoColumnTitle.setTextSize(viewUtils.fontSize28);
        contentProductDetailTextColumnLayout.addView(contentProductDetailVideoColumnTitle);

        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextColumnLayout);


        LinearLayout contentProductDetailTextLabelLayout = new LinearLayout(context);
        // The height is WRAP_CONTENT here, while the text variant uses a fixed height. Equal
        // padding on all four sides frames the label row.
        LinearLayout.LayoutParams contentProductDetailTextlabelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextLabelLayout.setLayoutParams(contentProductDetailTextlabelLayoutParams);
        contentProductDetailTextLabelLayout.setPadding(paddingLeftReviewBig, paddingLeftReviewBig, paddingLeftReviewBig, paddingLeftReviewBig);
        contentProductDetailTextLabelLayout.setOrientation(LinearLayout.HORIZONTAL);

        RecyclerView contentProductDetailRecycler = new RecyclerView(context);
        contentProductDetailRecycler.setId(R.id.contentProductDetailVideoRecycler);
        // Fills the label row's content area, inside the row's padding.
        LinearLayout.LayoutParams contentProductDetailRecyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentProductDetailRecycler.setLayoutParams(contentProductDetailRecyclerParams);
        SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
        careerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentProductDetailRecycler.setLayoutManager(careerManager);
        contentProductDetailRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, viewUtils.convertPx(10)));
        contentProductDetailTextLabelLayout.addView(contentProductDetailRecycler);
        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextLabelLayout);

        // A strip convertPx750(14) high, added to the root RelativeLayout rather than to the
        // scrolling column, and anchored BELOW the app bar.
        View gray = new View(context);
        RelativeLayout.LayoutParams grayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(14));
        grayParams.addRule(RelativeLayout.BELOW, R.id.layoutHeader);
        gray.setLayoutParams(grayParams);
        gray.setBackgroundResource(R.color.mainHomeDivider);
        contentHomeLayout.addView(gray);

        // Uses the divider background, with top and bottom padding paddingTopAndDown. It is placed
        // in the details column, not in the outer column.
        LinearLayout contentProductDetailVideoHot = new LinearLayout(context);
        LinearLayout.LayoutParams contentProductDetailVideoHotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailVideoHot.setLayoutParams(contentProductDetailVideoHotParams);
        contentProductDetailVideoHot.setId(R.id.contentProductDetailVideoHot);
        contentProductDetailVideoHot.setOrientation(LinearLayout.VERTICAL);
        contentProductDetailVideoHot.setPadding(0, paddingTopAndDown, 0, paddingTopAndDown);
        contentProductDetailVideoHot.setBackgroundResource(R.color.mainHomeDivider);

        MyGridView contentProductDetailVideoHotGrid = new MyGridView(context);
        contentProductDetailVideoHotGrid.setIsInScrollViewLong(true);
        contentProductDetailVideoHotGrid.setId(R.id.contentProductDetailVideoHotShow);
        LinearLayout.LayoutParams contentProductDetailVideoHotGridParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentProductDetailVideoHotGrid.setLayoutParams(contentProductDetailVideoHotGridParams);
        // Two columns, with the horizontal and vertical spacing both convertPx750(14), the same as
        // the section padding. Four items therefore form two rows with equal gaps between them.
        contentProductDetailVideoHotGrid.setNumColumns(2);
        contentProductDetailVideoHotGrid.setHorizontalSpacing(viewUtils.convertPx750(14));
        contentProductDetailVideoHotGrid.setVerticalSpacing(viewUtils.convertPx750(14));
        contentProductDetailVideoHot.addView(contentProductDetailVideoHotGrid);

        contentProductDetailTextDetailsLayout.addView(contentProductDetailVideoHot);


        contentLayout.addView(contentProductDetailTextDetailsLayout);

        // The scroll view's single child is the column. The scroll view is added to the root after
        // the app bar and the strip.
        customerScrollView.addView(contentLayout);
        contentHomeLayout.addView(customerScrollView);

        // The tree is returned without data. The player, texts, labels and grid are filled in
        // after this returns.
        return contentHomeLayout;

    }
}
