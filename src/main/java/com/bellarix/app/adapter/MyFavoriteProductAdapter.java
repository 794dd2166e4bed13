/*
 * Lists favorited products two per row: getCount halves the item count, rounding up, and getView
 * fills the left cell from item 2p and the right cell from item 2p+1, hiding the right cell when
 * there is no such item. Each cell gets a horizontal tag strip backed by
 * MyFavoriteProductProductAdapter over that product's tags, with its topic-sub tag placed first.
 * Every clickable view stores the absolute list index as its tag, and onClick uses it to open the
 * product detail page or to remove the product. Removed product ids build up in the shared static
 * productIds. setIsShowClose should be called before rows bind, because getView reads it to show
 * or hide the delete buttons.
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
import com.bellarix.app.bean.MyFavoriteProductResultItem;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.NewProductDetailActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectProductProductItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我喜欢的产品列表
 */
public class MyFavoriteProductAdapter extends BaseListAdapter<MyFavoriteProductResultItem> implements View.OnClickListener {

	/**
	 * Static, so every instance adds to the same list; each removal appends the removed product's
	 * id here, and nothing in this class ever clears it.
	 */
	public static List<Integer> productIds = new ArrayList<Integer>();
	private MyFavoriteProductProductAdapter adapterLeft;
	private MyFavoriteProductProductAdapter adapterRight;
	/**
	 * A value of 1, the default, hides both delete buttons; any other value shows them and wires
	 * their clicks.
	 */
	private int isShowClose = 1;
	private DisplayImageOptions options;

	public MyFavoriteProductAdapter(Activity context) {
		super(context);
		// The same placeholder is used while loading, for an empty URI and on failure, and images
		// are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.produce_placeholder5_4)
				.showImageForEmptyUri(R.drawable.produce_placeholder5_4).showImageOnFail(R.drawable.produce_placeholder5_4).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
	}

	public void setIsShowClose(int isShowClose) {
		this.isShowClose = isShowClose;
	}

	@Override
	public int getCount() {
		// Rows hold two items each, rounding up. For example, 5 items give 5 % 2 = 1, so 5 / 2 + 1
		// = 3 rows; 4 items give 2 rows; a null list gives 0.
		return mList == null ? 0 : (mList.size() % 2 > 0) ? mList.size() / 2 + 1 : mList.size() / 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A negative position is clamped to the first row.
		if (position < 0) {
			position = 0;
		}

		ViewHolder holder;
		// A recycled view is reused only if it already carries a holder tag; otherwise a fresh row
		// is built and bound.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutSubjectProductProductItemView.buildView(mContext);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The left item of row p is item 2p; for example, row 2 shows items 4 and 5.
		MyFavoriteProductResultItem leftl = getItem(position * 2);
		List<TagsResultItem> tagsLeft = leftl.getTagsResult();
		// The tag list is changed in place, so the prepended topic-sub tag stays on the item for
		// later binds. The contains check is what stops each rebind from inserting another copy.
		TagsResultItem tagLeft = new TagsResultItem(leftl.getTopicSubId(), leftl.getTopicSubName(), true);
		if (!tagsLeft.contains(tagLeft)) {
			tagsLeft.add(0, tagLeft);
		}
		// A new tag adapter is built on every bind, and the field is simply overwritten each time.
		adapterLeft = new MyFavoriteProductProductAdapter(mContext, tagsLeft);
		holder.productLeftRecyler.setAdapter(adapterLeft);
		// The tag stores the absolute list index rather than the row number, so onClick can call
		// getItem with it directly.
		holder.productLeft.setTag(position * 2);
		holder.productLeft.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(leftl.getPhotoUrl(), holder.productLeftImg, options);
		holder.productLeftName.setText(leftl.getProductName());
		// The delete button gets its index tag and listener only when it is shown.
		if (isShowClose == 1) {
			holder.productLeftDeleteBtn.setVisibility(View.GONE);
		} else {
			holder.productLeftDeleteBtn.setVisibility(View.VISIBLE);
			holder.productLeftDeleteBtn.setTag(position * 2);
			holder.productLeftDeleteBtn.setOnClickListener(this);
		}
		// The right item exists only if 2p + 1 is a valid index; for example, with 5 items, row 2
		// would need index 5 > 4, so the right cell is hidden.
		if (position * 2 + 1 <= mList.size() - 1) {
			holder.productRight.setVisibility(View.VISIBLE);
			MyFavoriteProductResultItem rightl = getItem(position * 2 + 1);
			List<TagsResultItem> tagsRight = rightl.getTagsResult();
			TagsResultItem tagRight = new TagsResultItem(rightl.getTopicSubId(), rightl.getTopicSubName(), true);
			if (!tagsRight.contains(tagRight)) {
				tagsRight.add(0, tagRight);
			}
			adapterRight = new MyFavoriteProductProductAdapter(mContext, tagsRight);
			holder.productRightRecyler.setAdapter(adapterRight);
			holder.productRight.setTag(position * 2 + 1);
			holder.productRight.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(rightl.getPhotoUrl(), holder.productRightImg, options);
			holder.productRightName.setText(rightl.getProductName());
			if (isShowClose == 1) {
				holder.productRightDeleteBtn.setVisibility(View.GONE);
			} else {
				holder.productRightDeleteBtn.setVisibility(View.VISIBLE);
				holder.productRightDeleteBtn.setTag(position * 2 + 1);
				holder.productRightDeleteBtn.setOnClickListener(this);
			}
		} else {
			// Hiding the cell explicitly is needed because a recycled row may have shown a right
			// cell before.
			holder.productRight.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Its fields are filled by ButterKnife.bind through the matching view binder when the holder
	 * is constructed.
	 */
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

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This is the absolute list index set on the view in getView.
		int position = (Integer) v.getTag();
		// The item is read before any removal, so its product id is still available after
		// mList.remove below.
		MyFavoriteProductResultItem item = getItem(position);
		switch (id) {
		case R.id.productLeft:
		case R.id.productRight:
			// The detail page opens only if hasAuthority allows it, and it receives the product id
			// under "productId".
			if (ViewUtils.hasAuthority(mContext, SimpleBackPage.NEW_PRODUCT_DETAIL)) {
				Intent newProduct = new Intent(mContext, NewProductDetailActivity.class);
				newProduct.putExtra("productId", item.getProductId());
				mContext.startActivity(newProduct);
				CommAppContext.moveWithNoAnimation(mContext);
			}
			break;
		case R.id.productLeftDeleteBtn:
		case R.id.productRightDeleteBtn:
			// Removing an item shifts every later item down one place, so notifyDataSetChanged
			// rebinds all rows, which regroups the pairs and refreshes the stored index tags. The
			// removed id is then recorded in productIds.
			mList.remove(position);
			this.notifyDataSetChanged();
			productIds.add(item.getProductId());
			break;
		default:
			break;
		}
	}

}
