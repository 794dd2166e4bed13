/*
 * ButterKnife binder for AddressListAdapter.ViewHolder: bind finds each of the six row views by id
 * in the source and casts it into the matching holder field, and unbind clears the same six
 * fields.
 */
package com.bellarix.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when an id is absent from the row, so
     * every bound view must exist in the row layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
        target.addressName = finder.castView(view, R.id.addressName, "field 'addressName'");
        view = finder.findRequiredView(source, R.id.addressMobile, "field 'addressMobile'");
        target.addressMobile = finder.castView(view, R.id.addressMobile, "field 'addressMobile'");
        view = finder.findRequiredView(source, R.id.addressDetail, "field 'addressDetail'");
        target.addressDetail = finder.castView(view, R.id.addressDetail, "field 'addressDetail'");
        view = finder.findRequiredView(source, R.id.addressSetDefault, "field 'addressSetDefault'");
        target.addressSetDefault = finder.castView(view, R.id.addressSetDefault, "field 'addressSetDefault'");
        view = finder.findRequiredView(source, R.id.addressEdit, "field 'addressEdit'");
        target.addressEdit = finder.castView(view, R.id.addressEdit, "field 'addressEdit'");
        view = finder.findRequiredView(source, R.id.addressDelete, "field 'addressDelete'");
        target.addressDelete = finder.castView(view, R.id.addressDelete, "field 'addressDelete'");
    }

    /**
     * Clearing the references lets the holder stop holding views after the row is released.
     */
    @Override public void unbind(T target) {
        target.addressName = null;
        target.addressMobile = null;
        target.addressDetail = null;
        target.addressSetDefault = null;
        target.addressEdit = null;
        target.addressDelete = null;
    }
}
