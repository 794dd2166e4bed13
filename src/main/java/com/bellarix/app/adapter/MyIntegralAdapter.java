/*
 * Lists point products. Each row shows the product's name, description, point value and image,
 * plus a progress bar that measures the user's current points against that product's point value.
 * The caller must set currentIntegral through setCurrentIntegral before the rows bind, because
 * getView reads it for every row.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyIntegralResultProductItem;
import com.bellarix.app.view.LayoutMyIntegralItemView;

/**
 * 我的积分列表
 */
public class MyIntegralAdapter extends ArrayListAdapter<MyIntegralResultProductItem> {

	/**
	 * Defaults to 0, so every bar with a nonzero point value stays empty until this is set.
	 */
	private int currentIntegral;

	public MyIntegralAdapter(Activity context) {
		super(context);
	}

	public void setCurrentIntegral(int currentIntegral) {
		this.currentIntegral = currentIntegral;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0) {
			position = 0;
		}

		ViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutMyIntegralItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyIntegralResultProductItem item = getItem(position);
		holder.myIntegralProductName.setText(item.getProductName());
		holder.myIntegralProductDesc.setText(item.getProductDescription());
		holder.myIntegralProductIntegral.setText(String.valueOf(item.getValuePoint()));
		// A product worth zero points gets max 1 and progress 1, so its bar is full and is never
		// given a zero maximum. Otherwise, for example, a value of 500 with 200 current points
		// fills 40%, and a current total above the value is clamped by ProgressBar to a full bar.
		if (item.getValuePoint() == 0) {
			holder.myIntegralProductProgress.setMax(1);
			holder.myIntegralProductProgress.setProgress(1);
		} else {
			holder.myIntegralProductProgress.setMax(item.getValuePoint());
			holder.myIntegralProductProgress.setProgress(currentIntegral);
		}
		// No display options are passed, so the image loader's configured defaults apply here.
		ImageLoader.getInstance().displayImage(item.getPhotoUrl(), holder.myIntegralProductImg);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.myIntegralProductImg)
		ImageView myIntegralProductImg;
		@Bind(R.id.myIntegralProductName)
		TextView myIntegralProductName;
		@Bind(R.id.myIntegralProductDesc)
		TextView myIntegralProductDesc;
		@Bind(R.id.myIntegralProductIntegral)
		TextView myIntegralProductIntegral;
		@Bind(R.id.myIntegralProductProgress)
		ProgressBar myIntegralProductProgress;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
