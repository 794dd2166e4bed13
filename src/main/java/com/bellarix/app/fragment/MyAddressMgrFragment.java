/*
 * Shows the user's delivery addresses in a list backed by AddressListAdapter. initData attaches
 * the adapter and calls requestData, which fetches the list and toggles the empty-state text. When
 * ViewUtils.hasAuthority allows the edit page, the add button starts SimpleBackActivity for that
 * page with REQUEST_CODE_EDIT_ADDRESS, and a RESULT_OK for that code triggers another fetch.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.AddressListAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.AddressListResult;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyAddressMgrView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 收货地址维护
 * 
 */
public class MyAddressMgrFragment extends BaseFragment {
	@Bind(R.id.addressList)
	ListView addressList;

	@Bind(R.id.emptyView)
	TextView emptyView;

	private AddressListAdapter adapter;

	public MyAddressMgrFragment() {
	}

	public static MyAddressMgrFragment newInstance() {
		return new MyAddressMgrFragment();
	}

	@Override
	protected View getLayoutView() {
		return LayoutMyAddressMgrView.buildView(this.getActivity());
	}

	@Override
	public void initView(View view) {
		ViewUtils ui = new ViewUtils(mContent);
		emptyView.setTextSize(ui.fontSize32);
	}

	@Override
	public void initData() {
		adapter = new AddressListAdapter(this);
		addressList.setAdapter(adapter);
		requestData();
	}

	/**
	 * Matched in onActivityResult; any activity started with this code that returns RESULT_OK
	 * causes a reload.
	 */
	public static final int REQUEST_CODE_EDIT_ADDRESS = 700;

	@OnClick(R.id.addressAddBtn)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.addressAddBtn:
				if(ViewUtils.hasAuthority(mContent, SimpleBackPage.ADDRESS_EDIT)) {
					Intent addressEditIntent = new Intent(this.getActivity(), SimpleBackActivity.class);
					// The page is passed as its int value under the BUNDLE_KEY_PAGE extra.
					addressEditIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.ADDRESS_EDIT.getValue());
					startActivityForResult(addressEditIntent, REQUEST_CODE_EDIT_ADDRESS);
					CommAppContext.moveWithNoAnimation(this.getActivity());
				}
				break;
		}
	}

	/**
	 * 获取地址列表数据
	 */
	private void requestData() {
		API.myAddressList(new ApiAsyncHttpResponseHandler<AddressListResult>() {
			@Override
			public void onSuccessResponse(AddressListResult result) {
				List<AddressListResultItem> lists = result.getResultValue();
				// The response can arrive after the fragment has left its activity; returning here
				// avoids touching getActivity() and the views then.
				if (!isAdded())
					return;
				adapter.setList(lists);
				adapter.notifyDataSetChanged();
				// An empty list shows the empty view and a toast; a non-empty one hides the view
				// again, so a reload after adding an address clears the empty state.
				if (lists.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					AppUIHelper.ToastMessageMiddle(getActivity(), getActivity().getString(R.string.addressEmpty));
				} else {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
				onFailure(getActivity(), e);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled edit, leaves the list as it is.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_EDIT_ADDRESS:
					requestData();
					break;
			}
		}
	}
}
