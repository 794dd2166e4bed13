/*
 * Binds the product detail screen's views and click handlers to a NewProductDetailActivity
 * instance, and clears those bindings again. bind first lets the base binder attach the shared
 * views, then looks up each view by id, casts it to the type of the matching field, and stores it
 * on the target. Four views, two of which also get fields, send clicks to the single
 * target.onClick method. unbind runs the base unbind first and then sets every field that bind
 * filled back to null.
 */
package com.bellarix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseActivity$$ViewBinder;
import com.bellarix.app.widget.CustomerScrollView;

public class NewProductDetailActivity$$ViewBinder<T extends NewProductDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the screen's own lookups so the base class's views and handlers are in place
        // first.
        super.bind(finder, target, source);
        View view;
        // Each view here is required: the lookup fails at bind time if the layout has no view with
        // this id, and the quoted text names the field in that failure message. castView then
        // converts the plain View to the field's declared type, such as the custom scroll view.
        view = finder.findRequiredView(source, R.id.newProductDetailContent, "field 'newProductDetailContent'");
        target.newProductDetailContent = finder.castView(view, R.id.newProductDetailContent, "field 'newProductDetailContent'");
        view = finder.findRequiredView(source, R.id.newProductDetailVideoLayout, "field 'newProductDetailVideoLayout'");
        target.newProductDetailVideoLayout = finder.castView(view, R.id.newProductDetailVideoLayout, "field 'newProductDetailVideoLayout'");
        view = finder.findRequiredView(source, R.id.newProductDetailPhotoLayout, "field 'newProductDetailPhotoLayout'");
        target.newProductDetailPhotoLayout = finder.castView(view, R.id.newProductDetailPhotoLayout, "field 'newProductDetailPhotoLayout'");
        view = finder.findRequiredView(source, R.id.newProductDetailName, "field 'newProductDetailName'");
        target.newProductDetailName = finder.castView(view, R.id.newProductDetailName, "field 'newProductDetailName'");
        view = finder.findRequiredView(source, R.id.newProductDetailPrice, "field 'newProductDetailPrice'");
        target.newProductDetailPrice = finder.castView(view, R.id.newProductDetailPrice, "field 'newProductDetailPrice'");
        view = finder.findRequiredView(source, R.id.newProductDetailDesc, "field 'newProductDetailDesc'");
        target.newProductDetailDesc = finder.castView(view, R.id.newProductDetailDesc, "field 'newProductDetailDesc'");
        view = finder.findRequiredView(source, R.id.newProductDetailImgAndTextLayout, "field 'newProductDetailImgAndTextLayout'");
        target.newProductDetailImgAndTextLayout = finder.castView(view, R.id.newProductDetailImgAndTextLayout, "field 'newProductDetailImgAndTextLayout'");
        view = finder.findRequiredView(source, R.id.newProductDetailRecycler, "field 'newProductDetailRecycler'");
        target.newProductDetailRecycler = finder.castView(view, R.id.newProductDetailRecycler, "field 'newProductDetailRecycler'");
        view = finder.findRequiredView(source, R.id.newProductDetailBottomBtnLayout, "field 'newProductDetailBottomBtnLayout'");
        target.newProductDetailBottomBtnLayout = finder.castView(view, R.id.newProductDetailBottomBtnLayout, "field 'newProductDetailBottomBtnLayout'");
        // The description names both the field and the onClick method, because this view fills a
        // field and also gets a click handler.
        view = finder.findRequiredView(source, R.id.newProductDetailBottomBtnFavorite, "field 'newProductDetailBottomBtnFavorite' and method 'onClick'");
        target.newProductDetailBottomBtnFavorite = finder.castView(view, R.id.newProductDetailBottomBtnFavorite, "field 'newProductDetailBottomBtnFavorite'");
        // The debouncing listener ignores clicks that come in quick succession, so a fast double
        // tap reaches target.onClick once. The target switches on the view id to tell the buttons
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.newProductDetailBottomBtnComment, "field 'newProductDetailBottomBtnComment' and method 'onClick'");
        target.newProductDetailBottomBtnComment = finder.castView(view, R.id.newProductDetailBottomBtnComment, "field 'newProductDetailBottomBtnComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The buy button and the header back button only get click handlers and have no field, so
        // only the method is named and the view is not cast.
        view = finder.findRequiredView(source, R.id.newProductDetailBottomBtnBuy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_header_back_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners set in bind stay attached to their views.
        super.unbind(target);
        target.newProductDetailContent = null;
        target.newProductDetailVideoLayout = null;
        target.newProductDetailPhotoLayout = null;
        target.newProductDetailName = null;
        target.newProductDetailPrice = null;
        target.newProductDetailDesc = null;
        target.newProductDetailImgAndTextLayout = null;
        target.newProductDetailRecycler = null;
        target.newProductDetailBottomBtnLayout = null;
        target.newProductDetailBottomBtnFavorite = null;
        target.newProductDetailBottomBtnComment = null;
    }
}
