/*
 * Fills a MainAdapter.ViewHolder with the five views of a home-list product row. bind looks up
 * each view by id in the source and casts it to its field's type. unbind sets the same five fields
 * back to null so the holder no longer points at the row's views.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.widget.RatioImageView;

public class MainAdapter$ViewHolder$$ViewBinder<T extends MainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a row layout that lacks any of these ids fails here instead of
     * leaving a null field. The quoted field name only labels that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainProductImg, "field 'productImg'");
        target.productImg = finder.castView(view, R.id.mainProductImg, "field 'productImg'");
        view = finder.findRequiredView(source, R.id.mainProductName, "field 'name'");
        target.name = finder.castView(view, R.id.mainProductName, "field 'name'");
        view = finder.findRequiredView(source, R.id.mainProductSubjectName, "field 'subjectName'");
        target.subjectName = finder.castView(view, R.id.mainProductSubjectName, "field 'subjectName'");
        view = finder.findRequiredView(source, R.id.mainProductFavorite, "field 'favorite'");
        target.favorite = finder.castView(view, R.id.mainProductFavorite, "field 'favorite'");
        view = finder.findRequiredView(source, R.id.mainProductFavoriteArea, "field 'favoriteArea'");
        target.favoriteArea = finder.castView(view, R.id.mainProductFavoriteArea, "field 'favoriteArea'");
    }

    @Override public void unbind(T target) {
        target.productImg = null;
        target.name = null;
        target.subjectName = null;
        target.favorite = null;
        target.favoriteArea = null;
    }
}
