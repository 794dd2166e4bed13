/*
 * Shows reward records as list rows and opens a product-detail page for a tapped item. getView
 * reuses row views through a tagged holder, and switches the image height and status text on the
 * record type. onClick reads the row position from the clicked view's tag. It then starts the
 * detail page from the host fragment, so the result comes back to that fragment.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyRewardResultItem;
import com.bellarix.app.fragment.MyRewardFragment;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyRewardItemView;

/**
 * 我的奖励适配器
 */
public class MyRewardAdapter extends
		BaseListAdapter<MyRewardResultItem> implements View.OnClickListener {
	/**
	 * Host fragment. Its activity supplies the adapter context, and it receives the detail page's
	 * result.
	 */
	private Fragment fragment;

	/**
	 * The context is taken from the fragment's activity at construction time.
	 */
	public MyRewardAdapter(Fragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0) {
			position = 0;
		}
		final ViewHolder viewHolder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutMyRewardItemView.buildView(mContext);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MyRewardResultItem item = getItem(position);
		final ViewUtils viewUtils = new ViewUtils(mContext);
		// Type 1 items get an image height of convertPx(360) and a status string chosen by use
		// status 0 to 4. Other types get convertPx(512) and show the source text as their status.
		if (item.getType() == 1) {
			// The height is set on every bind, not only when the row is created, because a
			// recycled row may have been sized for the other type.
			viewHolder.myRewardImg.getLayoutParams().height = viewUtils
					.convertPx(360);
			switch (item.getUseStatus()) {
			case 0:
				viewHolder.myRewardStatus.setText(R.string.myRewardStatus0);
				break;
			case 1:
				viewHolder.myRewardStatus.setText(R.string.myRewardStatus1);
				break;
			case 2:
				viewHolder.myRewardStatus.setText(R.string.myRewardStatus2);
				break;
			case 3:
				viewHolder.myRewardStatus.setText(R.string.myRewardStatus3);
				break;
			case 4:
				viewHolder.myRewardStatus.setText(R.string.myRewardStatus4);
				break;
			}
		} else {
			viewHolder.myRewardImg.getLayoutParams().height = viewUtils
					.convertPx(512);
			viewHolder.myRewardStatus.setText(item.getSource());
		}
		// No options are passed, so the loader's default display options apply.
		ImageLoader.getInstance().displayImage(item.getPhotoUrl(),
				viewHolder.myRewardImg);
		viewHolder.myRewardName.setText(item.getProductName());
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.myRewardImg)
		ImageView myRewardImg;
		@Bind(R.id.myRewardName)
		TextView myRewardName;
		@Bind(R.id.myRewardStatus)
		TextView myRewardStatus;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Expects the clicked view's tag to hold its row position as an Integer. The cast unboxes that
	 * Integer, so a view without such a tag fails here.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		int position = (int) v.getTag();
		MyRewardResultItem item = getItem(position);
		switch (id) {
		case R.id.myRewardDetailBtn:
			// Nothing opens unless ViewUtils.hasAuthority allows the product detail page.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.PRODUCT_DETAIL)) {
				Intent productDetailIntent = new Intent(mContext,
						SimpleBackActivity.class);
				productDetailIntent.putExtra(
						"BUNDLE_KEY_PAGE",
						SimpleBackPage.PRODUCT_DETAIL.getValue());
				final Bundle bundle = new Bundle();
				// Type 1 items are identified by prize id and others by order id. The detail page
				// receives only one of the two keys.
				if (item.getType() == 1) {
					bundle.putInt("prizeId", item.getPrizeId());
				} else {
					bundle.putInt("orderId", item.getOrderId());
				}
				productDetailIntent.putExtra(
						"BUNDLE_KEY_ARGS", bundle);
				// Started from the fragment rather than the context, so the result for
				// REQUEST_CODE_GET_REWARD is delivered to the fragment's onActivityResult.
				fragment.startActivityForResult(productDetailIntent, MyRewardFragment.REQUEST_CODE_GET_REWARD);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		default:
			break;
		}
	}

}
