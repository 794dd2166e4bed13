/*
 * List adapter for the user's shipping addresses, shown inside a fragment. getView fills a
 * recycled row holder with receiver, phone and a one-line address, marks the default entry, and
 * tags the edit, delete and default controls with the row position. onClick reads that tag back
 * and either opens the edit page for a result, deletes the address after confirmation, or asks the
 * server to make it the default. Local list changes happen only in the success callbacks, followed
 * by notifyDataSetChanged.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.fragment.MyAddressMgrFragment;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyAddressItemView;

import cz.msebera.android.httpclient.Header;

public class AddressListAdapter extends ArrayListAdapter<AddressListResultItem> implements View.OnClickListener {

    /**
     * Used to launch the edit page so that the result comes back to this fragment and not only to
     * its activity.
     */
    private Fragment fragment;

    public AddressListAdapter(Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position is clamped to the first row.
        if (position < 0)
            position = 0;
        ViewHolder holder;

        // A recycled view is reused only when it already carries a holder tag; otherwise a fresh
        // row is built and tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutMyAddressItemView.buildView(mContext);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AddressListResultItem item = getItem(position);

        holder.addressName.setText(item.getReceiver());
        holder.addressMobile.setText(item.getMobile());
        // Province, city, district and street address are joined with single spaces, so four parts
        // A, B, C, D show as "A B C D".
        holder.addressDetail.setText(item.getProvince() + " " + item.getCity() + " " + item.getDistrict() + " " + item.getAddress());

        // The default address has its delete control hidden; INVISIBLE keeps its space, so rows
        // keep the same layout.
        if (item.getIsDefault() == 1) {
            holder.addressSetDefault.setChecked(true);
            holder.addressDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.addressSetDefault.setChecked(false);
            holder.addressDelete.setVisibility(View.VISIBLE);
        }

        // Tags and listeners are set on each bind because recycled rows may now show a different
        // position.
        holder.addressSetDefault.setTag(position);
        holder.addressSetDefault.setOnClickListener(this);
        holder.addressEdit.setTag(position);
        holder.addressEdit.setOnClickListener(this);
        holder.addressDelete.setTag(position);
        holder.addressDelete.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag set in getView is a boxed Integer, unboxed here to find the item.
        int position = (int) v.getTag();
        final AddressListResultItem item = getItem(position);

        switch (id) {
            case R.id.addressEdit:
                // The edit page opens only when the authority check for ADDRESS_EDIT passes;
                // otherwise the click does nothing.
                if (ViewUtils.hasAuthority(mContext, SimpleBackPage.ADDRESS_EDIT)) {
                    Intent intent = new Intent(mContext, SimpleBackActivity.class);
                    intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.ADDRESS_EDIT.getValue());
                    Bundle bundle = new Bundle();
                    // The whole item is passed as a Serializable under the key address for the
                    // edit page to prefill.
                    bundle.putSerializable("address", item);
                    intent.putExtra("BUNDLE_KEY_ARGS", bundle);
                    fragment.startActivityForResult(intent, MyAddressMgrFragment.REQUEST_CODE_EDIT_ADDRESS);
                    CommAppContext.moveWithNoAnimation(mContext);
                }
                break;
            case R.id.addressDelete:
                // Deletion waits for the user to confirm in a dialog before any request is sent.
                DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.addressDeleteConfirm), new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        API.myAddressDelete(item.getAddressId(), new ApiAsyncHttpResponseHandler<Object>() {
                            @Override
                            public void onSuccessResponse(Object result) {
                                // Removes the captured item rather than the position, so the right
                                // entry goes even if positions changed meanwhile.
                                getList().remove(item);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                showWaitDialog();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ApiAsyncHttpResponseHandler.onFailure(mContext, error);
                            }
                        });
                        // The dialog closes at once while the request runs under the wait dialog.
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.addressSetDefault:
                ((RadioButton) v).setChecked(false);
                API.myAddressSetDefault(item.getAddressId(), new ApiAsyncHttpResponseHandler<Object>() {
                    @Override
                    public void onSuccessResponse(Object result) {
                        // All items are cleared first so that after success exactly one item has
                        // isDefault 1.
                        for (AddressListResultItem item1 : getList()) item1.setIsDefault(0);
                        item.setIsDefault(1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showWaitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(mContext, error);
                        // Redrawing restores the radio states from the unchanged list after a
                        // failed request.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Holds the six row views found once per row, so getView avoids repeated lookups.
     */
    static class ViewHolder {
        /**
         * 收货人姓名
         */
        @Bind(R.id.addressName)
        TextView addressName;
        /**
         * 联系方式
         */
        @Bind(R.id.addressMobile)
        TextView addressMobile;
        /**
         * 收货人地址
         */
        @Bind(R.id.addressDetail)
        TextView addressDetail;
        /**
         * 是否设置为默认 1:是，0:否
         */
        @Bind(R.id.addressSetDefault)
        RadioButton addressSetDefault;
        /**
         * 编辑
         */
        @Bind(R.id.addressEdit)
        TextView addressEdit;
        /**
         * 删除
         */
        @Bind(R.id.addressDelete)
        TextView addressDelete;

        /**
         * Fills the annotated fields through the generated ViewBinder.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
