/*
 * Builds one row view for a product list: a product image on top, a thin divider, a fixed-height
 * info band with the product name, a second text line and a favorite badge holding an icon and a
 * count, then a bottom divider. The root carries AbsListView params, so it is meant to be returned
 * from an adapter into a list-type parent. No data is set here; the caller finds the image, name,
 * subject text, favorite area and favorite count through their R.id values and fills them for each
 * item. Placement depends on RelativeLayout rules that point at those ids.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.RatioImageView;

public class LayoutHomeItemView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        // These three text and padding sizes are scaled once with convertPx750 and reused below,
        // while the other sizes use convertPx.
        final int convert24 = viewUtils.convertPx750(24);
        final int convert30 = viewUtils.convertPx750(30);
        final int convert34 = viewUtils.convertPx750(34);


        RelativeLayout rootLayout = new RelativeLayout(context);
        AbsListView.LayoutParams rootLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT
                , AbsListView.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(viewUtils.getColor(R.color.white));


        // The image spans the row width with adjustViewBounds on, and 1.0f is passed to
        // RatioImageView as its ratio; its id is the anchor for the views placed BELOW it.
        RatioImageView productImg = new RatioImageView(context);
        productImg.setId(R.id.mainProductImg);
        RelativeLayout.LayoutParams productImgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        productImg.setLayoutParams(productImgParams);
        productImg.setAdjustViewBounds(true);
        productImg.setBackgroundColor(viewUtils.getColor(R.color.white));
        productImg.setRatio(1.0f);
        rootLayout.addView(productImg);

        View grayLine1 = new View(context);
        RelativeLayout.LayoutParams grayLine1Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(1)
        );
        grayLine1Params.addRule(RelativeLayout.BELOW, R.id.mainProductImg);
        grayLine1Params.addRule(RelativeLayout.ABOVE, R.id.mainProductName);
        grayLine1.setLayoutParams(grayLine1Params);
        grayLine1.setBackgroundResource(R.color.dividerColor);
        rootLayout.addView(grayLine1);


        // The info band has a fixed 124-unit height and sits under the image; the 24-unit padding
        // covers only the left, top and right, so children aligned to its bottom reach the band's
        // bottom edge.
        RelativeLayout contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(124)
        );
        contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.mainProductImg);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setPadding(convert24, convert24, convert24, 0);


        TextView productName = new TextView(context);
        productName.setId(R.id.mainProductName);
        RelativeLayout.LayoutParams productNameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        productName.setLayoutParams(productNameParams);
        // The name stays on one line and long names end in an ellipsis, so its height stays at one
        // text line and the views below it keep their place.
        productName.setSingleLine(true);
        productName.setEllipsize(TextUtils.TruncateAt.END);
        // Dropping font padding makes the text height match the glyphs, so spacing inside the
        // fixed band comes from the padding values alone.
        productName.setIncludeFontPadding(false);
        productName.setPadding(0, 0, 0, 0);
        productName.setTextColor(viewUtils.getColor(R.color.blackText));
        productName.setTextSize(viewUtils.px2sp(convert34));
        contentLayout.addView(productName);


        TextView subjectName = new TextView(context);
        subjectName.setId(R.id.mainProductSubjectName);
        // A MATCH_PARENT height, together with BELOW the name and ALIGN_PARENT_BOTTOM, makes this
        // text fill the space between the name and the band's bottom; CENTER gravity then centers
        // the text vertically in that space.
        RelativeLayout.LayoutParams subjectLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.MATCH_PARENT
        );
        subjectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        subjectLayoutParams.addRule(RelativeLayout.BELOW, R.id.mainProductName);
        subjectName.setLayoutParams(subjectLayoutParams);
        subjectName.setGravity(Gravity.CENTER);
        subjectName.setIncludeFontPadding(false);
        subjectName.setTextColor(viewUtils.getColor(R.color.accentText));
        subjectName.setTextSize(viewUtils.px2sp(convert30));
        contentLayout.addView(subjectName);


        LinearLayout favoriteAreaLayout = new LinearLayout(context);
        favoriteAreaLayout.setId(R.id.mainProductFavoriteArea);
        // The badge is 150 by 60 units, pinned to the band's bottom-right corner, and lifted 10
        // units by its bottom margin.
        RelativeLayout.LayoutParams favoriteAreaLayoutParams = new RelativeLayout.LayoutParams(
                viewUtils.convertPx(150)
                , viewUtils.convertPx(60)
        );
        favoriteAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        favoriteAreaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        favoriteAreaLayoutParams.setMargins(0, 0, 0, viewUtils.convertPx(10));
        favoriteAreaLayout.setLayoutParams(favoriteAreaLayoutParams);
        favoriteAreaLayout.setOrientation(LinearLayout.HORIZONTAL);
        favoriteAreaLayout.setBackgroundResource(R.drawable.nolike_btn);
        favoriteAreaLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The 30-unit left padding places the 36-unit icon inside the badge; the count text
        // follows it with its own 20-unit left padding.
        favoriteAreaLayout.setPadding(viewUtils.convertPx(30), 0, 0, 0);


        ImageView favoriteImg = new ImageView(context);
        RelativeLayout.LayoutParams favoriteImgParams = new RelativeLayout.LayoutParams(
                viewUtils.convertPx(36)
                , viewUtils.convertPx(36)
        );
        favoriteImg.setLayoutParams(favoriteImgParams);
        favoriteImg.setImageResource(R.drawable.likeicon);
        favoriteAreaLayout.addView(favoriteImg);


        TextView favorite = new TextView(context);
        favorite.setId(R.id.mainProductFavorite);
        RelativeLayout.LayoutParams favoriteLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );
        favorite.setLayoutParams(favoriteLayoutParams);
        favorite.setGravity(Gravity.CENTER);
        favorite.setIncludeFontPadding(false);
        favorite.setTextColor(viewUtils.getColor(R.color.white));
        favorite.setTextSize(viewUtils.px2sp(convert30));
        favorite.setPadding(viewUtils.convertPx(20), 0, 0, 0);
        favoriteAreaLayout.addView(favorite);


        contentLayout.addView(favoriteAreaLayout);


        rootLayout.addView(contentLayout);


        // The bottom divider is added last, so the RelativeLayout draws it over anything else that
        // reaches the row's bottom edge.
        View grayLine = new View(context);
        RelativeLayout.LayoutParams grayLineParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , viewUtils.convertPx(1)
        );
        grayLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        grayLine.setLayoutParams(grayLineParams);
        grayLine.setBackgroundResource(R.color.dividerColor);
        rootLayout.addView(grayLine);


        return rootLayout;
    }
}
