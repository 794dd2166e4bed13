/*
 * Fills the four view fields of SelectAddressAdapter.ViewHolder (name, mobile, address text and
 * radio button) from a row view. unbind sets all of them back to null. Each view is found by its
 * id under the source and cast to the type of its field, and the field name is passed so that a
 * missing or mistyped view is reported against that field.
 */
package com.bellarix.app.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellarix.app.R;

public class SelectAddressAdapter$ViewHolder$$ViewBinder<T extends SelectAddressAdapter.ViewHolder >
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectAddressName, "field 'selectAddressName'");
    target.selectAddressName = finder.<TextView>castView(view, R.id.selectAddressName, "field 'selectAddressName'");
    view = finder.findRequiredView(source, R.id.selectAddressMobile, "field 'selectAddressMobile'");
    target.selectAddressMobile = finder.<TextView>castView(view, R.id.selectAddressMobile, "field 'selectAddressMobile'");
    view = finder.findRequiredView(source, R.id.selectAddressContent, "field 'selectAddressContent'");
    target.selectAddressContent = finder.<TextView>castView(view, R.id.selectAddressContent, "field 'selectAddressContent'");
    // The select button is cast to RadioButton, the type the holder declares for
    // selectAddressSelectBtn.
    view = finder.findRequiredView(source, R.id.selectAddressSelectBtn, "field 'selectAddressSelectBtn'");
    target.selectAddressSelectBtn = finder.<RadioButton>castView(view, R.id.selectAddressSelectBtn, "field 'selectAddressSelectBtn'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.selectAddressName = null;
    target.selectAddressMobile = null;
    target.selectAddressContent = null;
    target.selectAddressSelectBtn = null;
  }
}
