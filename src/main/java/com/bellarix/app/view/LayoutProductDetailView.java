/*
 * Builds the product detail screen in code and returns its root, a RelativeLayout that stacks a
 * scrolling content column above a bar pinned to the bottom. From top to bottom, the column holds
 * an image, the name, the description, a hidden status and address block, a spacer and a hidden
 * WebView. The bar holds one button and is also hidden. No content is filled in here: each view
 * that needs data gets an R.id, so code holding the returned root can find it with findViewById.
 * The scroll view is tied to the bottom bar only through the productDetailBottomBtnLayout id, so
 * both sides must keep using that id.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.bellarix.app.R;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

import net.bravevel.app.util.FileUtils;

public class LayoutProductDetailView {
    /**
     * Builds a fresh tree on each call, with nothing cached, so two calls give two independent
     * hierarchies carrying the same ids. A new ViewUtils built from the context supplies every
     * color lookup and size conversion below.
     */
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        {
            CustomerScrollView scrollView = new CustomerScrollView(context);
            // RelativeLayout resolves the ABOVE rule by id at layout time, so it works even though
            // the bottom bar is added later. While the bar is GONE, RelativeLayout ignores the
            // rule and the scroll view reaches the root's bottom edge.
            RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 商品兑换说明限定在scrollView内
            scrollViewParams.addRule(RelativeLayout.ABOVE, R.id.productDetailBottomBtnLayout);
            scrollView.setLayoutParams(scrollViewParams);
            {
                LinearLayout contentLayout = new LinearLayout(context);
                // The column fills the width and grows with its children, and that growth is what
                // gives the outer scroll view something to scroll. As the direct child of the
                // scroll container it receives FrameLayout params.
                FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentLayout.setLayoutParams(contentLayoutParams);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                {
                    RelativeLayout imgLayout = new RelativeLayout(context);
                    ViewGroup.LayoutParams imgLayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imgLayout.setLayoutParams(imgLayoutParams);
                    // The white backing shows only while no drawable is set on the image, since
                    // FIT_XY stretches any image over the whole area.
                    imgLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
                    {
                        ImageView rewardImg = new ImageView(context);
                        rewardImg.setId(R.id.productDetailImg);
                        RelativeLayout.LayoutParams rewardImgParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(360));
                        rewardImg.setLayoutParams(rewardImgParams);
                        rewardImg.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgLayout.addView(rewardImg);
                    }
                    contentLayout.addView(imgLayout);


                    // These are shared insets for the text blocks below. paddingH is the side
                    // inset and paddingV the vertical gap, and both pass through convertPx like
                    // every other size here.
                    int paddingH = viewUtils.convertPx(30);
                    int paddingV = viewUtils.convertPx(15);
                    {
                        TextView productName = new TextView(context);
                        productName.setId(R.id.productDetailName);
                        LinearLayout.LayoutParams rewardNameParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        productName.setLayoutParams(rewardNameParams);
                        // The name gets paddingV above and below it. Single-line mode keeps a long
                        // name on one line, so this block keeps a fixed height.
                        productName.setPadding(paddingH, paddingV, paddingH, paddingV);
                        productName.setBackgroundColor(viewUtils.getColor(R.color.white));
                        productName.setSingleLine(true);
                        productName.setTextColor(viewUtils.getColor(R.color.blackText));
                        // setTextSize(float) reads its argument as sp, so the pixel value from
                        // convertPx is turned back into sp with px2sp before it is passed. Every
                        // text size in this method is set the same way.
                        productName.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                        contentLayout.addView(productName);
                    }


                    {
                        TextView description = new TextView(context);
                        description.setId(R.id.productDetailDescription);
                        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        description.setLayoutParams(descriptionParams);
                        // Top padding is zero because the name above already ends with paddingV,
                        // so only one paddingV separates the name from the description.
                        description.setPadding(paddingH, 0, paddingH, paddingV);
                        description.setBackgroundColor(viewUtils.getColor(R.color.white));
                        description.setTextColor(viewUtils.getColor(R.color.grayText));
                        description.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                        contentLayout.addView(description);
                    }


                    {
                        LinearLayout statusLayout = new LinearLayout(context);
                        statusLayout.setId(R.id.productDetailStatusLayout);
                        LinearLayout.LayoutParams statusLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // A 20-unit top margin separates this block from the description. The
                        // margin area has no background, so whatever lies behind the column shows
                        // there as a gap.
                        statusLayoutParams.setMargins(0, viewUtils.convertPx(20), 0, 0);
                        statusLayout.setLayoutParams(statusLayoutParams);
                        statusLayout.setPadding(paddingH, viewUtils.convertPx(10), paddingH, viewUtils.convertPx(10));
                        statusLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
                        statusLayout.setOrientation(LinearLayout.VERTICAL);
                        // Starts GONE, so it takes no space in the column until its visibility
                        // changes. The label, name, mobile and address views inside can still be
                        // found by id and filled while it is hidden.
                        statusLayout.setVisibility(View.GONE);

                        {
                            TextView status = new TextView(context);
                            status.setId(R.id.productDetailStatus);
                            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            status.setLayoutParams(statusParams);
                            // The label text comes straight from resources, so unlike the views
                            // below it needs no outside content.
                            status.setText(R.string.productDetailStatus);
                            status.setTextColor(viewUtils.getColor(R.color.accentText));
                            status.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                            statusLayout.addView(status);
                        }


                        {
                            LinearLayout addressInfo = new LinearLayout(context);
                            addressInfo.setId(R.id.productDetailAddressInfo);
                            LinearLayout.LayoutParams addressInfoLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Each part of the address block gets a top margin of paddingV, which
                            // spaces the label, the name row and the address line evenly.
                            addressInfoLayoutParams.setMargins(0, paddingV, 0, 0);
                            addressInfo.setLayoutParams(addressInfoLayoutParams);
                            addressInfo.setOrientation(LinearLayout.VERTICAL);
                            {
                                TextView addressInfoText = new TextView(context);
                                LinearLayout.LayoutParams addressInfoTextParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                addressInfoText.setLayoutParams(addressInfoTextParams);
                                addressInfoText.setText(R.string.productDetailAddressInfo);
                                addressInfoText.setTextColor(viewUtils.getColor(R.color.accentText));
                                addressInfoText.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                                addressInfo.addView(addressInfoText);
                            }

                            {
                                LinearLayout nameAndMobileLayout = new LinearLayout(context);
                                LinearLayout.LayoutParams nameAndMobileLayoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                nameAndMobileLayoutParams.setMargins(0, paddingV, 0, 0);
                                nameAndMobileLayout.setLayoutParams(nameAndMobileLayoutParams);
                                // Name and mobile sit side by side, with the mobile 20 units to
                                // the right of the name. Both wrap their content, so a long name
                                // pushes the mobile number further right.
                                nameAndMobileLayout.setOrientation(LinearLayout.HORIZONTAL);
                                {
                                    TextView name = new TextView(context);
                                    name.setId(R.id.productDetailAddressName);
                                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    name.setLayoutParams(nameParams);
                                    name.setTextColor(viewUtils.getColor(R.color.blackText));
                                    // The name uses size 30 while the rest of this block uses 28,
                                    // making it the largest text here.
                                    name.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
                                    nameAndMobileLayout.addView(name);
                                }

                                {
                                    TextView mobile = new TextView(context);
                                    mobile.setId(R.id.productDetailAddressMobile);
                                    LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    mobileParams.setMargins(viewUtils.convertPx(20), 0, 0, 0);
                                    mobile.setLayoutParams(mobileParams);
                                    mobile.setTextColor(viewUtils.getColor(R.color.blackText));
                                    mobile.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                                    nameAndMobileLayout.addView(mobile);
                                }
                                addressInfo.addView(nameAndMobileLayout);
                            }

                            {
                                TextView address = new TextView(context);
                                address.setId(R.id.productDetailAddress);
                                LinearLayout.LayoutParams addressParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                addressParams.setMargins(0, paddingV, 0, 0);
                                address.setLayoutParams(addressParams);
                                // The address spans the full width and is not single-line, so a
                                // long address wraps onto more lines inside the column rather than
                                // widening it.
                                address.setTextColor(viewUtils.getColor(R.color.grayText));
                                address.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
                                addressInfo.addView(address);
                            }
                            statusLayout.addView(addressInfo);
                        }
                        contentLayout.addView(statusLayout);
                    }


                    {
                        View dividerTop = new View(context);
                        // A plain spacer 20 units tall with no background. addView with a width
                        // and height builds default LinearLayout params for it.
                        contentLayout.addView(dividerTop, LinearLayout.LayoutParams.MATCH_PARENT,
                                viewUtils.convertPx(20));
                    }


                    {
                        {
                            // A LinearLayout wrapper. It paints white across the full width, while
                            // the WebView inside is inset by paddingH on both sides.
                            LinearLayout webViewLayout = new LinearLayout(context);
                            LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            webViewLayout.setLayoutParams(webViewLayoutParams);
                            webViewLayout.setBackgroundResource(R.color.white);

                            // This WebView comes from the com.tencent.smtt SDK rather than the
                            // platform, so its settings object is that SDK's WebSettings.
                            WebView detail = new WebView(context);
                            detail.setId(R.id.productDetail);
                            LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailParams.setMargins(paddingH, 0, paddingH, 0);
                            detail.setLayoutParams(detailParams);
                            detail.setVerticalScrollBarEnabled(false);
                            detail.setHorizontalScrollBarEnabled(false);

                            // Turns on JavaScript, file access, the app cache, database and DOM
                            // storage, and sets UTF-8 as the default text encoding. The app cache
                            // lives in the directory FileUtils.getSavePath returns for
                            // AppConstants.WY_CACHE_DIR.
                            WebSettings webSettings = detail.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setAllowFileAccess(true);
                            webSettings.setAppCacheEnabled(true);
                            webSettings.setDatabaseEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setDefaultTextEncodingName("UTF-8");
                            webSettings.setAppCachePath(FileUtils.getSavePath(AppConstants.WY_CACHE_DIR));

                            // Hidden like the status block. Its white wrapper has WRAP_CONTENT
                            // height and no padding, so it collapses to zero height while the
                            // WebView is GONE and leaves no empty white area.
                            detail.setVisibility(View.GONE);
                            webViewLayout.addView(detail);
                            contentLayout.addView(webViewLayout);
                        }
                    }
                }
                scrollView.addView(contentLayout);
            }
            rootLayout.addView(scrollView);
        }


        {
            LinearLayout bottomBtnLayout = new LinearLayout(context);
            bottomBtnLayout.setId(R.id.productDetailBottomBtnLayout);
            // The bar is pinned to the root's bottom at a fixed height of convertPx750(98). That
            // height is the space the scroll view gives up above it once the bar is visible.
            RelativeLayout.LayoutParams bottomBtnLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(98));
            //这里也要给它设置个高度
            bottomBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomBtnLayout.setLayoutParams(bottomBtnLayoutParams);

            // Two solid layers, dividerColor underneath and white on top. The white layer is inset
            // from the top by convertPx(1), so a one-unit divider line shows along the bar's upper
            // edge.
            GradientDrawable drawableBg = new GradientDrawable();
            drawableBg.setColor(viewUtils.getColor(R.color.dividerColor));
            GradientDrawable drawableBg1 = new GradientDrawable();
            drawableBg1.setColor(viewUtils.getColor(R.color.white));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawableBg, drawableBg1});
            layerDrawable.setLayerInset(1, 0, viewUtils.convertPx(1), 0, 0);
            bottomBtnLayout.setBackgroundDrawable(layerDrawable);
            bottomBtnLayout.setGravity(Gravity.CENTER);
            // Starts GONE. While the bar is gone, the scroll view's ABOVE rule is ignored and the
            // content reaches the bottom of the root.
            bottomBtnLayout.setVisibility(View.GONE);

            {
                Button bottomBtn = new Button(context);
                bottomBtn.setId(R.id.productDetailBottomBtn);
                LinearLayout.LayoutParams bottomBtnParams = new LinearLayout.LayoutParams(
                        viewUtils.convertPx750(390), viewUtils.convertPx750(68));
                bottomBtn.setLayoutParams(bottomBtnParams);
                bottomBtn.setBackgroundResource(R.drawable.min_btn);
                // Padding is cleared after the background is set, because setting a background can
                // apply the drawable's own padding. Swapping these two calls could let that
                // padding squeeze the label.
                bottomBtn.setPadding(0, 0, 0, 0);
                bottomBtn.setText(R.string.productDetailBottomBtnGet);
                bottomBtn.setTextColor(viewUtils.getColor(R.color.white));
                bottomBtn.setTextSize(viewUtils.px2sp(viewUtils.convertPx750(32)));
                bottomBtnLayout.addView(bottomBtn);
            }

            rootLayout.addView(bottomBtnLayout);
        }
        return rootLayout;
    }
}
