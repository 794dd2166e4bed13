/*
 * Lays out a product list two per row for a list view and opens the product detail screen when
 * either half is tapped. getCount turns the flat product list into a row count, and getView maps
 * row r to products 2r and 2r+1. It hides the right half when 2r+1 is past the end of the list.
 * Before each half is shown, the product's own subject is put at the front of its tag list as a
 * TagsResultItem, and that list is handed to a new ProductAdapter for the half's tag RecyclerView.
 * Tapped halves carry their flat list index as a tag, which onClick uses to find the product.
 */
package com.bellarix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.ProductResultItem;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.NewProductDetailActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectProductProductItemView;

import java.util.List;

public class SubjectProductProductAdapter extends BaseListAdapter<ProductResultItem> implements View.OnClickListener {

	/**
	 * Replaced on every getView call, so these hold only the adapters of the most recently bound
	 * row.
	 */
	private ProductAdapter adapterLeft;
	private ProductAdapter adapterRight;

	/**
	 * Loading, empty-URI and failed loads all show the same placeholder, and images are cached
	 * both in memory and on disk.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.produce_placeholder5_4)
			.showImageForEmptyUri(R.drawable.produce_placeholder5_4)
			.showImageOnFail(R.drawable.produce_placeholder5_4).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer()).build();

	public SubjectProductProductAdapter(Activity context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Rounds the pair count up. For example, 5 products give 5/2+1 = 3 rows, 4 give 2, and a
		// null list gives 0.
		return mList == null ? 0 : (mList.size() % 2 > 0) ? mList.size() / 2 + 1 : mList.size() / 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position is clamped to row 0 so the index arithmetic below never goes
		// negative.
		if (position < 0) {
			position = 0;
		}

		ViewHolder holder;
		// New rows are built in code and carry their holder as the tag. Recycled rows just read
		// the holder back.
		if (convertView == null) {
			convertView = LayoutSubjectProductProductItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 左侧商品
		ProductResultItem leftItem = getItem(position * 2);
		// This changes the product's own tag list. The contains check relies on TagsResultItem
		// equality to keep repeated binds from stacking the subject tag again.
		List<TagsResultItem> tagsLeft = leftItem.getTagsResult();
		TagsResultItem tagLeft = new TagsResultItem(leftItem.getTopicSubId(), leftItem.getTopicSubName(), true);
		if (!tagsLeft.contains(tagLeft)) {
			tagsLeft.add(0, tagLeft);
		}
		adapterLeft = new ProductAdapter(mContext, tagsLeft);
		holder.productLeftRecyler.setAdapter(adapterLeft);
		
		// The tag is the flat list index (row*2), not the row, because onClick looks up single
		// products.
		holder.productLeft.setTag(position * 2);
		holder.productLeft.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(
				leftItem.getPhotoUrl(), holder.productLeftImg, options);
		holder.productLeftName.setText(leftItem.getProductName());

		//右侧商品
		if ((position * 2 + 1) <= (mList.size() - 1)) {
			// Row 2 of 5 products checks index 5 against the last index 4, so it goes to the else
			// branch. The right half is filled only when a second product exists.
			holder.productRight.setVisibility(View.VISIBLE);
			ProductResultItem rightItem = getItem(position * 2 + 1);
			List<TagsResultItem> tagsRight = rightItem.getTagsResult();
			TagsResultItem tagRight = new TagsResultItem(rightItem.getTopicSubId(), rightItem.getTopicSubName(), true);
			if (!tagsRight.contains(tagRight)) {
				tagsRight.add(0, tagRight);
			}
			adapterRight = new ProductAdapter(mContext, tagsRight);
			holder.productRightRecyler.setAdapter(adapterRight);
			
			holder.productRight.setTag(position * 2 + 1);
			holder.productRight.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(
					rightItem.getPhotoUrl(), holder.productRightImg, options);
			holder.productRightName.setText(rightItem.getProductName());
		} else {
			// Hiding the right half is needed because a recycled row could otherwise still show
			// the right product from an earlier row.
			holder.productRight.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The left and right halves share one handler, and the tag already holds the product's
		// index in the flat list.
		int position = (Integer) v.getTag();
		ProductResultItem item = getItem(position);

		switch (id) {
		case R.id.productLeft:
		case R.id.productRight:
			// Opens the detail screen with the product id only when ViewUtils.hasAuthority allows
			// the NEW_PRODUCT_DETAIL page. Otherwise the tap is ignored.
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.NEW_PRODUCT_DETAIL)) {
				Intent newProduct = new Intent(mContext, NewProductDetailActivity.class);
				newProduct.putExtra("productId", item.getProductId());
				mContext.startActivity(newProduct);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		}
	}

	static class ViewHolder {
		@Bind(R.id.productLeft)
		LinearLayout productLeft;
		@Bind(R.id.productLeftImg)
		ImageView productLeftImg;
		@Bind(R.id.productLeftName)
		TextView productLeftName;
		@Bind(R.id.productLeftRecyler)
		RecyclerView productLeftRecyler;
		@Bind(R.id.productLeftDeleteBtn)
		ImageButton productLeftDeleteBtn;

		@Bind(R.id.productRight)
		LinearLayout productRight;
		@Bind(R.id.productRightImg)
		ImageView productRightImg;
		@Bind(R.id.productRightName)
		TextView productRightName;
		@Bind(R.id.productRightRecyler)
		RecyclerView productRightRecyler;
		@Bind(R.id.productRightDeleteBtn)
		ImageButton productRightDeleteBtn;

		/**
		 * Binds the holder's fields straight from the row view, which
		 * LayoutSubjectProductProductItemView builds.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
