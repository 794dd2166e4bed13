/*
 * Builds a product detail screen in code and fills one part of it with data. The root
 * RelativeLayout holds an inflated app bar and, below it, a CustomerScrollView. The scroll view
 * has one vertical column that stacks three parts in order: a RatioImageView, a details block, and
 * a grid section on a divider-colored background. The details block holds a name, an
 * avatar-and-text row, an empty image/text container and a horizontal RecyclerView. Views that
 * need data later get ids through setId, so they can be looked up by id after buildView returns.
 * addImgOrTextView fills a given LinearLayout with one view per ImageTextResultItem.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.bean.ImageTextResultItem;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;
import com.bellarix.app.widget.MyGridView;
import com.bellarix.app.widget.RatioImageView;
import com.bellarix.app.widget.SyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Has no fields, so calls share no state. Both public methods are static, and each call creates
 * its own ViewUtils from the context it is given.
 */
public class LayoutContentProductDetailTextView {
    /**
     * Returns only the root RelativeLayout, with nothing bound. The order of the addView calls
     * below sets the top-to-bottom order of the sections, because the column is a vertical
     * LinearLayout.
     */
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        viewUtils.convertPx750(10);
        // Used twice, as the top and bottom padding of the grid section and as the grid's vertical
        // spacing, so these gaps stay equal.
        int paddingTopAndDown = viewUtils.convertPx750(14);
        viewUtils.convertPx750(15);
        int paddingLeftBig = viewUtils.convertPx750(24);
        viewUtils.convertPx750(30);
        viewUtils.convertPx750(34);
        int paddingLeftReviewBig = viewUtils.convertPx750(36);
        int reviewContentPaddingDown = viewUtils.convertPx750(48);

        // Uses convertPx rather than convertPx750, like the avatar size and the recycler spacing.
        // It is passed as the fixed height of the top image.
        int imageHeight = viewUtils.convertPx(360);

        RelativeLayout contentHomeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams contentHomeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentHomeLayout.setLayoutParams(contentHomeLayoutParams);
        contentHomeLayout.setBackgroundResource(R.color.colorPrimaryDark);

        // Inflating with a null parent drops the layout params of the XML root. That is why the
        // addView call below passes MATCH_PARENT and WRAP_CONTENT explicitly.
        View appBarView = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
        // This id must be set before the scroll view's BELOW rule is applied. Without it, the rule
        // finds no anchor and the scroll view starts at the top of the root, under the bar.
        appBarView.setId(R.id.layoutHeader);
        contentHomeLayout.addView(appBarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CustomerScrollView customerScrollView = new CustomerScrollView(context);
        customerScrollView.setId(R.id.contentProductDetailTextContent);
        RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.layoutHeader);
        customerScrollView.setLayoutParams(scrollViewLayoutParams);
        customerScrollView.setBackgroundResource(R.color.white);
        // With FOCUS_AFTER_DESCENDANTS, this container takes focus only when none of its
        // descendants wants it. The inner layouts set the same mode.
        customerScrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        LinearLayout contentLayout = new LinearLayout(context);
        // The height is WRAP_CONTENT, so the column is as tall as all its sections together, not
        // as tall as the scroll view.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        LinearLayout contentProductDetailTextLayout = new LinearLayout(context);
        contentProductDetailTextLayout.setId(R.id.contentProductDetailTextLayout);
        // Holds only the product image. The default LinearLayout orientation, horizontal, is kept.
        LinearLayout.LayoutParams contentProductDetailTextLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextLayout.setLayoutParams(contentProductDetailTextLayoutParams);
        contentProductDetailTextLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        RatioImageView contentProductDetailTextProductImg = new RatioImageView(context);
        contentProductDetailTextProductImg.setId(R.id.contentProductDetailTextProductImg);
        // FIT_XY stretches the drawable to the view bounds on both axes, whatever the image's own
        // aspect ratio is.
        contentProductDetailTextProductImg.setRatio(0.57f);
        contentProductDetailTextProductImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Sets full width and the fixed imageHeight through the addView params, next to the 0.57f
        // ratio set above.
        contentProductDetailTextLayout.addView(contentProductDetailTextProductImg, LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);

        contentLayout.addView(contentProductDetailTextLayout);

        LinearLayout contentProductDetailTextDetailsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentProductDetailTextDetailsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextDetailsLayout.setLayoutParams(contentProductDetailTextDetailsLayoutParams);
        contentProductDetailTextDetailsLayout.setOrientation(LinearLayout.VERTICAL);
        // The left and right insets are paddingLeftReviewBig and the top is
        // reviewContentPaddingDown. The bottom is 0, so the label row's own bottom padding sets
        // the gap above the grid section.
        contentProductDetailTextDetailsLayout.setPadding(paddingLeftReviewBig, reviewContentPaddingDown, paddingLeftReviewBig, 0);

