/*
 * Lists recommended products in a RecyclerView with an image and a name per row, and opens the
 * product detail screen for the tapped one. The list is fixed when the adapter is constructed and
 * has no setter. A null list gives zero items. onBindViewHolder stores each row's position as the
 * layout tag, and onClick reads it back to find the product. Navigation happens only when
 * ViewUtils.hasAuthority allows the NEW_PRODUCT_DETAIL page.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.SubjectRecommendResultItem;
import com.bellarix.app.ui.NewProductDetailActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSubjectRecylerItemView;

import java.util.List;

public class SubjectRecyleAdapter extends RecyclerView.Adapter<SubjectRecyleAdapter.ViewHolder> implements View.OnClickListener {

	@SuppressWarnings("unused")
	private static final String TAG = "SubjectRecyleAdapter";

	private Context context;
	private List<SubjectRecommendResultItem> list;

	/**
	 * The list is kept by reference, and changes the caller makes to it show up here after a
	 * notify call.
	 */
	public SubjectRecyleAdapter(Activity context, List<SubjectRecommendResultItem> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Passes a null list, so the adapter reports zero items for its whole life.
	 */
	public SubjectRecyleAdapter(Activity context) {
		this(context, null);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every viewType gets the same row, built in code by LayoutSubjectRecylerItemView.
		View view = LayoutSubjectRecylerItemView.buildView(context);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Only called for positions below getItemCount, so a null list never reaches this get.
		SubjectRecommendResultItem item = list.get(position);
		ImageLoader.getInstance().displayImage(item.getPhotoUrl(), holder.img);
		holder.txt.setText(item.getProductName());
		// The position is re-tagged on each bind, so a recycled row reports its current position
		// when clicked.
		holder.layout.setTag(position);
		holder.layout.setOnClickListener(this);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The tag is the position set in onBindViewHolder, used here as an index into the list.
		int position = (Integer) v.getTag();
		SubjectRecommendResultItem item = list.get(position);

		switch (id) {
		case R.id.mainSubjectItemColumnsLayout:
			// Without the authority the click has no effect. With it, only the product id is
			// passed to NewProductDetailActivity.
			if (ViewUtils.hasAuthority(context, SimpleBackPage.NEW_PRODUCT_DETAIL)) {
				Intent intent = new Intent(context, NewProductDetailActivity.class);
				intent.putExtra("productId", item.getProductId());
				context.startActivity(intent);
				CommAppContext.moveWithNoAnimation(context);
			}
			break;
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.mainSubjectItemColumnsImage)
		ImageView img;
		@Bind(R.id.mainSubjectItemColumnsText)
		TextView txt;
		@Bind(R.id.mainSubjectItemColumnsLayout)
		LinearLayout layout;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
