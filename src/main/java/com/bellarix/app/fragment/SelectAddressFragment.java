/*
 * Runs the address-picking step in three stages: initData loads the addresses into the adapter,
 * item taps move the isDefault flag so one row is marked, and the submit click sends the marked
 * address through one of two API calls that share receiveHandler. That handler shows a wait dialog
 * around the request and, on success, opens the success page if the login gate allows it. The
 * adapter's items hold the only selection state, so submit reads the choice back from them.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.SelectAddressAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.AddressListResult;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSelectAddressView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 选择收货地址: lists the user's addresses with the default one checked; a tap checks another.
 * Confirm sends the checked address by mail (receive type 1) with the points exchange of
 * integralProductId, or with the prize claim of priceCode when that is given. On success the
 * success page opens with msgType and this screen closes with RESULT_OK.
 */
public class SelectAddressFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String ARG_PRICE_CODE = "priceCode";
    /**
     * msgType is read under this key and written under the same key into the success page's
     * arguments.
     */
    private static final String ARG_MSG_TYPE = "msgType";

    private ListView selectAddressList;
    private TextView emptyView;
    private SelectAddressAdapter adapter;

    /**
     * Stays -1 when the argument is absent.
     */
    private int integralProductId = -1;
    /**
     * Only null-ness is tested on submit, so an empty string still takes the prize-claim path.
     */
    private String priceCode;
    /**
     * Defaults to 0 when absent; it is only passed on to the success page.
     */
    private int msgType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key is defined by ProductDetailFragment, so both screens must agree on it.
            integralProductId = getArguments().getInt(ProductDetailFragment.ARG_INTEGRAL_PRODUCT_ID, -1);
            priceCode = getArguments().getString(ARG_PRICE_CODE);
            msgType = getArguments().getInt(ARG_MSG_TYPE);
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutSelectAddressView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        selectAddressList = (ListView) view.findViewById(R.id.selectAddressList);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        // Size from the 750-px design scaled to this screen and converted to sp.
        emptyView.setTextSize(new ViewUtils(mContent).fontSize32);
        selectAddressList.setOnItemClickListener(this);
        view.findViewById(R.id.selectAddressSubmitBtn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new SelectAddressAdapter(getActivity());
        // Attached before the request starts, so the list shows nothing until the response fills
        // the adapter.
        selectAddressList.setAdapter(adapter);
        API.myAddressList(new ApiAsyncHttpResponseHandler<AddressListResult>() {
            @Override
            public void onSuccessResponse(AddressListResult result) {
                List<AddressListResultItem> lists = result.getResultValue();
                // The response can arrive after the fragment has left its activity; returning here
                // keeps a null getActivity() from being used below.
                if (!isAdded())
                    return;
                // An empty list shows the empty view and a toast and leaves the adapter untouched.
                if (lists.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.addressEmpty));
                } else {
                    emptyView.setVisibility(View.GONE);
                    adapter.setList(lists);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                // Passes the error to the handler's own two-argument onFailure together with the
                // activity.
                onFailure(getActivity(), e);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's radio button shows isDefault, so the checked address is kept there.
        for (AddressListResultItem item : adapter.getList()) item.setIsDefault(0);
        // Example: tapping row 2 of three clears all flags and then sets row 2's, so after any tap
        // exactly one item has isDefault 1.
        adapter.getItem(position).setIsDefault(1);
        // Redraws every row so the cleared flags show as well as the new one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        AddressListResultItem address = null;
        // Keeps the last item with isDefault 1; if the server list had several defaults and no tap
        // happened, the last one wins.
        for (AddressListResultItem item : adapter.getList()) {
            if (item.getIsDefault() == 1) address = item;
        }
        // No marked address, for example with an empty list, stops here with a toast and sends no
        // request.
        if (address == null) {
            AppUIHelper.ToastMessageMiddle(getActivity(), getString(R.string.selectAddressTitle));
            return;
        }
        if (priceCode != null) {
            // Both branches pass receive type 1 and the same handler, so success and failure are
            // handled identically for a prize claim and an exchange.
            API.myPrizeReceive(priceCode, ProductDetailFragment.RECEIVE_TYPE_1, address, receiveHandler);
        } else {
            API.getIntegralShopExchange(integralProductId, ProductDetailFragment.RECEIVE_TYPE_1, address, receiveHandler);
        }
    }

    /**
     * A field initialiser, so one handler instance serves every submit of this fragment, and its
     * callbacks use the fragment's own dialog and navigation methods.
     */
    private ApiAsyncHttpResponseHandler<Object> receiveHandler = new ApiAsyncHttpResponseHandler<Object>() {
        @Override
        public void onStart() {
            super.onStart();
            // The wait dialog covers the request; onFinish hides it again once the request ends.
            showWaitDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }

        @Override
        public void onSuccessResponse(Object result) {
            // Stops if the fragment was detached while waiting, since getActivity() would then be
            // null.
            if (!isAdded())
                return;
            // When the success page needs login and the user is logged out, hasAuthority opens the
            // login screen and returns false; then this screen stays open and no result is set.
            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SUCCESS_MESSAGE)) {
                Intent successIntent = new Intent(mContent, SimpleBackActivity.class);
                // These extra keys are the names SimpleBackActivity reads the page value and its
                // arguments under.
                successIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUCCESS_MESSAGE.getValue());
                Bundle bundle = new Bundle();
                bundle.putInt(ARG_MSG_TYPE, msgType);
                successIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                startActivity(successIntent);
                CommAppContext.moveWithNoAnimation(getActivity());
                // Set before finish, because an activity's result is only delivered if it is set
                // by then.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    };
}