        TextView contentProductDetailTextName = new TextView(context);
        contentProductDetailTextName.setId(R.id.contentProductDetailTextName);
        contentProductDetailTextName.setTextColor(viewUtils.getColor(R.color.blackText));
        contentProductDetailTextName.setTextSize(viewUtils.fontSize36);
        viewUtils.AddBold(contentProductDetailTextName);
        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A horizontal row with avatar first, then text, centered vertically by CENTER_VERTICAL.
        // Its top padding reuses reviewContentPaddingDown to separate it from the name.
        LinearLayout contentProductDetailTextColumnLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentProductDetailTextDetaileLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextDetaileLayoutParams.addRule(RelativeLayout.BELOW, R.id.contentProductDetailTextName);
        contentProductDetailTextColumnLayout.setLayoutParams(contentProductDetailTextDetaileLayoutParams);
        contentProductDetailTextColumnLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentProductDetailTextColumnLayout.setPadding(0, reviewContentPaddingDown, 0, 0);
        contentProductDetailTextColumnLayout.setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView contentProductDetailTextColumnImg = new CircleImageView(context);
        contentProductDetailTextColumnImg.setId(R.id.contentProductDetailTextImg);
        // The avatar is square, with convertPx(100) on both sides.
        RelativeLayout.LayoutParams contentProductDetailTextColumnImgParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(100), viewUtils.convertPx(100));
        contentProductDetailTextColumnImgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentProductDetailTextColumnImg.setLayoutParams(contentProductDetailTextColumnImgParams);
        contentProductDetailTextColumnLayout.addView(contentProductDetailTextColumnImg);

        TextView contentProductDetailTextColumnText = new TextView(context);
        contentProductDetailTextColumnText.setId(R.id.contentProductDetailTextText);
        RelativeLayout.LayoutParams contentProductDetailTextColumnTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This left padding is the gap between the avatar and the text, because the row lays its
        // children out side by side.
        contentProductDetailTextColumnText.setPadding(paddingLeftBig, 0, 0, 0);
        contentProductDetailTextColumnTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.contentProductDetailTextImg);
        contentProductDetailTextColumnText.setLayoutParams(contentProductDetailTextColumnTextParams);
        contentProductDetailTextColumnText.setTextColor(viewUtils.getColor(R.color.grayText1));
        contentProductDetailTextColumnText.setTextSize(viewUtils.fontSize28);
        contentProductDetailTextColumnLayout.addView(contentProductDetailTextColumnText);

        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextColumnLayout);

        // Left empty here. It is vertical and MATCH_PARENT wide so that the views added by
        // addImgOrTextView stack in list order across the full width.
        LinearLayout contentProductDetailTextImgAndTexttLayout = new LinearLayout(context);
        contentProductDetailTextImgAndTexttLayout.setId(R.id.contentProductDetailTextImgAndTextLayout);
        contentProductDetailTextImgAndTexttLayout.setOrientation(LinearLayout.VERTICAL);
        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextImgAndTexttLayout, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout contentProductDetailTextLabelLayout = new LinearLayout(context);
        // The height is fixed at convertPx750(155), and the top and bottom paddings both come out
        // of that height. The recycler therefore only gets what remains after subtracting twice
        // reviewContentPaddingDown.
        LinearLayout.LayoutParams contentProductDetailTextlabelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(155));
        contentProductDetailTextLabelLayout.setLayoutParams(contentProductDetailTextlabelLayoutParams);
        contentProductDetailTextLabelLayout.setPadding(0, reviewContentPaddingDown, 0, reviewContentPaddingDown);
        contentProductDetailTextLabelLayout.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView contentProductDetailRecycler = new RecyclerView(context);
        contentProductDetailRecycler.setId(R.id.contentProductDetailTextRecycler);
        LinearLayout.LayoutParams contentProductDetailRecyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailRecycler.setLayoutParams(contentProductDetailRecyclerParams);
        SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
        // The horizontal orientation lays the label items out in one row rather than a column.
        careerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentProductDetailRecycler.setLayoutManager(careerManager);
        // The decoration is given the same horizontal orientation as the manager and a size of
        // convertPx(10).
        contentProductDetailRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, viewUtils.convertPx(10)));
        contentProductDetailTextLabelLayout.addView(contentProductDetailRecycler);
        contentProductDetailTextDetailsLayout.addView(contentProductDetailTextLabelLayout);

        contentLayout.addView(contentProductDetailTextDetailsLayout);

        // Added to the outer column, not to the details block. It therefore spans the full width
        // without the details block's side insets.
        LinearLayout contentProductDetailTextHot = new LinearLayout(context);
        LinearLayout.LayoutParams contentProductDetailTextHotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextHot.setLayoutParams(contentProductDetailTextHotParams);
        contentProductDetailTextHot.setId(R.id.contentProductDetailTextHot);
        contentProductDetailTextHot.setOrientation(LinearLayout.VERTICAL);
        contentProductDetailTextHot.setBackgroundColor(viewUtils.getColor(R.color.mainHomeDivider));
        contentProductDetailTextHot.setPadding(0, paddingTopAndDown, 0, paddingTopAndDown);

        MyGridView contentProductDetailTextHotGridShow = new MyGridView(context);
        contentProductDetailTextHotGridShow.setIsInScrollViewLong(true);
        contentProductDetailTextHotGridShow.setId(R.id.contentProductDetailTextHotShow);
        LinearLayout.LayoutParams contentProductDetailTextHotGridShowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentProductDetailTextHotGridShow.setLayoutParams(contentProductDetailTextHotGridShowParams);
        // Rows of the grid are spaced by the same paddingTopAndDown used as this section's top and
        // bottom padding.
        contentProductDetailTextHotGridShow.setVerticalSpacing(paddingTopAndDown);
        contentProductDetailTextHot.addView(contentProductDetailTextHotGridShow);

        contentLayout.addView(contentProductDetailTextHot);

        // The scroll view gets contentLayout as its one child. The scroll view is added to the
        // root last, after the app bar it is positioned below.
        customerScrollView.addView(contentLayout);
        contentHomeLayout.addView(customerScrollView);

        // The tree carries no data. Text, images, adapters and the image/text items are all filled
        // in after this returns.
        return contentHomeLayout;

    }

    /**
     * Appends children after any the layout already has, so calling it twice with the same list
     * shows each item twice. Null or empty data adds nothing. One ViewUtils is shared by all
     * items. For example, the flags [1, 2, 0] give an ImageView, a black TextView and a gray
     * TextView, in that order.
     */
    public static void addImgOrTextView(Context context, LinearLayout layout, List<ImageTextResultItem> data){
        ViewUtils viewUtils = new ViewUtils(context);

        if(null != data && !data.isEmpty()){
            for (ImageTextResultItem imageTextItem : data) {
                layout.addView(buildImgOrTextView(context, imageTextItem, viewUtils));
            }
        }
    }

    /**
     * Creates a fresh LayoutParams on each call, so changing the margins in one branch never
     * affects another item's view.
     */
    private static View buildImgOrTextView(Context context, ImageTextResultItem imageTextItem, ViewUtils viewUtils){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of convertPx750(36) separates each image or black text from the view above
        // it.
        int margin = viewUtils.convertPx750(36);
        layoutParams.setMargins(0, margin, 0, 0);

        // flag 1 shows an image, 2 a black text, anything else a gray text
        View view;
        // The height is WRAP_CONTENT with adjustViewBounds set, so the ImageView's height follows
        // the loaded image's aspect ratio at full width.
        if(imageTextItem.getFlgIsImage() == 1){
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            // Universal Image Loader loads the URL asynchronously into the view. ImageLoader must
            // have been initialised with a configuration before this call.
            ImageLoader.getInstance().displayImage(imageTextItem.getImageUrl(), imageView);
            view = imageView;
        } else if(imageTextItem.getFlgIsImage() == 2){
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setText(imageTextItem.getDescription());

            textView.setTextColor(viewUtils.getColor(R.color.blackText));
            // TextView.setTextSize(float) reads its value as sp. The pixel size from
            // convertPx750(30) is therefore converted with px2sp first, so the final text is that
            // many pixels.
            textView.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(30)));
            view = textView;
        } else {
            layoutParams.setMargins(0, viewUtils.convertPx750(11), 0, 0);
            TextView textView = new TextView(context);
            layoutParams.setMargins(0, viewUtils.convertPx(11), 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(imageTextItem.getDescription());
            textView.setTextColor(viewUtils.getColor(R.color.grayText1));
            textView.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(30)));
            // Adds convertPx750(15) of extra space between lines. The multiplier of 1 leaves the
            // normal line height unchanged.
            textView.setLineSpacing(viewUtils.convertPx750(15), 1);
            view = textView;
        }

        // The caller adds the returned view to the container. No view is attached to a parent
        // here.
        return view;
    }
}
