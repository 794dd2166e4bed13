/*
 * Fills the rows of a favorites list and opens a topic's product page when a row's topic label is
 * tapped. getView builds or reuses a row, keeps its ViewHolder in the row's tag, and stores the
 * item position in the topic label's tag. The adapter's single onClick reads that position back to
 * find the item, and opens the page only if the user has authority for SUBJECT_PRODUCT.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyFavoriteResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyFavoriteItemView;

public class MyFavoriteAdapter extends BaseListAdapter<MyFavoriteResultItem>
		implements View.OnClickListener {

	public MyFavoriteAdapter(Activity context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position is clamped to 0, so getItem returns the first item.
		position = position < 0 ? 0 : position;
		ViewHolder holder = null;
		// The holder is read from the tag, so a recycled row without a tag is rebuilt as if it
		// were new.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutMyFavoriteItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyFavoriteResultItem item = getItem(position);
		
		holder.myFavoriteProductName.setText(item.getProductName());
		ImageLoader.getInstance().displayImage(item.getPhotoUrl(), holder.myFavoriteProductImg);
		holder.myFavoriteSubjectName.setText(mContext.getString(
				R.string.subjectNameRight, item.getTopicName()));
		// The adapter is the one listener for every row, so the position must be stored here and
		// refreshed on each call, because a recycled row can show a different item.
		holder.myFavoriteSubjectName.setTag(position);
		holder.myFavoriteSubjectName.setOnClickListener(this);
		return convertView;

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		int position = (Integer) v.getTag();
		MyFavoriteResultItem item = getItem(position);
		switch (id) {
		case R.id.myFavoriteSubjectName:
			boolean haveAuthority = ViewUtils.hasAuthority(mContext,
					SimpleBackPage.SUBJECT_PRODUCT);
			if (haveAuthority) {
				// Names the target page by its SUBJECT_PRODUCT value and passes the topic id and
				// name in a nested argument bundle.
				Intent intent = new Intent(mContext, SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE",
						SimpleBackPage.SUBJECT_PRODUCT.getValue());
				Bundle bundle = new Bundle();
				bundle.putInt("subjectId", item.getTopicId());
				bundle.putString("subjectName", item.getTopicName());
				intent.putExtra("BUNDLE_KEY_ARGS", bundle);
				mContext.startActivity(intent);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		default:
			break;
		}
	}

	static class ViewHolder {
		/**
		 * 商品信息
		 */
		@Bind(R.id.myFavoriteProductImg)
		ImageView myFavoriteProductImg;
		/**
		 * 商品名称
		 */
		@Bind(R.id.myFavoriteProductName)
		TextView myFavoriteProductName;
		/**
		 * 专题名称（跳转）
		 */
		@Bind(R.id.myFavoriteSubjectName)
		TextView myFavoriteSubjectName;

		/**
		 * Fills the annotated fields from views found in the given row.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
