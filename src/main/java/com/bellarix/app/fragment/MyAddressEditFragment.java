/*
 * Lets the user add a new delivery address, or edit or delete an existing one. newInstance stores
 * an optional address in the arguments and onCreate reads it back. initData loads a
 * province/city/district tree from the area.json asset into static state and, for an existing
 * address, finds its ids in that tree to fill the form. Tapping the area field opens a picker
 * whose confirm copies the chosen indices and ids into the same static fields, and submit sends
 * the form plus those ids to API.myAddressSave. A successful save or delete sets RESULT_OK and
 * finishes the host activity.
 */
package com.bellarix.app.fragment;

import android.app.Fragment;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.bean.Area;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.view.LayoutMyAddressAreaChoseView;
import com.bellarix.app.view.LayoutMyAddressEditView;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TLog;

/**
 * 收货地址维护
 * 
 */
public class MyAddressEditFragment extends BaseFragment {
	public static final String ARG_ADDRESS = "address";

	/**
	 * Static, so the parsed area list and the selected indices and ids are shared by every
	 * instance and outlive a single screen; initData reassigns them on each load.
	 */
	public static List<Area> areas;
	public static int provinceIdx = 0;
	public static int cityIdx = 0;
	public static int districtIdx = 0;
	public static int provinceId = 0;
	public static int cityId = 0;
	public static int districtId = 0;
	/**
	 * Display text for the chosen region; submit refuses to send while it is empty, so it also
	 * acts as the flag that a region has been chosen.
	 */
	private static String area = null;

	@Bind(R.id.addressEditName)
	EditText addressEditName;
	@Bind(R.id.addressEditMobile)
	EditText addressEditMobile;
	@Bind(R.id.addressEditArea)
	TextView addressEditArea;
	@Bind(R.id.addressEditAddress)
	EditText addressEditAddress;
	@Bind(R.id.addressEditSubmitBtn)
	Button addressEditSubmitBtn;

	private AddressListResultItem address = null;
	/**
	 * Stays 0 for a new address; initData replaces it with the existing address id, and it is sent
	 * with every save.
	 */
	private int addressId = 0;

	public MyAddressEditFragment() {
	}

	public static MyAddressEditFragment newInstance(AddressListResultItem address) {
		MyAddressEditFragment fragment = new MyAddressEditFragment();
		// With a null address no arguments are set, so onCreate leaves address null and initView
		// and initData take the add path.
		if (address != null) {
			Bundle args = new Bundle();
			args.putSerializable(ARG_ADDRESS, address);
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.address = (AddressListResultItem) getArguments().getSerializable(ARG_ADDRESS);
		}
	}

	@Override
	protected View getLayoutView() {
		return LayoutMyAddressEditView.buildView(this.getActivity());
	}

	@Override
	public void initView(View view) {
		if (address != null) {
			((BaseActivity) getActivity()).setAppBarTitle(R.string.addressEditTitle);
			// Any isDefault value other than 1 gets a delete button; a value of 1 gets none.
			if (address.getIsDefault() != 1) {// 默认地址不支持删除
				initDeleteBtn();
			}
		} else {
			((BaseActivity) this.getActivity()).setAppBarTitle(R.string.addressAddTitle);
		}
	}

