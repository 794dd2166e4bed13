/*
 * Connects the twelve view fields of a ProductDetailFragment to views found by resource id, and
 * later releases them. bind runs one lookup-then-cast step per field, in the same order as the
 * fragment declares them, and assigns each result straight to the target's field. unbind sets
 * those same twelve fields back to null. The fragment's handlers and click code read these fields,
 * so they are usable only between bind and unbind.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.bellarix.app.R;

/**
 * T is bounded by ProductDetailFragment so the binder can write the fields directly; this only
 * compiles while those fields are not private.
 */
public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each pair of lines finds the view, then casts
        // it into the matching field.
        View view;
        // findRequiredView throws instead of returning null when the id is not in the hierarchy,
        // and the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.productDetailImg, "field 'productDetailImg'");
        // castView converts the found View to the field's declared type (here ImageView) and
        // reports a mismatch using the same field name.
        target.productDetailImg = finder.castView(view, R.id.productDetailImg, "field 'productDetailImg'");
        view = finder.findRequiredView(source, R.id.productDetailName, "field 'productDetailName'");
        target.productDetailName = finder.castView(view, R.id.productDetailName, "field 'productDetailName'");
        view = finder.findRequiredView(source, R.id.productDetailStatusLayout, "field 'productDetailStatusLayout'");
        target.productDetailStatusLayout = finder.castView(view, R.id.productDetailStatusLayout, "field 'productDetailStatusLayout'");
        view = finder.findRequiredView(source, R.id.productDetailDescription, "field 'productDetailDescription'");
        target.productDetailDescription = finder.castView(view, R.id.productDetailDescription, "field 'productDetailDescription'");
        view = finder.findRequiredView(source, R.id.productDetailStatus, "field 'productDetailStatus'");
        target.productDetailStatus = finder.castView(view, R.id.productDetailStatus, "field 'productDetailStatus'");
        view = finder.findRequiredView(source, R.id.productDetailAddressInfo, "field 'productDetailAddressInfo'");
        target.productDetailAddressInfo = finder.castView(view, R.id.productDetailAddressInfo, "field 'productDetailAddressInfo'");
        view = finder.findRequiredView(source, R.id.productDetailAddressName, "field 'productDetailAddressName'");
        target.productDetailAddressName = finder.castView(view, R.id.productDetailAddressName, "field 'productDetailAddressName'");
        view = finder.findRequiredView(source, R.id.productDetailAddressMobile, "field 'productDetailAddressMobile'");
        target.productDetailAddressMobile = finder.castView(view, R.id.productDetailAddressMobile, "field 'productDetailAddressMobile'");
        view = finder.findRequiredView(source, R.id.productDetailAddress, "field 'productDetailAddress'");
        target.productDetailAddress = finder.castView(view, R.id.productDetailAddress, "field 'productDetailAddress'");
        // productDetail is the Tencent SDK WebView that shows the HTML detail, not
        // android.webkit.WebView.
        view = finder.findRequiredView(source, R.id.productDetail, "field 'productDetail'");
        target.productDetail = finder.castView(view, R.id.productDetail, "field 'productDetail'");
        view = finder.findRequiredView(source, R.id.productDetailBottomBtnLayout, "field 'productDetailBottomBtnLayout'");
        target.productDetailBottomBtnLayout = finder.castView(view, R.id.productDetailBottomBtnLayout, "field 'productDetailBottomBtnLayout'");
        view = finder.findRequiredView(source, R.id.productDetailBottomBtn, "field 'productDetailBottomBtn'");
        target.productDetailBottomBtn = finder.castView(view, R.id.productDetailBottomBtn, "field 'productDetailBottomBtn'");
    }

    @Override 
    public void unbind(T target) {
        // Clearing every bound field drops the fragment's references to a view hierarchy that is
        // being torn down; the order of these assignments does not matter.
        target.productDetailImg = null;
        target.productDetailName = null;
        target.productDetailStatusLayout = null;
        target.productDetailDescription = null;
        target.productDetailStatus = null;
        target.productDetailAddressInfo = null;
        target.productDetailAddressName = null;
        target.productDetailAddressMobile = null;
        target.productDetailAddress = null;
        target.productDetail = null;
        target.productDetailBottomBtnLayout = null;
        target.productDetailBottomBtn = null;
    }
}
