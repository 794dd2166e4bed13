/*
 * Builds, entirely in code, one list row holding two product cards side by side, each a
 * fixed-width vertical card with a picture area on top and a text panel below. Both cards, their
 * images, delete buttons, names, points values and quantities get ids from R.id, and the left and
 * right cards use separate id sets so one row can show two different products. Only the fixed
 * labels get text here; the image, name, value and quantity views start empty. The right card and
 * both delete buttons start hidden, so a fresh row shows a single card until its views are changed
 * through those ids.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds no state; its only member is the static builder below.
 */
public class LayoutIntegralShopItemView {

    /**
     * Nothing is cached, so each call creates a fresh view tree and a fresh background drawable.
     * Children are added in the order built, which fixes their draw order inside each FrameLayout:
     * the image first, then the delete button drawn on top of it.
     */
    public static View buildView(Context context) {

        final ViewUtils viewUtils = new ViewUtils(context);

        LinearLayout rootLayout = new LinearLayout(context);
        // AbsListView.LayoutParams is the params type a ListView or GridView parent uses for its
        // rows; MATCH_PARENT width with WRAP_CONTENT height lets the row take its height from the
        // cards.
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        // All sizes pass through convertPx with the same input scale. Horizontally the row adds up
        // to 640 of those units: left card 26 + 281 + 13, right card 13 + 281 + 26. The outer
        // edges get marginH, and the gap between the cards is 13 + 13 = 26, equal to each outer
        // margin.
        int margin = viewUtils.convertPx(13);
        int marginH = viewUtils.convertPx(26);
        int paddingH = viewUtils.convertPx(17);
        int paddingV = viewUtils.convertPx(13);

        // One drawable gives both cards their white background with 9-unit rounded corners.
        // Because both cards hold the same instance, changing its colour or radius later changes
        // both cards at once.
        GradientDrawable itemBorder = new GradientDrawable();
        itemBorder.setCornerRadius(viewUtils.convertPx(9));
        itemBorder.setColor(viewUtils.getColor(R.color.white));

        // left item
        {
            LinearLayout leftItemLayout = new LinearLayout(context);
            // This id and the right card's id let the two halves be shown, hidden or clicked
            // separately.
            leftItemLayout.setId(R.id.integralProductLeft);
            LinearLayout.LayoutParams leftItemLayoutParams = new LinearLayout.LayoutParams(
                    viewUtils.convertPx(281), ViewGroup.LayoutParams.WRAP_CONTENT);
            // marginH goes on the outer left edge and the smaller margin faces the neighbouring
            // card; the right card mirrors this.
            leftItemLayoutParams.setMargins(marginH, margin, margin, margin);
            leftItemLayout.setLayoutParams(leftItemLayoutParams);
            leftItemLayout.setOrientation(LinearLayout.VERTICAL);
            leftItemLayout.setBackgroundDrawable(itemBorder);

            // left product layout
            {
                // The FrameLayout stacks its children, so the delete button overlaps the picture;
                // its 225-unit height matches the image.
                FrameLayout leftProductLayout = new FrameLayout(context);
                FrameLayout.LayoutParams leftProductLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        viewUtils.convertPx(225));
                leftProductLayout.setLayoutParams(leftProductLayoutParams);

                // left product image
                {
                    RoundedImageView leftProductImg = new RoundedImageView(context);
                    leftProductImg.setId(R.id.integralProductLeftImg);
                    LinearLayout.LayoutParams leftProductImgParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            viewUtils.convertPx(225));
                    leftProductImg.setLayoutParams(leftProductImgParams);
                    // Rounds only the top-left and top-right corners (indices 0 and 1 in
                    // RoundedImageView's corner order) by the same 9 units as the card background,
                    // so the picture follows the card's rounded top while its bottom edge meets
                    // the text panel squarely.
                    leftProductImg.setCornerRadius(0, viewUtils.convertPx(9));
                    leftProductImg.setCornerRadius(1, viewUtils.convertPx(9));
                    // FIT_XY stretches the picture to the full width and 225-unit height without
                    // keeping its aspect ratio, so every card's image area has the same size
                    // whatever picture is loaded.
                    leftProductImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    leftProductLayout.addView(leftProductImg);
                }

                // left delete button
                {
                    ImageButton leftProductDeleteBtn = new ImageButton(context);
                    leftProductDeleteBtn.setId(R.id.integralProductLeftDeleteBtn);
                    LinearLayout.LayoutParams leftProductImgParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    leftProductDeleteBtn.setLayoutParams(leftProductImgParams);
                    leftProductDeleteBtn.setImageResource(R.drawable.delete);
                    // Starts GONE, so it takes no space and receives no clicks until it is made
                    // visible through its id.
                    leftProductDeleteBtn.setVisibility(View.GONE);
                    // Added after the image, so it is drawn above it.
                    leftProductLayout.addView(leftProductDeleteBtn);
                }

                leftItemLayout.addView(leftProductLayout);
            }

