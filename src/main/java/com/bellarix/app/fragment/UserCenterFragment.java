/*
 * Shows the signed-in user's profile page: an avatar with a blurred copy behind it, the nickname,
 * badges for a pending reward and for new messages, and menu rows that open other pages. initView
 * must run before onResume, because it creates the badge views and image options that onResume and
 * the response handler use. On each resume, a logged-in user first sees the cached name and avatar
 * from CommAppContext. A server request then refreshes them through handler, which also writes the
 * new values back to the stored login item. A logged-out user gets the default image and text,
 * with both badges hidden.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.bean.UserInfoResult;
import com.bellarix.app.bean.UserInfoResultItem;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainTab;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutUserCenterView;
import com.bellarix.app.widget.BadgeView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import net.bravevel.app.util.TLog;
import net.qiujuer.genius.blur.StackBlur;

public class UserCenterFragment extends BaseFragment {
	
	private static String LOG_TAG = UserCenterFragment.class.getSimpleName();
	
	/** 用户中心背景 */
	@Bind(R.id.userCenterProfileBg)
	ImageView userCenterProfileBg;
	/** 头像 */
	@Bind(R.id.userCenterProfileImage)
	CircleImageView profileImage;
	/** 登录用户名 */
	@Bind(R.id.userCenterProfileUsername)
	TextView profileUsername;
	/** 悬赏 提醒 */
	@Bind(R.id.userCenterItemRewardBadge)
	TextView rewardBadge;
	/** 私信 提醒 */
	@Bind(R.id.userCenterItemMessageBadge)
	TextView messageBadge;
	
	/**
	 * Wraps rewardBadge with a fixed text; it is shown or hidden from the stored reward flag.
	 */
	private BadgeView rewardBadgeView;
	
	/**
	 * Wraps messageBadge, drawn as a circle; it is shown when the server reports a new message.
	 */
	private BadgeView messageBadgeView;
	
	/**
	 * Lives on the fragment instance, so the badge views and options are built only the first time
	 * initView runs.
	 */
	private boolean viewInited = false;
	
	/**
	 * Avatar loading options: the default profile image is shown while loading, for an empty URL
	 * and on failure, and results are cached in memory and on disk.
	 */
	private DisplayImageOptions options;

	public static UserCenterFragment newInstance() {
		final UserCenterFragment f = new UserCenterFragment();
		return f;
	}

	/**
	 * 获取显示view
	 */
	@Override
	protected View getLayoutView() {
		// Every id bound in the ViewBinder must be present in the view this builder returns.
		return LayoutUserCenterView.buildView(getActivity());
	}

	/**
	 * The app bar title is set on every call, but the badge and option setup inside the guard runs
	 * only once.
	 */
	@Override
	public void initView(View view) {
		((BaseActivity)getActivity()).setAppBarTitle(MainTab.USER_CENTER.getNameRes());
		if(!viewInited) {
			rewardBadgeView = new BadgeView(getActivity(), rewardBadge);
	        rewardBadgeView.setBadgePosition(7);
	        rewardBadgeView.setText(R.string.userCenterHasRewardBadge);
	        
	        messageBadgeView = new BadgeView(getActivity(), messageBadge);
	        messageBadgeView.setBadgePosition(7);
	        messageBadgeView.IsCircle(true);
	        
	        
	        options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.profile_default_image)
			.showImageForEmptyUri(R.drawable.profile_default_image)
			.showImageOnFail(R.drawable.profile_default_image)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer())
			.build();
	        
	        viewInited = true;
		}
	}

	@Override
	public void initData() {
	}
	
	/**
	 * 返回结果处理
	 */
	ApiAsyncHttpResponseHandler<UserInfoResult> handler = new ApiAsyncHttpResponseHandler<UserInfoResult>() {
		
		// Errors are passed to the handler's own onFailure(Context, Throwable), together with the
		// current activity.
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			onFailure(getActivity(), error);
		}

		@Override
		public void onSuccessResponse(UserInfoResult result) {
			// The stored login item is updated and saved before the isAdded check. A response that
			// arrives after the fragment has left the screen therefore still refreshes the cached
			// nickname and avatar URL.
			UserInfoResultItem userInfo = result.getResultValue();
			LoginResultItem loginResultItem = CommAppContext.getLoginItemTemp();
			loginResultItem.setAvatarUrl(userInfo.getAvatarUrl());
			loginResultItem.setNickName(userInfo.getNickName());
			CommAppContext.getInstance().saveUserInfo(loginResultItem);
		    
			// View work is skipped unless the fragment is attached, since the bound views and
			// badges belong to its layout. The reward badge follows the locally stored flag, not
			// this response. The message badge shows only when hasNewMessage is exactly 1; 0 or
			// any other value hides it.
			if (isAdded()) {
				profileUsername.setText(userInfo.getNickName());
				// 加载头像
				showAvatar(userInfo.getAvatarUrl());
				
				// Display badge
				if (loginResultItem.getHasRewardFlg()) {
					rewardBadgeView.show();
				} else {
					rewardBadgeView.hide();
				}

				// Display message badge
				if (userInfo.getHasNewMessage() == 1) {
					messageBadgeView.show();
				} else {
					messageBadgeView.hide();
				}
			}
		}
	};
	
	/**
	 * Shows the cached name and avatar at once, then asks the server for fresh data. handler
	 * overwrites both when the reply comes, so the old values may show briefly.
	 */
	public void loadUserInfo() {
		LoginResultItem loginResultItem = CommAppContext.getLoginItemTemp();
		profileUsername.setText(loginResultItem.getNickName());
		showAvatar(loginResultItem.getAvatarUrl());
		API.getUserInfo(null, handler);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ViewUtils viewUtils = new ViewUtils(mContent);
		// Both branches restyle the avatar border: a logged-in user gets white with convertPx(3),
		// a logged-out user gets the divider color with convertPx(1).
		if (CommAppContext.getInstance().isLogin()) {
			loadUserInfo();
			profileImage.setBorderColor(viewUtils.getColor(R.color.white));
			profileImage.setBorderWidth(viewUtils.convertPx(3));
		}
		else{
			// Clearing the background bitmap and hiding both badges removes what an earlier
			// logged-in session showed; hiding needs the badge views made in initView.
			userCenterProfileBg.setImageBitmap(null);
			profileImage.setImageResource(R.drawable.profile_default_image);
			profileImage.setBorderColor(viewUtils.getColor(R.color.dividerColor));
			profileImage.setBorderWidth(viewUtils.convertPx(1));
			profileUsername.setText(R.string.profile_username);
			rewardBadgeView.hide();
			messageBadgeView.hide();
		}
	}
	
	@OnClick({ R.id.userCenterProfileImage, R.id.userCenterProfileUsername, R.id.userCenterItemReward,
		R.id.userCenterItemIntegral, R.id.userCenterItemFavorite, R.id.userCenterItemMessage,
		R.id.userCenterItemScroShop, R.id.userCenterItemSetting })
	public void onClick(View v) {
		// Each page case checks ViewUtils.hasAuthority for its page first; when that returns
		// false, nothing is started here.
		switch (v.getId()) {
		case R.id.userCenterProfileImage:
		case R.id.userCenterProfileUsername:
			// The avatar and the name both lead to login when nobody is logged in, and otherwise
			// to the user info page.
			if (!CommAppContext.getInstance().isLogin()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			else{
				if (ViewUtils.hasAuthority(mContent, SimpleBackPage.USER_INFO)) {
					Intent i = new Intent(getActivity(), SimpleBackActivity.class);
					i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.USER_INFO.getValue());
					startActivity(i);
				}
			}
			break;
			
		case R.id.userCenterItemReward:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_REWARD)) {
				// The reward flag is cleared and saved before navigating, so a later response,
				// which reads that stored flag, keeps the badge hidden.
				LoginResultItem userInfo = CommAppContext.getLoginItemTemp();
				userInfo.setHasRewardFlg(false);
				CommAppContext.getInstance().saveUserInfo(userInfo);
				rewardBadgeView.hide();
				Intent i = new Intent(getActivity(), SimpleBackActivity.class);
				i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_REWARD.getValue());
				startActivity(i);
			}
			break;
		case R.id.userCenterItemIntegral:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_INTEGRAL)) {
				Intent i = new Intent(getActivity(), SimpleBackActivity.class);
				i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_INTEGRAL.getValue());
				startActivity(i);
			}
			break;
		case R.id.userCenterItemFavorite:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_FAVORITE)) {
				Intent i = new Intent(getActivity(), SimpleBackActivity.class);
				i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_FAVORITE.getValue());
				startActivity(i);
			}
			break;
		case R.id.userCenterItemMessage:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_MESSAGE)) {
				Intent i = new Intent(getActivity(), SimpleBackActivity.class);
				i.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_MESSAGE.getValue());
				startActivity(i);
			}
			break;
		case R.id.userCenterItemScroShop:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.INTEGRAL_SHOP)) {
				Intent intent = new Intent(getActivity(), SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.INTEGRAL_SHOP.getValue());
				startActivity(intent);
			}
			break;
		case R.id.userCenterItemSetting:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SETTING)) {
			
				Intent intent = new Intent(getActivity(), SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SETTING.getValue());
				startActivity(intent);
			}
			break;
		default:
			break;
		}

		// Runs after every case, including when no activity was started because authority was
		// refused.
		CommAppContext.moveWithNoAnimation(getActivity());
	}
	
	/**
	 * 头像处理
	 * @param url
	 */
	private void showAvatar(final String url) {
		
		// The avatar is shown in profileImage with options; the listener then derives a blurred
		// background from the loaded bitmap.
		ImageLoader.getInstance().displayImage(url, 
    			profileImage, 
    			options,
    			new SimpleImageLoadingListener() {
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {

					// The blurred bitmap is cached under the avatar URL with "/bg" appended, so
					// each avatar URL is blurred only while that entry is missing from the disk
					// cache.
					File fblur = ImageLoader.getInstance()
							.getDiskCache().get(imageUri + "/bg");
					
					if (null == fblur || !fblur.exists()) {
						TLog.log("-----------------------execute StackBlur.blurNatively()---------------------");
						Bitmap bitmapblurNatively = StackBlur.blurNatively(loadedImage, 5, false);
						try {
							ImageLoader.getInstance()
									.getDiskCache().save(imageUri + "/bg", bitmapblurNatively);
						}
						catch(IOException e) {
							TLog.error(e.getLocalizedMessage(), e);
							// If saving fails, the bitmap goes into the memory cache instead. Its
							// key is the "/bg" URI plus an underscore and the background view's
							// measured width x height, e.g. "…/bg_720x300" for a 720 by 300 view,
							// so the display call below can still find it.
							int bgHeight = userCenterProfileBg.getMeasuredHeight();
							int bgWidth = userCenterProfileBg.getMeasuredWidth();
							String memoryCacheKey = imageUri + "/bg" + "_"
									+ bgWidth + "x" + bgHeight;
							ImageLoader.getInstance().getMemoryCache()
									.put(memoryCacheKey, bitmapblurNatively);
						}
					}
					// The callback can arrive after the fragment is detached, so the background is
					// set only while it is attached. The "/bg" URI is then looked up in the caches
					// filled above.
					if (isAdded()) {
						ImageLoader.getInstance().displayImage(
								imageUri + "/bg",
								userCenterProfileBg,
								new DisplayImageOptions.Builder()
										.considerExifParams(true)
										.build());
					}
				}
			}
    	});
	}
	
}
