/*
 * Turns a list of point records into list rows, reusing row views through a holder stored as each
 * view's tag. The constructor builds one set of image options that every row shares. getView picks
 * the title text by record type, and picks the add or reduce icon and the signed point text from
 * the sign of the point value.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyIntegralDetailResultItemProduct;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyIntegralDetailItemView;

public class MyIntegralDetailAdapter extends BaseListAdapter<MyIntegralDetailResultItemProduct> {
	/**
	 * Shared by all rows: one placeholder for loading, empty URI and failure, plus memory and disk
	 * caching and rounded corners.
	 */
	private DisplayImageOptions options;

	public MyIntegralDetailAdapter(Activity context) {
		super(context);

		ViewUtils viewUtils = new ViewUtils(context);
		// Built once per adapter, so each getView call reuses the same options object instead of
		// rebuilding it.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.produce_placeholder5_4)
				.showImageForEmptyUri(R.drawable.produce_placeholder5_4)
				.showImageOnFail(R.drawable.produce_placeholder5_4)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(
						new RoundedBitmapDisplayer(viewUtils.convertPx(8)))
				.build();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Negative positions are clamped to the first item before the lookup.
		if (position < 0) {
			position = 0;
		}

		final ViewHolder viewHolder;
		// A view without a tag was not built by this method, so a fresh row is built and its
		// holder attached. Otherwise the stored holder is reused and no view lookups repeat.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutMyIntegralDetailItemView.buildView(mContext);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		MyIntegralDetailResultItemProduct item = getItem(position);

		// Types 1, 2 and 5 show the product name as the title. Any other type shows the type text,
		// so the title and the description then carry the same string.
		if (item.getType() == 1 || item.getType() == 2 || item.getType() == 5) {
			viewHolder.productName.setText(item.getProductName());
		} else {
		    viewHolder.productName.setText(item.getTypeString());
		}
		viewHolder.desc.setText(item.getTypeString());
		ImageLoader.getInstance().displayImage(
				"drawable://" + (item.getPoint() > 0 ? R.drawable.icon_integral_add : R.drawable.icon_integral_reduce), viewHolder.productImg
					, options);
		// Positive values get an explicit plus sign, e.g. 20 shows "+20". Negatives keep their own
		// minus, e.g. -15 shows "-15", and 0 shows "0".
		viewHolder.point.setText(item.getPoint() > 0 ? "+" + item.getPoint() : String.valueOf(item.getPoint()));
		viewHolder.time.setText(item.getCreateTime());
		return convertView;
	}

	/**
	 * Bound once per built row view, against the ids in that row's layout.
	 */
	static class ViewHolder {

		@Bind(R.id.myIntegralDetailProductImg) ImageView productImg;
		@Bind(R.id.myIntegralDetailProductName) TextView productName;
		@Bind(R.id.myIntegralDetailDesc) TextView desc;
		@Bind(R.id.myIntegralDetailTime) TextView time;
		@Bind(R.id.myIntegralDetailPoint) TextView point;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