	private void initDeleteBtn() {
		// The delete button is the whole view of an anonymous Fragment handed to the host
		// activity's header slot; it fills its container and is centred vertically on the right.
		Fragment fragment = new Fragment() {
			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // 自定义删除按钮
				Button deleteBtn = new Button(getActivity());

				// 添加属性
				FrameLayout.LayoutParams addBtnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				addBtnParams.gravity = Gravity.CENTER | Gravity.RIGHT;
				deleteBtn.setLayoutParams(addBtnParams);
				deleteBtn.setBackgroundResource(R.color.transparent);
				deleteBtn.setText(R.string.addressEditDeleteBtn);
				deleteBtn.setTextColor(getActivity().getResources().getColor(R.color.default_title_indicator_text_color));
				deleteBtn.setPadding(0, 0, 0, 0);

				// 添加点击事件
				deleteBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						DialogHelp.getConfirmDialog(mContent, getActivity().getString(R.string.addressDeleteConfirm), new OnClickListener() {
							@Override
							public void onClick(DialogPlus dialog, View view) {
								// Deletes by the id of the address passed in; mDeleteHandler
								// finishes the activity with RESULT_OK on success.
								API.myAddressDelete(address.getAddressId(), mDeleteHandler);
								dialog.dismiss();
							}
						}).show();
					}
				});
				return deleteBtn;
			}
		};
		((BaseActivity) this.getActivity()).setHeaderRightFragment(fragment);
	}

	@Override
	public void initData() {
		AssetManager asset = this.getActivity().getAssets();

		try {
			InputStream input = asset.open("area.json");

			Gson gson = new Gson();
			InputStreamReader inputStreamReader = new InputStreamReader(input);
			// Parses the asset as a list of Area; each Area holds its children through getArea(),
			// which initProvinceData walks as three levels: province, city, district.
			areas = gson.fromJson(inputStreamReader, new TypeToken<List<Area>>() {
			}.getType());

			inputStreamReader.close();
			input.close();
		} catch (IOException e) {
			// On an IOException areas keeps its previous value, which may be null;
			// initProvinceData then skips the lookup and the area text stays empty.
			TLog.error(e.getMessage(), e);
		}

		// Cleared on every load so a region left from an earlier screen cannot satisfy the submit
		// check.
		area = null;
		if (address != null) {
			addressId = address.getAddressId();
			addressEditName.setText(address.getReceiver());
			addressEditMobile.setText(address.getMobile());

			provinceId = address.getProvinceId();
			cityId = address.getCityId();
			districtId = address.getDistrictId();
			initProvinceData();
			addressEditArea.setText(area);
			addressEditAddress.setText(address.getAddress());
		} else {
			// A new address clears any ids and indices left in the static fields by a previous
			// edit.
			provinceId = 0;
			cityId = 0;
			districtId = 0;
			provinceIdx = 0;
			cityIdx = 0;
			districtIdx = 0;
		}
	}

	/**
	 * Turns the stored ids into indices and a display string, going only as deep as the ids allow.
	 * Example: provinceId 5 found at index 2 with cityId 0 gives provinceIdx 2 and area set to
	 * that province's entire name without its first two characters. If cityId instead matches city
	 * index 1 but districtId is not among its children, cityIdx becomes 1, districtIdx keeps its
	 * old value, and area is the city's entire name.
	 */
	private void initProvinceData() {
		// A provinceId of 0 means no province is stored, so area stays null and submit will ask
		// for it.
		if (areas == null || provinceId == 0)
			return;

		for (int i = 0, size1 = areas.size(); i < size1; i++) {
			Area province = areas.get(i);
			if (province.getId() != provinceId)
				continue;

			provinceIdx = i;// 省份
			area = province.getEntireName().substring(2);
			if (cityId == 0) {
				return;
			}
			for (int j = 0, size2 = province.getArea().size(); j < size2; j++) {// 省/市/区
				Area city = province.getArea().get(j);
				if (city.getId() != cityId)
					continue;

				cityIdx = j;// 城市
				area = city.getEntireName();
				if (districtId == 0)
					return;

				for (int k = 0, size3 = city.getArea().size(); k < size3; k++) {// 市/区县
					Area district = city.getArea().get(k);
					if (district.getId() != districtId)
						continue;

					districtIdx = k;// 区县
					area = district.getEntireName();
					return;
				}
				return;
			}
			// Scanning stops after the matching province, even when none of its cities matched
			// cityId.
			break;
		}
	}

	/**
	 * Save callbacks: the wait dialog spans onStart to onFinish, and success closes the host
	 * activity with RESULT_OK.
	 */
	ApiAsyncHttpResponseHandler<Object> mHandler = new ApiAsyncHttpResponseHandler<Object>() {

		@Override
		public void onStart() {
			super.onStart();
			showWaitDialog();
		}

		@Override
		public void onSuccessResponse(Object bean) {
			getActivity().setResult(getActivity().RESULT_OK);
			getActivity().finish();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
			// Resolves to the inherited two-argument onFailure, passing the fragment's mContent
			// and the error.
			onFailure(mContent, e);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			hideWaitDialog();
		}
	};

	/**
	 * Same start, finish and success behaviour as mHandler, used for deletion.
	 */
	ApiAsyncHttpResponseHandler<Object> mDeleteHandler = new ApiAsyncHttpResponseHandler<Object>() {
		@Override
		public void onFinish() {
			super.onFinish();
			hideWaitDialog();
		}

		@Override
		public void onStart() {
			super.onStart();
			showWaitDialog();
		}

		@Override
		public void onSuccessResponse(Object bean) {
			getActivity().setResult(getActivity().RESULT_OK);
			getActivity().finish();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
			ApiAsyncHttpResponseHandler.onFailure(mContent, e);
		}
	};

	@OnClick({ R.id.addressEditArea, R.id.addressEditSubmitBtn })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.addressEditArea: {
				// Hides the soft keyboard before the picker dialog opens, passing the mobile field
				// as the view for that call.
				TDevice.hideSoftKeyboard(addressEditMobile);
				DialogPlusBuilder builder = DialogHelp.getDialog(getActivity());
				builder.setMargin(0, 0, 0, 0);
				builder.setFooter(null);
				builder.setContentHolder(new ViewHolder(LayoutMyAddressAreaChoseView.buildView(getActivity())));
				DialogHelp.setTitle(builder, "请选择省市区");
				DialogHelp.setConfirmHeader(builder, new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						// The picker view keeps its selection in its own static indices; they are
						// copied here only when the user confirms.
						MyAddressEditFragment.provinceIdx = LayoutMyAddressAreaChoseView.provinceIdx;
						MyAddressEditFragment.cityIdx = LayoutMyAddressAreaChoseView.cityIdx;
						MyAddressEditFragment.districtIdx = LayoutMyAddressAreaChoseView.districtIdx;

						// Ids come from the city node: its parentId becomes provinceId, and the
						// district id and name come from its child at districtIdx. Example:
						// indices 0, 2, 1 read areas[0].area[2] as the city and its area[1] as the
						// district.
						Area city = areas.get(provinceIdx).getArea().get(cityIdx);
						MyAddressEditFragment.provinceId = city.getParentId();
						MyAddressEditFragment.cityId = city.getId();
						MyAddressEditFragment.districtId = city.getArea().get(districtIdx).getId();
						MyAddressEditFragment.area = city.getArea().get(districtIdx).getEntireName();

						addressEditArea.setText(area);
						dialog.dismiss();
					}
				});
				builder.create().show();
				break;
			}
			case R.id.addressEditSubmitBtn: {

				String addressEditName_v = addressEditName.getText().toString().trim();
				String addressEditMobile_v = addressEditMobile.getText().toString().trim();
				String addressEditAddress_v = addressEditAddress.getText().toString().trim();
				// Trimmed text is checked, so fields holding only spaces count as empty; area must
				// also be set, either by initProvinceData or by the picker.
				if (TextUtils.isEmpty(addressEditName_v) || TextUtils.isEmpty(addressEditMobile_v) || TextUtils.isEmpty(addressEditAddress_v)
						|| TextUtils.isEmpty(area)) {
					AppUIHelper.ToastMessageMiddle(mContent, "信息未填写完整");
					return;
				}

				AddressListResultItem addressItem = new AddressListResultItem();
				addressItem.setReceiver(addressEditName_v);
				addressItem.setMobile(addressEditMobile_v);
				addressItem.setProvinceId(provinceId);
				addressItem.setCityId(cityId);
				addressItem.setDistrictId(districtId);
				addressItem.setAddress(addressEditAddress_v);
				// API.myAddressSave is called the same way in both modes; only this id differs, 0
				// for a new address.
				addressItem.setAddressId(addressId);

				API.myAddressSave(addressItem, mHandler);
				break;
			}
		}
	}
}
