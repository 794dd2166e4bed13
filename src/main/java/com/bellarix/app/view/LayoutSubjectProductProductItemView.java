/*
 * Builds, in code, one list row holding two product cards side by side. Each card has an image
 * with rounded top corners, a hidden delete button, a one-line bold name and a horizontal
 * RecyclerView beneath it. Only the outer row is returned, so callers reach each part through the
 * IDs set here: the left parts use productLeft IDs and the right parts use productRight IDs. The
 * left card shows at once, but the right card starts GONE, so a row can show a single product
 * until the caller makes the right card visible. The sizes are worked out once at the start and
 * shared by both cards.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.SyLinearLayoutManager;

public class LayoutSubjectProductProductItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        // margin_bottom (36) is reused as the image's top offset, the bottom area's top padding
        // and the recycler's bottom margin, so changing it moves all three.
        int margin_bottom = viewUtils.convertPx750(36);
        viewUtils.convertPx750(20);
        // height_image (300) sets the side of the square image and the width of the left bottom
        // area and left title, so text stays no wider than the picture.
        int height_image = viewUtils.convertPx750(300);
        /******************************
         * root
         ******************************/
        LinearLayout rootWrapLayout = new LinearLayout(context);
        // Children of an AbsListView carry AbsListView.LayoutParams, which is why the row root
        // uses them: full width, with height taken from the taller card.
        AbsListView.LayoutParams rootWrapLayoutLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        rootWrapLayout.setLayoutParams(rootWrapLayoutLayoutParams);
        rootWrapLayout.setOrientation(LinearLayout.HORIZONTAL);

        // One drawable object is set as the background of both cards; a white fill is its only
        // setting.
        GradientDrawable absImageViewBoader = new GradientDrawable();
        absImageViewBoader.setColor(viewUtils.getColor(R.color.white));

        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        rootLayout.setLayoutParams(rootLayoutLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

            /***********************
             * product left
             ***********************/

            /******************************
             * init
             ******************************/
            LinearLayout mainSubjectRecylerColumnsItemLayout = new LinearLayout(context);
            mainSubjectRecylerColumnsItemLayout.setId(R.id.productLeft);
            // Each card is 373 wide and this one has a right margin of 4, so when both cards show
            // the row spans 373 + 4 + 373 = 750 convertPx750 units.
            LinearLayout.LayoutParams mainSubjectRecylerColumnsItemLayoutLayoutParams = new LinearLayout.LayoutParams(viewUtils.convertPx750(373), -2);
            mainSubjectRecylerColumnsItemLayoutLayoutParams.setMargins(0, 0, viewUtils.convertPx750(4), 0);
            mainSubjectRecylerColumnsItemLayout.setLayoutParams(mainSubjectRecylerColumnsItemLayoutLayoutParams);
            mainSubjectRecylerColumnsItemLayout.setOrientation(LinearLayout.VERTICAL);
            mainSubjectRecylerColumnsItemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            mainSubjectRecylerColumnsItemLayout.setBackgroundDrawable(absImageViewBoader);

            /******************************
             * imageLayout
             ******************************/
            FrameLayout mainSubjectRecylerColumnsItemImageLayout = new FrameLayout(context);
            // The frame is 300 + 36 = 336 high, so the 300 image, pushed down 36 by its top
            // margin, sits flush with the frame's bottom and leaves a 36 strip on top.
            mainSubjectRecylerColumnsItemImageLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    height_image + margin_bottom));
            // This colour call on the card replaces the shared drawable set as its background just
            // above, so the left card ends up with a plain white colour background.
            mainSubjectRecylerColumnsItemLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

            /******************************
             * imageLayoutimage
             ******************************/
            RoundedImageView mainSubjectRecylerColumnsItemImageLayoutImage = new RoundedImageView(context);
            mainSubjectRecylerColumnsItemImageLayoutImage.setId(R.id.productLeftImg);
            FrameLayout.LayoutParams mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams = new FrameLayout.LayoutParams(height_image, height_image);
            mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams.setMargins(0, margin_bottom, 0, 0);
            mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mainSubjectRecylerColumnsItemImageLayoutImage.setLayoutParams(mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams);
            // In RoundedImageView, corner indices 0 and 1 are top-left and top-right, so only the
            // image's top edge is rounded, with radius convertPx(9).
            mainSubjectRecylerColumnsItemImageLayoutImage.setCornerRadius(0, viewUtils.convertPx(9));
            mainSubjectRecylerColumnsItemImageLayoutImage.setCornerRadius(1, viewUtils.convertPx(9));
            // FIT_XY stretches any picture to fill the full 300 by 300 square without keeping its
            // aspect ratio.
            mainSubjectRecylerColumnsItemImageLayoutImage.setScaleType(ImageView.ScaleType.FIT_XY);
            mainSubjectRecylerColumnsItemImageLayout.addView(mainSubjectRecylerColumnsItemImageLayoutImage);

            /******************************
             * imageLayoutdelete
             ******************************/
            ImageButton mainSubjectRecylerColumnsItemImageLayoutDelete = new ImageButton(context);
            // Added after the image, so it draws over it at the frame's top-left, shifted by the
            // left margin. It starts GONE, and callers show it through this ID.
            mainSubjectRecylerColumnsItemImageLayoutDelete.setId(R.id.productLeftDeleteBtn);
            FrameLayout.LayoutParams mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams = new FrameLayout.LayoutParams(-2, -2);
            mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams.setMargins(viewUtils.convertPx750(24), 0, 0, 0);
            mainSubjectRecylerColumnsItemImageLayoutDelete.setLayoutParams(mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams);
            mainSubjectRecylerColumnsItemImageLayoutDelete.setImageResource(R.drawable.delete);
            mainSubjectRecylerColumnsItemImageLayoutDelete.setBackgroundColor(viewUtils.getColor(R.color.transparent));
            mainSubjectRecylerColumnsItemImageLayoutDelete.setVisibility(View.GONE);
            mainSubjectRecylerColumnsItemImageLayout.addView(mainSubjectRecylerColumnsItemImageLayoutDelete);
            mainSubjectRecylerColumnsItemLayout.addView(mainSubjectRecylerColumnsItemImageLayout);

            /******************************
             * imageBottomLayout
             ******************************/
            RelativeLayout mainSubjectRecylerColumnsItemBottomLayout = new RelativeLayout(context);
            // The fixed height of convertPx(145), less 36 of top padding, is what remains for the
            // name and the recycler below it; the card does not grow past that height.
            RelativeLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutLayoutParams = new RelativeLayout.LayoutParams(height_image,
                    viewUtils.convertPx(145));
            mainSubjectRecylerColumnsItemBottomLayout.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutLayoutParams);
            mainSubjectRecylerColumnsItemBottomLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            mainSubjectRecylerColumnsItemBottomLayout.setPadding(0, margin_bottom, 0, 0);

            TextView mainSubjectRecylerColumnsItemBottomLayoutTitle = new TextView(context);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setId(R.id.productLeftName);
            RelativeLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutTitleLayoutParams = new RelativeLayout.LayoutParams(height_image,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutTitleLayoutParams);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setIncludeFontPadding(false);
            // setLines(1), setSingleLine and END ellipsizing together keep the name on one line
            // and cut a long name with a trailing ellipsis.
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setLines(1);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setEllipsize(TextUtils.TruncateAt.END);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setTextColor(viewUtils.getColor(R.color.blackText));
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setTextSize(viewUtils.fontSize30);
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setSingleLine();
            // The 22 of bottom padding on the name is the gap above the recycler, which is placed
            // below it.
            mainSubjectRecylerColumnsItemBottomLayoutTitle.setPadding(0, 0, 0, viewUtils.convertPx750(22));
            viewUtils.AddBold(mainSubjectRecylerColumnsItemBottomLayoutTitle);
            mainSubjectRecylerColumnsItemBottomLayout.addView(mainSubjectRecylerColumnsItemBottomLayoutTitle);

            RecyclerView mainSubjectRecylerColumnsItemBottomLayoutRecyler = new RecyclerView(context);
            mainSubjectRecylerColumnsItemBottomLayoutRecyler.setId(R.id.productLeftRecyler);
            RelativeLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            // BELOW needs the title's ID, which is why the title's setId comes first; without an
            // ID, getId would return View.NO_ID and the recycler would not be placed under the
            // title.
            mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams.addRule(RelativeLayout.BELOW, mainSubjectRecylerColumnsItemBottomLayoutTitle.getId());
            mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams.setMargins(0, 0, 0, margin_bottom);
            SyLinearLayoutManager careerManager = new SyLinearLayoutManager(context);
            // Horizontal orientation lays the recycler's items out in one row that scrolls
            // sideways.
            careerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mainSubjectRecylerColumnsItemBottomLayoutRecyler.setLayoutManager(careerManager);
            mainSubjectRecylerColumnsItemBottomLayoutRecyler.addItemDecoration(new DividerItemDecoration(context,
                    0, viewUtils.convertPx(12)));
            mainSubjectRecylerColumnsItemBottomLayoutRecyler.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams);
            mainSubjectRecylerColumnsItemBottomLayout.addView(mainSubjectRecylerColumnsItemBottomLayoutRecyler);
            mainSubjectRecylerColumnsItemLayout.addView(mainSubjectRecylerColumnsItemBottomLayout);
        // Cards are added in order, so the left card is the row's first child and the right card
        // its second.
        rootWrapLayout.addView(mainSubjectRecylerColumnsItemLayout);

        /***********************
         * product right
         ***********************/

        /******************************
         * init
         ******************************/
        LinearLayout mainSubjectRecylerColumnsItemLayout1 = new LinearLayout(context);
        mainSubjectRecylerColumnsItemLayout1.setId(R.id.productRight);
        // The right card has no side margin but a bottom margin of 5, unlike the left card's right
        // margin of 4.
        LinearLayout.LayoutParams mainSubjectRecylerColumnsItemLayoutLayoutParams1 = new LinearLayout.LayoutParams(viewUtils.convertPx750(373), -2);
        mainSubjectRecylerColumnsItemLayoutLayoutParams1.setMargins(0, 0, 0, viewUtils.convertPx750(5));
        mainSubjectRecylerColumnsItemLayout1.setLayoutParams(mainSubjectRecylerColumnsItemLayoutLayoutParams1);
        mainSubjectRecylerColumnsItemLayout1.setOrientation(LinearLayout.VERTICAL);
        mainSubjectRecylerColumnsItemLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
        mainSubjectRecylerColumnsItemLayout1.setBackgroundDrawable(absImageViewBoader);
        // Starting GONE, the right card takes no space, so the row lays out as the left card alone
        // until a caller shows it through productRight.
        mainSubjectRecylerColumnsItemLayout1.setVisibility(ImageView.GONE);

        /******************************
         * imageLayout
         ******************************/
        FrameLayout mainSubjectRecylerColumnsItemImageLayout1 = new FrameLayout(context);
        // This frame is the same 336 high as the left card's, but no colour is set over the card
        // afterwards, so the right card keeps the shared drawable as its background.
        mainSubjectRecylerColumnsItemImageLayout1.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height_image + margin_bottom));

        /******************************
         * imageLayoutimage
         ******************************/
        RoundedImageView mainSubjectRecylerColumnsItemImageLayoutImage1 = new RoundedImageView(context);
        mainSubjectRecylerColumnsItemImageLayoutImage1.setId(R.id.productRightImg);
        FrameLayout.LayoutParams mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams1 = new FrameLayout.LayoutParams(height_image, height_image);
        mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams1.setMargins(0, margin_bottom, 0, 0);
        mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        mainSubjectRecylerColumnsItemImageLayoutImage1.setLayoutParams(mainSubjectRecylerColumnsItemImageLayoutImageLayoutParams1);
        mainSubjectRecylerColumnsItemImageLayoutImage1.setCornerRadius(0, viewUtils.convertPx(9));
        mainSubjectRecylerColumnsItemImageLayoutImage1.setCornerRadius(1, viewUtils.convertPx(9));
        mainSubjectRecylerColumnsItemImageLayoutImage1.setScaleType(ImageView.ScaleType.FIT_XY);
        mainSubjectRecylerColumnsItemImageLayout1.addView(mainSubjectRecylerColumnsItemImageLayoutImage1);

        /******************************
         * imageLayoutdelete
         ******************************/
        ImageButton mainSubjectRecylerColumnsItemImageLayoutDelete1 = new ImageButton(context);
        // This is the same overlaid delete button as on the left; it also starts GONE and is found
        // through productRightDeleteBtn.
        mainSubjectRecylerColumnsItemImageLayoutDelete1.setId(R.id.productRightDeleteBtn);
        FrameLayout.LayoutParams mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams1 = new FrameLayout.LayoutParams(-2, -2);
        mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams1.setMargins(viewUtils.convertPx750(24), 0, 0, 0);
        mainSubjectRecylerColumnsItemImageLayoutDelete1.setLayoutParams(mainSubjectRecylerColumnsItemImageLayoutDeleteLayoutParams1);
        mainSubjectRecylerColumnsItemImageLayoutDelete1.setBackgroundColor(viewUtils.getColor(R.color.transparent));
        mainSubjectRecylerColumnsItemImageLayoutDelete1.setImageResource(R.drawable.delete);
        mainSubjectRecylerColumnsItemImageLayoutDelete1.setVisibility(View.GONE);
        mainSubjectRecylerColumnsItemImageLayout1.addView(mainSubjectRecylerColumnsItemImageLayoutDelete1);
        mainSubjectRecylerColumnsItemLayout1.addView(mainSubjectRecylerColumnsItemImageLayout1);

        /******************************
         * imageBottomLayout
         ******************************/
        RelativeLayout mainSubjectRecylerColumnsItemBottomLayout1 = new RelativeLayout(context);
        // Unlike the left side, this bottom area gets LinearLayout params, the type its
        // LinearLayout parent uses; the size is the same 300 by convertPx(145).
        LinearLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutlLayoutParams1 = new LinearLayout.LayoutParams(height_image,
                viewUtils.convertPx(145));
        mainSubjectRecylerColumnsItemBottomLayout1.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutlLayoutParams1);
        mainSubjectRecylerColumnsItemBottomLayout1.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        mainSubjectRecylerColumnsItemBottomLayout1.setPadding(0, margin_bottom, 0, 0);

        TextView mainSubjectRecylerColumnsItemBottomLayoutTitle1 = new TextView(context);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setId(R.id.productRightName);
        // Width -1 fills the bottom area, which is 300 wide with no side padding, so the right
        // title ends up as wide as the left title's explicit 300.
        RelativeLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutTitleLayoutParams1 = new RelativeLayout.LayoutParams(-1,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutTitleLayoutParams1);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setIncludeFontPadding(false);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setLines(1);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setEllipsize(TextUtils.TruncateAt.END);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setTextColor(viewUtils.getColor(R.color.blackText));
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setTextSize(viewUtils.fontSize30);
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setSingleLine();
        mainSubjectRecylerColumnsItemBottomLayoutTitle1.setPadding(0, 0, 0, viewUtils.convertPx750(22));
        viewUtils.AddBold(mainSubjectRecylerColumnsItemBottomLayoutTitle1);
        mainSubjectRecylerColumnsItemBottomLayout1.addView(mainSubjectRecylerColumnsItemBottomLayoutTitle1);

        RecyclerView mainSubjectRecylerColumnsItemBottomLayoutRecyler1 = new RecyclerView(context);
        mainSubjectRecylerColumnsItemBottomLayoutRecyler1.setId(R.id.productRightRecyler);
        RelativeLayout.LayoutParams mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams1 = new RelativeLayout.LayoutParams(-1, -2);
        mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams1.setMargins(0, 0, 0, margin_bottom);
        // The margin and the BELOW rule are set in the reverse order from the left side; both only
        // fill in the params object before setLayoutParams applies it, so the order has no effect.
        mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams1.addRule(RelativeLayout.BELOW, mainSubjectRecylerColumnsItemBottomLayoutTitle1.getId());
        SyLinearLayoutManager careerManager1 = new SyLinearLayoutManager(context);
        careerManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainSubjectRecylerColumnsItemBottomLayoutRecyler1.setLayoutManager(careerManager1);
        mainSubjectRecylerColumnsItemBottomLayoutRecyler1.addItemDecoration(new DividerItemDecoration(context,
                0, viewUtils.convertPx(12)));
        mainSubjectRecylerColumnsItemBottomLayoutRecyler1.setLayoutParams(mainSubjectRecylerColumnsItemBottomLayoutRecylerLayoutParams1);
        mainSubjectRecylerColumnsItemBottomLayout1.addView(mainSubjectRecylerColumnsItemBottomLayoutRecyler1);
        mainSubjectRecylerColumnsItemLayout1.addView(mainSubjectRecylerColumnsItemBottomLayout1);
        rootWrapLayout.addView(mainSubjectRecylerColumnsItemLayout1);

        return rootWrapLayout;
    }
}
