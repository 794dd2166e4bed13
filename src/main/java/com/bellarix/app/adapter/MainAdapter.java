/*
 * Supplies home-screen product rows to a list and handles two kinds of tap on each row. getView
 * reuses or builds a row, fills in the favourite state, name, topic name, count and image, and
 * tags the favourite area and the topic name with the row position. onClick reads that tag back to
 * find the item. A favourite tap calls the add or cancel API depending on the item's current
 * state, and on success updates both the tapped view and the item. A topic-name tap opens the
 * topic product page through the given fragment, unless subjectFlg is set.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.MainResultItem;
import com.bellarix.app.fragment.HomeFragment;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutHomeItemView;
import com.bellarix.app.widget.RatioImageView;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;

public class MainAdapter extends BaseListAdapter<MainResultItem> implements View.OnClickListener {
    private Fragment fragment;
    private Drawable favoriteImg1;
    @SuppressWarnings("unused")
	private Drawable favoriteImg2;
    private String productIds = null;
    /**
     * Set on every favourite tap and never cleared here, so once any add or cancel request has
     * been sent, isNeedRefresh stays true whether the request succeeded or not.
     */
    private boolean needRefresh;
	/**
	 * True when the list already shows one topic's products; in that case topic-name taps do
	 * nothing.
	 */
	private boolean subjectFlg;
    
    /**
     * Loads the like icon once and sizes it to convertPx750(36) on both sides. The two-argument
     * constructor passes false, so topic links stay active.
     */
    public MainAdapter(Activity context, Fragment fragment, boolean subjectFlg){
        super(context);
        this.subjectFlg = subjectFlg;
        this.fragment = fragment;
        ViewUtils viewUtils = new ViewUtils(context);
        favoriteImg1 = viewUtils.getDrawable(R.drawable.likeicon);
        favoriteImg1.setBounds(0, 0, viewUtils.convertPx750(36), viewUtils.convertPx750(36));
    }
    public MainAdapter(Activity context, Fragment fragment){
    	this(context, fragment, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A negative position is clamped to 0, so for example position -1 shows and tags the first
    	// item.
    	if (position < 0)
    		position = 0;
        ViewHolder holder;
        // A recycled row is reused only if its tag holds a holder. Otherwise a new row is built,
        // and its holder is stored as the tag for the next reuse.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutHomeItemView.buildView(mContext);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        
        MainResultItem item = getItem(position);
        
        // Only a value of exactly 1 counts as favourited; 0 or any other value shows the not-liked
        // background.
        if(item.getIsFavorited() == 1){
        	holder.favoriteArea.setBackgroundResource(R.drawable.like_btn);
        }else{
        	holder.favoriteArea.setBackgroundResource(R.drawable.nolike_btn);
        }
        
        holder.subjectName.setText(mContext.getString(R.string.subjectNameRight, item.getTopicSubName()));
        holder.name.setText(item.getProductName());
        holder.favorite.setText(mContext.getString(R.string.mainProductFavoriteNum, item.getFavoriteNumber()));
        
        ImageLoader.getInstance().displayImage(item.getPhotoUrl(), holder.productImg);
        
        // The position goes into the tag because views are recycled: onClick must find the item
        // this view shows now, not the first one it showed. The adapter is the listener for both
        // views and tells them apart by view id.
        holder.favoriteArea.setTag(position);
        holder.favoriteArea.setOnClickListener(this);
        holder.subjectName.setTag(position);
        holder.subjectName.setOnClickListener(this);
        return convertView;
    }

    /** 首页商品条目的视图 */
    static class ViewHolder{
        @Bind(R.id.mainProductImg)
        RatioImageView productImg;
        @Bind(R.id.mainProductName)
        TextView name;
        @Bind(R.id.mainProductSubjectName)
        TextView subjectName;
        @Bind(R.id.mainProductFavorite)
        TextView favorite;
        @Bind(R.id.mainProductFavoriteArea)
        LinearLayout favoriteArea;
        
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // The tag holds the position written by the latest getView for this view. The item is read
        // once here and captured by the callbacks below.
        final int position = (Integer) v.getTag();
        final MainResultItem item = getItem(position);
        switch (id) {
            case R.id.mainProductFavoriteArea:
            	needRefresh = true;
	            //喜欢
	            if (item.getIsFavorited() != 1) {
	                // The wait dialog opens in onStart and closes in onFinish, so it covers the
	                // request whether it succeeds or fails.
	                API.addFavourite(item.getProductId(), -1, new ApiAsyncHttpResponseHandler<FavoriteResult>(){
	                	@Override
                		public void onStart() {
	                		super.onStart();
	            			MainAdapter.this.showWaitDialog();
	                	}
	                	@Override
                		public void onFinish() {
	                		super.onFinish();
	                		MainAdapter.this.hideWaitDialog();
                		}
	                	
	                    @Override
	                    public void onSuccessResponse(FavoriteResult result) {
	                        // v is the tapped favourite area, and the count text is one of its
	                        // children. The count shown comes from the server result; for example,
	                        // a result count of 12 replaces the old text and is also stored on the
	                        // item.
	                        final LinearLayout favoriteArea = (LinearLayout) v;
	                        final TextView favorite = (TextView) v.findViewById(R.id.mainProductFavorite);
	                        favoriteArea.setBackgroundResource(R.drawable.like_btn);
	                        favorite.setText(MainAdapter.this.mContext.getString(R.string.mainProductFavoriteNum, 
	                                result.getResultValue().getFavoriteNumber()));
	                        // Updating the item keeps the next getView for this row in step with
	                        // the server. Without it, a redraw would bring back the old background
	                        // and count.
	                        item.setIsFavorited(1);
	                        item.setFavoriteNumber(result.getResultValue().getFavoriteNumber());
	                        
	                    }
	                    @Override
	                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	                    	// Failures go to the shared static handler with the context, and the
	                    	// item and views stay as they were.
	                    	ApiAsyncHttpResponseHandler.onFailure(MainAdapter.this.mContext,error);
	                    }
	                });
	            //不喜欢
	            } else {
	                // Cancel takes a list of ids, so the single id is wrapped in a one-element
	                // list. The success path mirrors the add path, using the not-liked background
	                // and isFavorited 0.
	                API.cancelFavourite(Collections.singletonList(item.getProductId()), null, new ApiAsyncHttpResponseHandler<FavoriteResult>(){
	                	@Override
                		public void onStart() {
	                		super.onStart();
	            			MainAdapter.this.showWaitDialog();
                		}
	                	@Override
                		public void onFinish() {
	                		super.onFinish();
	                		MainAdapter.this.hideWaitDialog();
                		}
                		
                		
	                    @Override
	                    public void onSuccessResponse(FavoriteResult result) {
	                        final LinearLayout favoriteArea = (LinearLayout) v;
	                        final TextView favorite = (TextView) v.findViewById(R.id.mainProductFavorite);
	                        favoriteArea.setBackgroundResource(R.drawable.nolike_btn);
	                        favorite.setText(MainAdapter.this.mContext.getString(R.string.mainProductFavoriteNum, 
	                                result.getResultValue().getFavoriteNumber()));
	                        item.setIsFavorited(0);
	                        item.setFavoriteNumber(result.getResultValue().getFavoriteNumber());
	                        
	                    }
	                    @Override
	                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	                    	ApiAsyncHttpResponseHandler.onFailure(MainAdapter.this.mContext,error);
	                    }
	                });
	                
	            }
            break;
            case R.id.mainProductSubjectName:
            	// 不在专题页时跳转到专题商品页
		    	if(!subjectFlg) {
		    		// The page opens only when ViewUtils.hasAuthority allows the topic product
		    		// page; otherwise the tap does nothing.
		    		if(ViewUtils.hasAuthority(mContext, SimpleBackPage.SUBJECT_PRODUCT)){
		    			Intent subjectProduct = new Intent(mContext, SimpleBackActivity.class);
		    			subjectProduct.putExtra("BUNDLE_KEY_PAGE", 
			                    SimpleBackPage.SUBJECT_PRODUCT.getValue());
		    			Bundle bundle = new Bundle();
		    			bundle.putInt("topicSubId", item.getTopicSubId());
		    			bundle.putString("subjectTitle", item.getTopicSubName());
		    			subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
		    			// Starting through the fragment with SUBJECT_PRODUCT_REQUEST_CODE sends
		    			// the result back to that fragment's onActivityResult. The extras carry
		    			// the page value plus a bundle with the topic id and title.
		    			fragment.startActivityForResult(subjectProduct, HomeFragment.SUBJECT_PRODUCT_REQUEST_CODE);
		    			CommAppContext.moveWithNoAnimation(mContext);
		    		}
		    	}
    			break;
        }
    }

	/**
	 * Reports whether any favourite tap has happened since this adapter was created.
	 */
	public boolean isNeedRefresh() {
		return needRefresh;
	}
    
}
