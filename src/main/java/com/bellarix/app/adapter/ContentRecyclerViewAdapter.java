/*
 * Shows content columns in a RecyclerView, one item per MainContentSectionResultItem, and opens a
 * column detail page when an item is tapped. onCreateViewHolder builds every item the same way.
 * onBindViewHolder loads the icon and the name and tags the container with its position. onClick
 * uses that tag to look up the item in the same list. setList replaces the list reference, and
 * getItemCount treats a null list as empty.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.MainContentSectionResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentColumnsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContentRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener{
	
	/**
	 * Shared by getItemCount, onBindViewHolder and onClick; setList stores the caller's list by
	 * reference.
	 */
	private List<MainContentSectionResultItem> list;

	public List<MainContentSectionResultItem> getList() {
		return list;
	}

	public void setList(List<MainContentSectionResultItem> list) {
		this.list = list;
	}
	
    /**
     * Always an Activity, since both constructors take one; onClick relies on this when it casts
     * it to start the column page.
     */
    private Context context;
    private Fragment fragment;

    /**
     * Column pages are started through the fragment when one is given, so their results are
     * delivered to that fragment; otherwise they are started through the activity.
     */
    public ContentRecyclerViewAdapter(Activity context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }
    
    public ContentRecyclerViewAdapter(Activity context) {
    	this(context, null);
    }
	
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Reads back the position tag set in onBindViewHolder.
		final int position = (Integer) v.getTag();
		final MainContentSectionResultItem item = list.get(position);
		switch(id) {
		// Only the item container is handled; any other id falls to default and does nothing.
		case R.id.mainContentColumnsLayout:
			if (ViewUtils.hasAuthority(context, SimpleBackPage.COLUMS_DETAIL)) {
				Intent subjectProduct = new Intent(context, SimpleBackActivity.class);
				subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
				Bundle bundle = new Bundle();
				bundle.putString("columnTitle", item.getSectionDescription());
				bundle.putString("columnText", item.getSectionName());
				bundle.putString("columnImg", item.getSectionIcon());
				bundle.putInt("columnId", item.getSectionId());
				subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
				// The request code is 435 either way; only the component that receives the result
				// changes.
				if (fragment != null) {
					fragment.startActivityForResult(subjectProduct, 435);
				} else {
					((Activity) context).startActivityForResult(subjectProduct, 435);
				}
				CommAppContext.moveWithNoAnimation(context);
			}
			break;
		default:
			break;
		}
	}

    /**
     * An inner, non-static class, so each holder also refers to its adapter; ButterKnife fills the
     * three fields from the item view.
     */
    class LayoutViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mainContentColumnImg)
        CircleImageView img;
        
        @Bind(R.id.mainContentColumnText) 
        TextView txt;
        
        @Bind(R.id.mainContentColumnsLayout)
		LinearLayout layout;

        public LayoutViewHolder(View view) {
        	super(view);
            ButterKnife.bind(this, view);
        }
    }
	/**
	 * The view type is ignored, and every item uses the same layout built in code from the
	 * context.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		View view = LayoutContentColumnsItemView.buildView(context);
		return new LayoutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
		// The instanceof check guards the casts below; a holder of any other type is left unbound.
		if (holder instanceof LayoutViewHolder) {
			MainContentSectionResultItem item = list.get(positon);
			ImageLoader.getInstance().displayImage(item.getSectionIcon(), ((LayoutViewHolder) holder).img);
			((LayoutViewHolder) holder).txt.setText(item.getSectionName());
			((LayoutViewHolder) holder).layout.setOnClickListener(this);
			((LayoutViewHolder) holder).layout.setTag(positon);
		}
	}

	/**
	 * A null list gives zero items, so the adapter can exist before setList is called.
	 */
	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}
}
