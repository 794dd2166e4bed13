/*
 * Wires the edit-address fragment's five views into its fields, routes clicks on the area field
 * and the submit button to its onClick, and clears those fields on unbind. Each lookup uses
 * findRequiredView, so a layout missing any of the five ids fails binding with the quoted
 * description rather than leaving a null field.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellarix.app.R;

public class MyAddressEditFragment$$ViewBinder<T extends MyAddressEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressEditName, "field 'addressEditName'");
    target.addressEditName = finder.castView(view, R.id.addressEditName, "field 'addressEditName'");
    view = finder.findRequiredView(source, R.id.addressEditMobile, "field 'addressEditMobile'");
    target.addressEditMobile = finder.castView(view, R.id.addressEditMobile, "field 'addressEditMobile'");
    // This view is both stored in a field and given a click listener, so the same View reference
    // is reused for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.addressEditArea, "field 'addressEditArea' and method 'onClick'");
    target.addressEditArea = finder.castView(view, R.id.addressEditArea, "field 'addressEditArea'");
    // Forwards to the same onClick as the submit button; the fragment tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addressEditAddress, "field 'addressEditAddress'");
    target.addressEditAddress = finder.castView(view, R.id.addressEditAddress, "field 'addressEditAddress'");
    view = finder.findRequiredView(source, R.id.addressEditSubmitBtn, "field 'addressEditSubmitBtn' and method 'onClick'");
    target.addressEditSubmitBtn = finder.castView(view, R.id.addressEditSubmitBtn, "field 'addressEditSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all five fields set in bind; the click listeners attached there are not removed here.
   */
  @Override public void unbind(T target) {
    target.addressEditName = null;
    target.addressEditMobile = null;
    target.addressEditArea = null;
    target.addressEditAddress = null;
    target.addressEditSubmitBtn = null;
  }
}
