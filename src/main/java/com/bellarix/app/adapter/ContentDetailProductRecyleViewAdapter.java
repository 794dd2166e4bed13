/*
 * Shows a list of tags as clickable labels in a RecyclerView and opens the subject product page
 * when one is tapped. setLists supplies the data, and onCreateViewHolder builds each row.
 * onBindViewHolder writes the tag name, stores the row position as the layout's view tag and
 * registers the adapter itself as click listener. onClick reads that position back to pick the
 * item and routes by whether it is second-level. Second-level items open the page by topic sub-id,
 * while the rest first report a click count to the server and then open it by tag id.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentProductDetaillableView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ContentDetailProductRecyleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Declared as a Context, but always an Activity here, since the only constructor takes one; it
	 * is used to start activities and to report request failures.
	 */
	private Context context;
	private List<TagsResultItem> lists;

	public ContentDetailProductRecyleViewAdapter(Activity context){
		this.context=context;
	}

	public List<TagsResultItem> getLists() {
		return lists;
	}

	public void setLists(List<TagsResultItem> lists) {
		this.lists = lists;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The position comes from the tag set in onBindViewHolder; a view without an Integer tag
		// would fail this cast.
		int position = (Integer) view.getTag();
		TagsResultItem item = lists.get(position);
		switch (id) {
			case R.id.contentProductDetaillabelLayout:
				if(item.is2Level()) {
					if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
						Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
						subjectProduct.putExtra("BUNDLE_KEY_PAGE",
								SimpleBackPage.SUBJECT_PRODUCT.getValue());
						Bundle bundle = new Bundle();
						bundle.putInt("pageType", 1);
						bundle.putInt("topicSubId", item.getId());
						bundle.putString("subjectTitle", item.getName());
						subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
						context.startActivity(subjectProduct);
						CommAppContext.moveWithNoAnimation(context);
					}
				} else {
					// Reported before the authority check, so the count is sent even when the page
					// is not opened.
					addClickQuantity(item.getId());
					if (ViewUtils.hasAuthority(context, SimpleBackPage.SUBJECT_PRODUCT)) {
						Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
						subjectProduct.putExtra("BUNDLE_KEY_PAGE",
								SimpleBackPage.SUBJECT_PRODUCT.getValue());
						Bundle bundle = new Bundle();
						bundle.putInt("pageType", 1);
						bundle.putString("subjectTitle", item.getName());
						bundle.putInt("tagId", item.getId());
						subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
						context.startActivity(subjectProduct);
						CommAppContext.moveWithNoAnimation(context);
					}
				}
				break;
			default:
				break;
		}
	}

	private void addClickQuantity(int id){
		// Fire-and-forget: success is ignored, and failures are passed with the context to the
		// shared failure handler.
		API.addHotQuantity(id, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ApiAsyncHttpResponseHandler.onFailure(context, error);
			}

			@Override
			public void onSuccessResponse(FavoriteResult result) {

			}
		});
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// The view type argument is unused; every row uses the same layout.
		View view = LayoutContentProductDetaillableView.buildView(context);
		return new LayoutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof LayoutViewHolder) {
			TagsResultItem item = lists.get(position);
			((LayoutViewHolder) viewHolder).contentProductDetailLabel.setText(item.getName());
			((LayoutViewHolder) viewHolder).contentProductDetaillabelLayout.setTag(position);
			((LayoutViewHolder) viewHolder).contentProductDetaillabelLayout.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount() {
		// The list is null until setLists is called, which counts as an empty list.
		return lists == null ? 0 : lists.size();
	}

	class LayoutViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.contentProductDetaillabelLayout)
		LinearLayout contentProductDetaillabelLayout;

		@Bind(R.id.contentProductDetailLabel)
		TextView contentProductDetailLabel;

		public LayoutViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
}