            // left bottom layout
            {
                RelativeLayout leftBottomLayout = new RelativeLayout(context);
                LinearLayout.LayoutParams leftBottomLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(120));
                leftBottomLayout.setLayoutParams(leftBottomLayoutParams);
                // With 13 units of padding at top and bottom, 94 of the 120 units remain for the
                // name at the top and the price row pinned to the bottom.
                leftBottomLayout.setPadding(paddingH, paddingV, paddingH, paddingV);

                TextView leftProductName = new TextView(context);
                leftProductName.setId(R.id.integralProductLeftName);
                RelativeLayout.LayoutParams leftProductNameParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftProductName.setLayoutParams(leftProductNameParams);
                // Dropping font padding lets the text's top and bottom line up with the panel's
                // padding edges.
                leftProductName.setIncludeFontPadding(false);
                // Exactly two lines of height are reserved, so a short name still takes two lines
                // and a longer one is cut with an ellipsis at the end; cards in a row therefore
                // keep the same layout.
                leftProductName.setLines(2);
                leftProductName.setEllipsize(TextUtils.TruncateAt.END);
                leftProductName.setTextColor(viewUtils.getColor(R.color.blackText));
                leftProductName.setTextSize(viewUtils.fontSize28);
                leftBottomLayout.addView(leftProductName);

                TextView leftProductIntegral = new TextView(context);
                leftProductIntegral.setId(R.id.integralProductLeftIntegral);
                RelativeLayout.LayoutParams leftProductIntegralParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pinned to the panel's bottom-left corner. The label beside it finds this view
                // through its id, so removing or sharing that id breaks the label's placement.
                leftProductIntegralParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                leftProductIntegralParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                leftProductIntegral.setLayoutParams(leftProductIntegralParams);
                leftProductIntegral.setGravity(Gravity.CENTER_VERTICAL);
                leftProductIntegral.setIncludeFontPadding(false);
                leftProductIntegral.setTextColor(viewUtils.getColor(R.color.accentText));
                leftProductIntegral.setTextSize(viewUtils.fontSize32);
                leftBottomLayout.addView(leftProductIntegral);

