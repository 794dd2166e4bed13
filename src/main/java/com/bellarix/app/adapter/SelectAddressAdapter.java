/*
 * Lists saved addresses, each row showing the receiver, the mobile number, a one-line full address
 * and a radio button. Items come from ArrayListAdapter through getItem. Rows are built once and
 * then reused through the ViewHolder stored in the view's tag.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellarix.app.R;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.view.LayoutSelectAddressItemView;

public class SelectAddressAdapter extends ArrayListAdapter<AddressListResultItem> {

    public SelectAddressAdapter(Activity context) {
        super(context);
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position is clamped to the first item.
        if (position < 0)
            position = 0;
        ViewHolder holder;
        // A recycled view without a holder tag is replaced by a newly built row.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutSelectAddressItemView.buildView(mContext);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressListResultItem address = getItem(position);
        holder.selectAddressName.setText(address.getReceiver());
        holder.selectAddressMobile.setText(address.getMobile());
        // Province, city, district and street address are joined with single spaces, so the values
        // A, B, C and D give "A B C D".
        holder.selectAddressContent.setText(address.getProvince() + " " + address.getCity() + " "
                + address.getDistrict() + " " + address.getAddress());
        // The radio button is checked only when isDefault is exactly 1; any other value leaves it
        // unchecked. It shows the stored default rather than a choice made in this list.
        holder.selectAddressSelectBtn.setChecked(address.getIsDefault() == 1 ? true : false);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.selectAddressName)
        TextView selectAddressName;
        @Bind(R.id.selectAddressMobile)
        TextView selectAddressMobile;
        @Bind(R.id.selectAddressContent)
        TextView selectAddressContent;
        @Bind(R.id.selectAddressSelectBtn)
        RadioButton selectAddressSelectBtn;

        /**
         * Initialize variable for view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
