/*
 * Builds the product detail screen in code and provides a helper that fills part of it from detail
 * data. buildView returns a full-screen RelativeLayout with an inflated app bar at the top, a
 * fixed-height action bar pinned to the bottom, and a scrolling column between them. That column
 * holds hidden video and photo slots, the name, price and description, an empty container for
 * mixed image and text blocks, and a horizontal RecyclerView. Views that callers fill carry IDs,
 * and addImgOrTextView appends one image or text view per Detail item to a LinearLayout it is
 * given.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.bean.NewProductDetailResultItem;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

import java.util.List;

public class LayoutNewProductDetailView {

    public static View buildView(Context context) {
        ViewUtils viewUtils=new ViewUtils(context);

        // Sizes used more than once are converted a single time and reused; the sizes used only
        // once are converted inline where they are applied.
        int convertPx1 = viewUtils.convertPx750(1);
        viewUtils.convertPx750(10);
        int convertPx12 = viewUtils.convertPx750(12);
        int convertPx15 = viewUtils.convertPx750(15);
        viewUtils.convertPx750(24);
        int convertPx30 = viewUtils.convertPx750(30);
        int convertPx32 = viewUtils.convertPx750(32);
        int convertPx34 = viewUtils.convertPx750(34);
        int convertPx36 = viewUtils.convertPx750(36);
        int convertPx48 = viewUtils.convertPx750(48);
        int convertPx360 = viewUtils.convertPx(360);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams relativeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundResource(R.color.colorPrimaryDark);

        // Inflating with a null root drops any layout params from the XML root, so the addView
        // call below supplies MATCH_PARENT by WRAP_CONTENT for the app bar.
        View appBarView = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
        // The inflated root is given the layoutHeader ID so the scroll area's BELOW rule can refer
        // to it.
        appBarView.setId(R.id.layoutHeader);

        relativeLayout.addView(appBarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        CustomerScrollView newProductDetailContent = new CustomerScrollView(context);
        newProductDetailContent.setId(R.id.newProductDetailContent);
        RelativeLayout.LayoutParams newProductDetailContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom bar is added to relativeLayout later, but RelativeLayout resolves ABOVE and
        // BELOW by sibling ID at measure time, so this rule still works. With both rules, the
        // MATCH_PARENT height is limited to the space between the header and the bottom bar.
        newProductDetailContentParams.addRule(RelativeLayout.ABOVE, R.id.newProductDetailBottomBtnLayout);
        newProductDetailContentParams.addRule(RelativeLayout.BELOW,R.id.layoutHeader);
        newProductDetailContent.setLayoutParams(newProductDetailContentParams);
        newProductDetailContent.setBackgroundResource(R.color.white);
        // FOCUS_AFTER_DESCENDANTS here and on the inner layouts lets children such as the video
        // player take focus before the container does.
        newProductDetailContent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);


        LinearLayout newProductDetailDesLayout = new LinearLayout(context);
        // The column gets FrameLayout params while it sits inside newProductDetailContent; it is
        // as wide as its parent and as tall as its content, so anything longer than the screen
        // must scroll.
        FrameLayout.LayoutParams  newProductDetailDesLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newProductDetailDesLayout.setLayoutParams(newProductDetailDesLayoutParams);
        newProductDetailDesLayout.setOrientation(LinearLayout.VERTICAL);
        newProductDetailDesLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);


            LinearLayout newProductDetailVideoLayout = new LinearLayout(context);
            newProductDetailVideoLayout.setId(R.id.newProductDetailVideoLayout);
            LinearLayout.LayoutParams  newProductDetailVideoLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            newProductDetailVideoLayout.setLayoutParams(newProductDetailVideoLayoutParams);
            // The video and photo slots both start GONE, so they take no space until something
            // makes them visible by their IDs.
            newProductDetailVideoLayout.setVisibility(View.GONE);
            newProductDetailVideoLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            View viewPlayer = LayoutInflater.from(context).inflate(R.layout.giraffe_player, null);

            // The player layout is also inflated with no root, so its width and height come from
            // this addView call: full width, with the same convertPx(360) height as the photo
            // slider below.
            newProductDetailVideoLayout.addView(viewPlayer, ViewGroup.LayoutParams.MATCH_PARENT, convertPx360);

            newProductDetailDesLayout.addView(newProductDetailVideoLayout);


            SliderLayout newProductDetailPhotoLayout = new SliderLayout(context);
            newProductDetailPhotoLayout.setId(R.id.newProductDetailPhotoLayout);
            LinearLayout.LayoutParams  newProductDetailPhotoLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertPx360);
            newProductDetailPhotoLayout.setLayoutParams(newProductDetailPhotoLayoutParams);
            newProductDetailPhotoLayout.setVisibility(View.GONE);

            newProductDetailDesLayout.addView(newProductDetailPhotoLayout);


            LinearLayout newProductDetailLayout = new LinearLayout(context);
            LinearLayout.LayoutParams  newProductDetailLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            newProductDetailLayout.setLayoutParams(newProductDetailLayoutParams);
            newProductDetailLayout.setOrientation(LinearLayout.VERTICAL);
            // The side padding convertPx36 applies to every text block, divider and list in this
            // inner column, while the media slots above it span the full width.
            newProductDetailLayout.setPadding(convertPx36,convertPx15,convertPx36,0);


                TextView newProductDetailName = new TextView(context);
                newProductDetailName.setId(R.id.newProductDetailName);
                newProductDetailName.setPadding(0,convertPx15,0,convertPx15);
                newProductDetailName.setTextColor(viewUtils.getColor(R.color.blackText));
                // As with every text size in this file, the converted pixel size goes through
                // px2sp because setTextSize reads sp.
                newProductDetailName.setTextSize(viewUtils.px2sp(convertPx34));

                // This addView overload creates LinearLayout params from the width and height it
                // is given, so the name and price need no separate params object.
                newProductDetailLayout.addView(newProductDetailName,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                TextView newProductDetailPrice = new TextView(context);
                newProductDetailPrice.setId(R.id.newProductDetailPrice);
                newProductDetailPrice.setPadding(0,convertPx15,0,convertPx30);
                newProductDetailPrice.setTextColor(viewUtils.getColor(R.color.accentText));
                newProductDetailPrice.setTextSize(viewUtils.px2sp(convertPx36));
                newProductDetailLayout.addView(newProductDetailPrice,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                View priceDividerView = new View(context);
                priceDividerView.setBackgroundResource(R.color.accentBg);

                // A full-width divider convertPx1 thick separates the price from the description
                // row.
                newProductDetailLayout.addView(priceDividerView,ViewGroup.LayoutParams.MATCH_PARENT,convertPx1);


                LinearLayout newProductDetailDes2Layout = new LinearLayout(context);
                newProductDetailDes2Layout.setPadding(0, convertPx30, 0, convertPx30);
                newProductDetailDes2Layout.setOrientation(LinearLayout.HORIZONTAL);


                    View descLineView = new View(context);
                    descLineView.setBackgroundResource(R.color.accentBg);
                    // A thin accent bar convertPx750(5) wide sits left of the description; its
                    // MATCH_PARENT height makes it stretch to the height of the row, which the
                    // description text sets.
                    newProductDetailDes2Layout .addView(descLineView,viewUtils.convertPx750(5),ViewGroup.LayoutParams.MATCH_PARENT);


                    TextView newProductDetailDes = new TextView(context);
                    newProductDetailDes.setId(R.id.newProductDetailDesc);
                    // The left padding keeps the description text clear of the accent bar.
                    newProductDetailDes.setPadding(viewUtils.convertPx750(20),0,0,0);
                    newProductDetailDes.setTextColor(viewUtils.getColor(R.color.grayText1));
                    newProductDetailDes.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(26)));
                    newProductDetailDes2Layout .addView(newProductDetailDes,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                newProductDetailLayout.addView(newProductDetailDes2Layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                View descDividerView = new View(context);
                descDividerView.setBackgroundResource(R.color.accentBg);

                newProductDetailLayout.addView(descDividerView,ViewGroup.LayoutParams.MATCH_PARENT,convertPx1);


                LinearLayout newProductDetailImgAndTextLayout = new LinearLayout(context);
                // This column is added empty; its ID lets code find it and fill it, for example
                // with the views addImgOrTextView builds.
                newProductDetailImgAndTextLayout.setId(R.id.newProductDetailImgAndTextLayout);
                newProductDetailImgAndTextLayout.setOrientation(LinearLayout.VERTICAL);

                newProductDetailLayout.addView(newProductDetailImgAndTextLayout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                LinearLayout newProductDetailTextLayout = new LinearLayout(context);
                // The row has a fixed convertPx750(160) height with convertPx48 padding at top and
                // bottom, so the RecyclerView inside gets what is left of that height.
                LinearLayout.LayoutParams  newProductDetailTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(160));
                newProductDetailTextLayout.setLayoutParams(newProductDetailTextLayoutParams);
                newProductDetailTextLayout.setPadding(0,convertPx48,0,convertPx48);
                newProductDetailTextLayout.setOrientation(LinearLayout.HORIZONTAL);


                    RecyclerView newProductDetailRecycler = new RecyclerView(context);
                    newProductDetailRecycler.setId(R.id.newProductDetailRecycler);
                    LinearLayout.LayoutParams newProductDetailRecyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    newProductDetailRecycler.setLayoutParams(newProductDetailRecyclerParams);
                    // A StaggeredGridLayoutManager with a span count of 1 in HORIZONTAL
                    // orientation lays the items out in one row that scrolls sideways.
                    newProductDetailRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    newProductDetailRecycler.addItemDecoration(new DividerItemDecoration(context, 0, viewUtils.convertPx(10)));
                    newProductDetailTextLayout.addView(newProductDetailRecycler);

                newProductDetailLayout.addView(newProductDetailTextLayout);


            newProductDetailDesLayout.addView(newProductDetailLayout);

        newProductDetailContent.addView(newProductDetailDesLayout);

        relativeLayout.addView(newProductDetailContent);


        LinearLayout newProductDetailBottomBtnLayout = new LinearLayout(context);
        newProductDetailBottomBtnLayout.setId(R.id.newProductDetailBottomBtnLayout);
        // The bar is convertPx750(98) tall and pinned to the parent's bottom; the scroll area's
        // ABOVE rule keeps the content from running under it.
        RelativeLayout.LayoutParams  newProductDetailBottomBtnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,viewUtils.convertPx750(98));
        newProductDetailBottomBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        newProductDetailBottomBtnLayout.setLayoutParams(newProductDetailBottomBtnLayoutParams);
        newProductDetailBottomBtnLayout.setPadding(convertPx30,0,0,0);
        newProductDetailBottomBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        // CENTER_VERTICAL gravity centers the shorter buy button and the icon-and-count labels
        // inside the bar's height.
        newProductDetailBottomBtnLayout.setGravity(Gravity.CENTER_VERTICAL);
        newProductDetailBottomBtnLayout.setVisibility(View.VISIBLE);


            GradientDrawable colorDrawable = new GradientDrawable();
            colorDrawable.setColor(viewUtils.getColor(R.color.dividerColor));

            GradientDrawable whiteDrawable = new GradientDrawable();
            whiteDrawable.setColor(viewUtils.getColor(R.color.white));
            // 顶部1px分割线：白色图层相对底色图层向下偏移1px
            Drawable[] arrayDrawable = new Drawable[2];
            arrayDrawable[0] = colorDrawable;
            arrayDrawable[1] = whiteDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
            // Layer index 1 is the white drawable, so the inset moves it and leaves the
            // dividerColor layer showing only in the top strip.
            layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1),0, 0);

            newProductDetailBottomBtnLayout .setBackgroundDrawable(layerDrawable);


                TextView newProductDetailBottomBtnFavorite = new TextView(context);
                newProductDetailBottomBtnFavorite.setId(R.id.newProductDetailBottomBtnFavorite);
                // Width 0 with weights 5, 5 and 14 splits the space left after padding and margins
                // across the three children. For example, with 240 px free, favorite and comment
                // each get 50 px and the buy button 140 px.
                LinearLayout.LayoutParams  newProductDetailBottomBtnFavoriteParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,5);
                newProductDetailBottomBtnFavorite.setLayoutParams(newProductDetailBottomBtnFavoriteParams);
                newProductDetailBottomBtnFavorite.setPadding(0, 0, 0, 0);
                newProductDetailBottomBtnFavorite.setGravity(Gravity.CENTER_VERTICAL);
                // Shows a count of "0" until the text is set from data.
                newProductDetailBottomBtnFavorite.setText("0");
                newProductDetailBottomBtnFavorite.setTextColor(viewUtils.getColor(R.color.blackText));
                newProductDetailBottomBtnFavorite.setTextSize(viewUtils.px2sp(convertPx32));
                Drawable drawableFavorite = viewUtils.getDrawable(R.drawable.favorite_nor);
                // setCompoundDrawables draws with the bounds the drawable already has, so the icon
                // must be sized first; without setBounds it would have zero bounds and would not
                // appear.
                drawableFavorite.setBounds(0, 0, convertPx48, convertPx48);
                newProductDetailBottomBtnFavorite.setCompoundDrawables(drawableFavorite, null, null, null);
                // The padding sets the gap between the icon and the count text.
                newProductDetailBottomBtnFavorite.setCompoundDrawablePadding(convertPx12);

                newProductDetailBottomBtnLayout.addView(newProductDetailBottomBtnFavorite);


                TextView newProductDetailBottomBtnComment = new TextView(context);
                newProductDetailBottomBtnComment.setId(R.id.newProductDetailBottomBtnComment);
                LinearLayout.LayoutParams  newProductDetailBottomBtnCommentParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,5);
                newProductDetailBottomBtnComment.setLayoutParams(newProductDetailBottomBtnCommentParams);
                newProductDetailBottomBtnComment.setPadding(0, 0, 0, 0);
                newProductDetailBottomBtnComment.setGravity(Gravity.CENTER_VERTICAL);
                newProductDetailBottomBtnComment.setText("0");
                newProductDetailBottomBtnComment.setTextColor(viewUtils.getColor(R.color.blackText));
                newProductDetailBottomBtnComment.setTextSize(viewUtils.px2sp(convertPx32));
                Drawable drawableComment = viewUtils.getDrawable(R.drawable.comment);
                drawableComment.setBounds(0, 0, convertPx48, convertPx48);
                newProductDetailBottomBtnComment.setCompoundDrawables(drawableComment, null, null, null);
                newProductDetailBottomBtnComment.setCompoundDrawablePadding(convertPx12);

                newProductDetailBottomBtnLayout.addView(newProductDetailBottomBtnComment);

                Button newProductDetailBottomBtnBuy = new Button(context);
                newProductDetailBottomBtnBuy.setId(R.id.newProductDetailBottomBtnBuy);
                // The button is convertPx750(68) tall, less than the bar's height, and its weight
                // of 14 makes it the widest of the three items.
                LinearLayout.LayoutParams  newProductDetailBottomBtnBuyParams = new LinearLayout.LayoutParams(0,viewUtils.convertPx750(68),14);
                // Zero padding keeps the background drawable's padding from crowding the label
                // inside the short button.
                newProductDetailBottomBtnBuy.setPadding(0, 0, 0, 0);
                // Margins of convertPx15 on both sides are taken out of the free space before the
                // weights share out what remains.
                newProductDetailBottomBtnBuyParams.setMargins(convertPx15,0,convertPx15,0);
                newProductDetailBottomBtnBuy.setLayoutParams(newProductDetailBottomBtnBuyParams);
                newProductDetailBottomBtnBuy.setBackgroundResource(R.drawable.buy_btn);
                newProductDetailBottomBtnBuy.setText(R.string.newProductDetailBuyBtn);
                newProductDetailBottomBtnBuy.setTextColor(viewUtils.getColor(R.color.white));
                newProductDetailBottomBtnBuy.setTextSize(viewUtils.px2sp(convertPx32));

                newProductDetailBottomBtnLayout.addView(newProductDetailBottomBtnBuy);


        relativeLayout.addView(newProductDetailBottomBtnLayout);

        return relativeLayout;
    }

    /**
     * Adds the views to the end of linearLayout in the order of the list and never removes
     * existing children, so calling it twice with the same list shows every item twice.
     */
    public static void addImgOrTextView(Context context,LinearLayout linearLayout, List<NewProductDetailResultItem.Detail> details) {
        ViewUtils viewUtils = new ViewUtils(context);

        // A null or empty list leaves the layout unchanged.
        if (details == null || details.isEmpty())
            return;

        for (NewProductDetailResultItem.Detail detail : details) {
            linearLayout.addView(buildImgOrTextView(context,detail,viewUtils));
        }
    }

    /**
     * Returns one view for one Detail: an ImageView when the image flag is 1, or a TextView with
     * the description otherwise.
     */
    private static View buildImgOrTextView(Context context,NewProductDetailResultItem.Detail detail,ViewUtils viewUtils) {
        View view;
        // Each view needs its own params object, which is why a new one is made on every call; the
        // top margin convertPx750(36) spaces consecutive blocks apart.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.setMargins(0, viewUtils.convertPx750(36), 0, 0);
        // Only a flag of exactly 1 selects an image; any other value, including 0, produces a text
        // block.
        if (detail.getFlgImage() == 1) {
            ImageView viewImg = new ImageView(context);
            viewImg.setLayoutParams(viewParams);
            // adjustViewBounds with a WRAP_CONTENT height lets the image's height follow its
            // aspect ratio at full width.
            viewImg.setAdjustViewBounds(true);
            // Universal Image Loader fills the view from the URL asynchronously; its shared
            // instance must be initialised before this call.
            ImageLoader.getInstance().displayImage(detail.getImageUrl(), viewImg);
            view = viewImg;
        } else {
            TextView viewText = new TextView(context);
            viewText.setLayoutParams(viewParams);
            viewText.setText(detail.getTextDescription());
            viewText.setTextColor(viewUtils.getColor(R.color.grayText1));
            viewText.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(30)));
            view = viewText;
        }
        return view;
    }
}
