/*
 * Lays out points-shop products two per row in a list and opens a product detail page when a cell
 * is tapped. getCount turns the number of products into a number of rows, and getView maps row n
 * to products 2n and 2n+1. Each cell's tag carries its product index, which onClick passes to
 * getItem. A click also logs an analytics event with TCAgent before the detail page starts,
 * provided ViewUtils.hasAuthority allows it.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.IntegralProduct;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutIntegralShopItemView;

import java.util.HashMap;
import java.util.Map;

public class IntegralShopAdapter extends BaseListAdapter<IntegralProduct> implements View.OnClickListener {

	/**
	 * Shared by every image load in getView: the same placeholder shows while loading, for an
	 * empty URL and on failure, and images are cached in memory and on disk.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.produce_placeholder5_4) 
		.showImageForEmptyUri(R.drawable.produce_placeholder5_4) 		
		.showImageOnFail(R.drawable.produce_placeholder5_4) 		
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();

	/**
	 * The products are held by BaseListAdapter; this class reads them through getItem and mList.
	 */
	public IntegralShopAdapter(Activity context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Rows are half the product count, rounded up. With 5 products, 5 / 2 = 2 plus 1 for the
		// remainder gives 3 rows, and the last row holds only product 4. With 4 products there are
		// 2 rows; with 0 there are 0.
		int size = super.getCount();
		return size == 0 ? 0 : size % 2 > 0 ? (size / 2) + 1 : size / 2;
	}

	@SuppressLint("InflateParams") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position is treated as the first row.
		if (position < 0) position = 0;
		ViewHolder vh = null;
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutIntegralShopItemView.buildView(mContext);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		// Row 2 shows products 4 and 5. The left product always exists for a row below getCount,
		// because the count only rounds up when one product is left over.
		IntegralProduct leftItem = getItem(position * 2);
		// The tag is the product index rather than the row, so onClick can pass it straight to
		// getItem.
		vh.integralProductLeft.setTag(position * 2);
		vh.integralProductLeft.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(leftItem.getPhotoUrl(), vh.integralProductLeftImg, options);
		vh.integralProductLeftName.setText(leftItem.getProductName());
		vh.integralProductLeftIntegral.setText(String.valueOf(leftItem.getValuePoint()));
		vh.integralProductLeftQuantity.setText(String.valueOf(leftItem.getCurrentQuantity()));
		// True when this row has a second product. With 5 products, row 2 compares index 5 against
		// the last index, 4, and hides the right cell.
		if (position * 2 + 1 <= mList.size() - 1) {
			vh.integralProductRight.setVisibility(View.VISIBLE);
			IntegralProduct rightItem = getItem(position * 2 + 1);
			vh.integralProductRight.setTag(position * 2 + 1);
			vh.integralProductRight.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(rightItem.getPhotoUrl(), vh.integralProductRightImg, options);
			vh.integralProductRightName.setText(rightItem.getProductName());
			vh.integralProductRightIntegral.setText(String.valueOf(rightItem.getValuePoint()));
			vh.integralProductRightQuantity.setText(String.valueOf(rightItem.getCurrentQuantity()));
		} else {
			// Hiding is needed because a recycled row may still show the right product from an
			// earlier full row.
			vh.integralProductRight.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.integralProductLeft:
		case R.id.integralProductRight:
			// The tag is the product index set in getView, either 2n or 2n+1 for row n.
			final int position = (Integer) v.getTag();
			IntegralProduct item = getItem(position);
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.PRODUCT_DETAIL)) {
				Map<String, String> tcData = new HashMap<String, String>();
				// The user id goes into the event data only when someone is logged in; otherwise
				// the map is sent empty.
				if (CommAppContext.getInstance().isLogin()) {
					tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
				}
				TCAgent.onEvent(mContext, "integralProductDetail", item.getProductName(), tcData);
				Intent productDetailIntent = new Intent(mContext, SimpleBackActivity.class);
				productDetailIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.PRODUCT_DETAIL.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("title", mContext.getString(R.string.integralProductDetailTitle));
				bundle.putInt("integralProductId", item.getProductId());
				productDetailIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
				// Started without a request code, so no result comes back to this screen.
				mContext.startActivity(productDetailIntent);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		}
	}

	/**
	 * Holds both cells of one row; ButterKnife fills its fields from the row view in the
	 * constructor.
	 */
	static class ViewHolder {
		@Bind(R.id.integralProductLeftImg)
		ImageView integralProductLeftImg;
		@Bind(R.id.integralProductLeftName)
		TextView integralProductLeftName;
		@Bind(R.id.integralProductLeftIntegral)
		TextView integralProductLeftIntegral;
		@Bind(R.id.integralProductLeftQuantity)
		TextView integralProductLeftQuantity;
		@Bind(R.id.integralProductLeft)
		LinearLayout integralProductLeft;
		@Bind(R.id.integralProductRightImg)
		ImageView integralProductRightImg;
		@Bind(R.id.integralProductRightName)
		TextView integralProductRightName;
		@Bind(R.id.integralProductRightIntegral)
		TextView integralProductRightIntegral;
		@Bind(R.id.integralProductRightQuantity)
		TextView integralProductRightQuantity;
		@Bind(R.id.integralProductRight)
		LinearLayout integralProductRight;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
}