                // Has no id because no rule here refers to it; it only shows the fixed label from
                // R.string.integralProductIntegral.
                TextView leftProductIntegralText = new TextView(context);
                RelativeLayout.LayoutParams leftProductIntegralTextParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // RIGHT_OF the value plus ALIGN_PARENT_BOTTOM puts value and label on one bottom
                // line at the left, with the label starting 4 units after the value because of its
                // left padding.
                leftProductIntegralTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.integralProductLeftIntegral);
                leftProductIntegralTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                leftProductIntegralText.setLayoutParams(leftProductIntegralTextParams);
                leftProductIntegralText.setPadding(viewUtils.convertPx(4), 0, 0, 0);
                leftProductIntegralText.setGravity(Gravity.CENTER_VERTICAL);
                leftProductIntegralText.setIncludeFontPadding(false);
                leftProductIntegralText.setText(R.string.integralProductIntegral);
                leftProductIntegralText.setTextColor(viewUtils.getColor(R.color.grayText));
                leftProductIntegralText.setTextSize(viewUtils.fontSize24);
                leftBottomLayout.addView(leftProductIntegralText);

                TextView leftProductQuantityText = new TextView(context);
                leftProductQuantityText.setId(R.id.integralProductLeftQuantityText);
                RelativeLayout.LayoutParams leftProductQuantityTextParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The quantity label is anchored to the bottom-right corner, and the quantity
                // number is placed LEFT_OF it, so the pair grows leftward from the right padding
                // edge as the number gets longer.
                leftProductQuantityTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                leftProductQuantityTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                leftProductQuantityText.setLayoutParams(leftProductQuantityTextParams);
                leftProductQuantityText.setPadding(viewUtils.convertPx(4), 0, 0, 0);
                leftProductQuantityText.setIncludeFontPadding(false);
                leftProductQuantityText.setText(R.string.integralProductQuantity);
                leftProductQuantityText.setTextColor(viewUtils.getColor(R.color.grayText));
                leftProductQuantityText.setTextSize(viewUtils.fontSize24);
                leftBottomLayout.addView(leftProductQuantityText);

                TextView leftProductQuantity = new TextView(context);
                leftProductQuantity.setId(R.id.integralProductLeftQuantity);
                RelativeLayout.LayoutParams leftProductQuantityParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftProductQuantityParams.addRule(RelativeLayout.LEFT_OF, R.id.integralProductLeftQuantityText);
                leftProductQuantityParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                leftProductQuantity.setLayoutParams(leftProductQuantityParams);
                leftProductQuantity.setIncludeFontPadding(false);
                leftProductQuantity.setTextColor(viewUtils.getColor(R.color.accentText));
                leftProductQuantity.setTextSize(viewUtils.fontSize32);
                leftBottomLayout.addView(leftProductQuantity);

                leftItemLayout.addView(leftBottomLayout);
            }

            rootLayout.addView(leftItemLayout);
        }

        // right item
        {
            // Mirrors the left card with its own ids, so every relative rule below points at views
            // inside this card's own panel.
            LinearLayout rightItemLayout = new LinearLayout(context);
            rightItemLayout.setId(R.id.integralProductRight);
            LinearLayout.LayoutParams rightItemLayoutParams = new LinearLayout.LayoutParams(
                    viewUtils.convertPx(281), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Mirrored margins: the smaller margin faces the left card and marginH sits on the
            // outer right edge.
            rightItemLayoutParams.setMargins(margin, margin, marginH, margin);
            rightItemLayout.setLayoutParams(rightItemLayoutParams);
            rightItemLayout.setOrientation(LinearLayout.VERTICAL);
            rightItemLayout.setBackgroundDrawable(itemBorder);
            // Starts GONE, so a fresh row shows only the left card and reserves no space for this
            // one.
            rightItemLayout.setVisibility(View.GONE);

            // right product layout
            {
                FrameLayout rightProductLayout = new FrameLayout(context);
                FrameLayout.LayoutParams rightProductLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        viewUtils.convertPx(225));
                rightProductLayout.setLayoutParams(rightProductLayoutParams);

                // right product image
                {
                    RoundedImageView rightProductImg = new RoundedImageView(context);
                    rightProductImg.setId(R.id.integralProductRightImg);
                    LinearLayout.LayoutParams rightProductImgParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            viewUtils.convertPx(225));
                    rightProductImg.setLayoutParams(rightProductImgParams);
                    rightProductImg.setCornerRadius(0, viewUtils.convertPx(9));
                    rightProductImg.setCornerRadius(1, viewUtils.convertPx(9));
                    rightProductImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    rightProductLayout.addView(rightProductImg);
                }

                // right delete button
                {
                    ImageButton rightProductDeleteBtn = new ImageButton(context);
                    rightProductDeleteBtn.setId(R.id.integralProductRightDeleteBtn);
                    LinearLayout.LayoutParams rightProductImgParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rightProductDeleteBtn.setLayoutParams(rightProductImgParams);
                    rightProductDeleteBtn.setImageResource(R.drawable.delete);
                    rightProductDeleteBtn.setVisibility(View.GONE);
                    rightProductLayout.addView(rightProductDeleteBtn);
                }

                rightItemLayout.addView(rightProductLayout);
            }

            // right bottom layout
            {
                RelativeLayout rightBottomLayout = new RelativeLayout(context);
                LinearLayout.LayoutParams rightBottomLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(120));
                rightBottomLayout.setLayoutParams(rightBottomLayoutParams);
                rightBottomLayout.setPadding(paddingH, paddingV, paddingH, paddingV);

                TextView rightProductName = new TextView(context);
                rightProductName.setId(R.id.integralProductRightName);
                RelativeLayout.LayoutParams rightProductNameParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightProductName.setLayoutParams(rightProductNameParams);
                rightProductName.setIncludeFontPadding(false);
                rightProductName.setLines(2);
                rightProductName.setEllipsize(TextUtils.TruncateAt.END);
                rightProductName.setTextColor(viewUtils.getColor(R.color.blackText));
                rightProductName.setTextSize(viewUtils.fontSize28);
                rightBottomLayout.addView(rightProductName);

                TextView rightProductIntegral = new TextView(context);
                rightProductIntegral.setId(R.id.integralProductRightIntegral);
                RelativeLayout.LayoutParams rightProductIntegralParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightProductIntegralParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rightProductIntegralParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rightProductIntegral.setLayoutParams(rightProductIntegralParams);
                rightProductIntegral.setGravity(Gravity.CENTER_VERTICAL);
                rightProductIntegral.setIncludeFontPadding(false);
                rightProductIntegral.setTextColor(viewUtils.getColor(R.color.accentText));
                rightProductIntegral.setTextSize(viewUtils.fontSize32);
                rightBottomLayout.addView(rightProductIntegral);

                TextView rightProductIntegralText = new TextView(context);
                RelativeLayout.LayoutParams rightProductIntegralTextParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightProductIntegralTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.integralProductRightIntegral);
                rightProductIntegralTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rightProductIntegralText.setLayoutParams(rightProductIntegralTextParams);
                rightProductIntegralText.setPadding(viewUtils.convertPx(4), 0, 0, 0);
                rightProductIntegralText.setGravity(Gravity.CENTER_VERTICAL);
                rightProductIntegralText.setIncludeFontPadding(false);
                rightProductIntegralText.setText(R.string.integralProductIntegral);
                rightProductIntegralText.setTextColor(viewUtils.getColor(R.color.grayText));
                rightProductIntegralText.setTextSize(viewUtils.fontSize24);
                rightBottomLayout.addView(rightProductIntegralText);

                TextView rightProductQuantityText = new TextView(context);
                rightProductQuantityText.setId(R.id.integralProductRightQuantityText);
                RelativeLayout.LayoutParams rightProductQuantityTextParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightProductQuantityTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightProductQuantityTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rightProductQuantityText.setLayoutParams(rightProductQuantityTextParams);
                rightProductQuantityText.setPadding(viewUtils.convertPx(4), 0, 0, 0);
                rightProductQuantityText.setIncludeFontPadding(false);
                rightProductQuantityText.setText(R.string.integralProductQuantity);
                rightProductQuantityText.setTextColor(viewUtils.getColor(R.color.grayText));
                rightProductQuantityText.setTextSize(viewUtils.fontSize24);
                rightBottomLayout.addView(rightProductQuantityText);

                TextView rightProductQuantity = new TextView(context);
                rightProductQuantity.setId(R.id.integralProductRightQuantity);
                RelativeLayout.LayoutParams rightProductQuantityParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightProductQuantityParams.addRule(RelativeLayout.LEFT_OF, R.id.integralProductRightQuantityText);
                rightProductQuantityParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rightProductQuantity.setLayoutParams(rightProductQuantityParams);
                rightProductQuantity.setIncludeFontPadding(false);
                rightProductQuantity.setTextColor(viewUtils.getColor(R.color.accentText));
                rightProductQuantity.setTextSize(viewUtils.fontSize32);
                rightBottomLayout.addView(rightProductQuantity);

                rightItemLayout.addView(rightBottomLayout);
            }

            rootLayout.addView(rightItemLayout);
        }

        // Returned without a parent; the AbsListView params set above take effect only once it is
        // placed in a list.
        return rootLayout;
    }
}
