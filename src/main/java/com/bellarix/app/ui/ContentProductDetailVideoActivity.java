/*
 * Shows one video product in detail: plays its video, lists its tags and related hot content,
 * shows the section it belongs to, and lets the user favourite and share it. actionStart puts the
 * content id and name into the intent, init reads them, and initData sends a single detail request
 * whose handler stores the response in detailItem and fills the views through setDetail. The
 * player, the favourite button and detailItem are shared state created along this path, so the
 * lifecycle callbacks, the favourite toggle and sharing each check them for null first. A matching
 * result from another screen re-requests the detail quietly, with no wait dialog and no new
 * player, and a favourite tap makes back navigation report RESULT_OK.
 */
package com.bellarix.app.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.ContentDetailContentRecyleViewAdapter;
import com.bellarix.app.adapter.ContentDetailVideoHotAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.ContentProductDetailVideoResult;
import com.bellarix.app.bean.ContentProductDetailVideoResultItem;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentProductDetailVideoView;
import com.bellarix.app.widget.CustomerScrollView;
import com.bellarix.app.widget.MyGridView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tcking.github.com.giraffeplayer.GiraffePlayer;

public class ContentProductDetailVideoActivity extends BaseActivity {

    /**
     * Extra key for the int content id; when the extra is absent init stores -1, which stops
     * requestData from sending any request.
     */
    public static final String VIDEO_CONTENT_ID = "contentId";

    public static final String VIDEO_CONTENT_NAME = "contentName";

    @Bind(R.id.contentProductDetailVideoContent)
    CustomerScrollView contentProductDetailContent;

    @Bind(R.id.contentProductDetailVideoLayout)
    LinearLayout contentProductDetailVideoLayout;

    @Bind(R.id.contentProductDetailVideoName)
    TextView contentProductDetailName;

    @Bind(R.id.contentProductDetailVideoRecycler)
    RecyclerView contentProductDetailRecycler;

    @Bind(R.id.contentProductDetailVideoImg)
    CircleImageView contentProductDetailImg;

    @Bind(R.id.contentProductDetailVideoTitle)
    TextView contentProductDetailTitle;

    @Bind(R.id.contentProductDetailVideoHot)
    LinearLayout contentProductDetailHot;

    @Bind(R.id.contentProductDetailVideoHotShow)
    MyGridView contentProductDetailHotShow;

    private Context mContext;

    private int contentId;

    private String contentName;

    public static void actionStart(Context context, Integer productId, String productName) {
        Intent intent = new Intent(context, ContentProductDetailVideoActivity.class);
        intent.putExtra(VIDEO_CONTENT_ID, productId);
        intent.putExtra(VIDEO_CONTENT_NAME, productName);
        context.startActivity(intent);
    }

    /**
     * Set by any favourite tap once detail data is loaded, whether or not the request then
     * succeeds, and read only in onBackPressed.
     */
    private boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // The -1 default is the sentinel that requestData checks before calling the API.
        contentId = intent.getIntExtra(VIDEO_CONTENT_ID, -1);
        contentName = intent.getStringExtra(VIDEO_CONTENT_NAME);
        intent.removeExtra(VIDEO_CONTENT_ID);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player exists only after the first successful detail response, so every lifecycle
        // forward is skipped until then.
        if (player != null) {
            player.onPause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping pauses the player as well, so playback is halted even if the activity stops
        // without onPause having reached it.
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
        // An analytics event is sent on every resume with the content name as label; the user id
        // is attached only when someone is logged in.
        Map<String, String> tcData = new HashMap<>();
        if (CommAppContext.getInstance().isLogin()) {
            tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
        }
        TCAgent.onEvent(ContentProductDetailVideoActivity.this, "contentProductVideoDetail", contentName, tcData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout is adjusted only once a player exists; the branch reads the resource
        // configuration after the player has handled the change.
        if (player != null) {
            player.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape scrolls to the top, locks scrolling and hides the app bar so the video
                // layout takes the screen; portrait unlocks scrolling and restores the bar.
                contentProductDetailContent.smoothScrollToTop();
                contentProductDetailContent.setIsCanScroll(false);
                hideAppBar();
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                contentProductDetailContent.setIsCanScroll(true);
                showAppBar();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing so the caller sees RESULT_OK after a favourite tap.
        if (needRefresh) {
            setResult(RESULT_OK);
        }
        // The player gets the back press first; only when there is no player or it does not
        // consume the press does the activity close.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutContentProductDetailVideoView.buildView(this);
    }

    @Override
    public void initView() {
        initShareBtn();
        setAppBarTitle(R.string.newProductDetailTitle);
    }

    @Override
    public void initData() {
        // The first load passes false, which shows the wait dialog and builds the player.
        requestData(false);
    }

    // 视频数据
    ContentProductDetailVideoHandler contentProductDetailVideoHandler = new ContentProductDetailVideoHandler();

    /**
     * Null until the first detail response arrives; onClick, sharing and favouriting all do
     * nothing while it is null.
     */
    private ContentProductDetailVideoResultItem detailItem;

    /**
     * 请求视频数据
     *
     */
    private void requestData(boolean onActivityResult) {
        if (contentId != -1) {
            // One handler instance serves every request; its flag is set just before each call and
            // the setter returns the handler itself so it can be passed straight to the API.
            API.getVideoProductDetailList(contentId, contentProductDetailVideoHandler.onActivityResult(onActivityResult));
        }
    }

    GiraffePlayer player;

    /**
     * Created inside the header fragment's view, then read by setDetail to show the current
     * favourite state.
     */
    private ImageButton favoriteBtn;

    private class ContentProductDetailVideoHandler extends ApiAsyncHttpResponseHandler<ContentProductDetailVideoResult> {
        private boolean onActivityResult = false;

        public ApiAsyncHttpResponseHandler<ContentProductDetailVideoResult> onActivityResult(boolean onActivityResult) {
            this.onActivityResult = onActivityResult;
            return this;
        }

        @Override
        public void onStart() {
            super.onStart();
            // A quiet refresh (flag true) shows no wait dialog, and onFinish hides one only in the
            // same case, so the show and hide calls stay paired.
            if (!onActivityResult) {
                showWaitDialog();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (!onActivityResult) {
                hideWaitDialog();
            }
        }

        @Override
        public void onSuccessResponse(ContentProductDetailVideoResult result) {
            detailItem = result.getResultValue();
            // A new tag adapter is built on every response and attached in setDetail, replacing
            // whatever list was shown before.
            adapter = new ContentDetailContentRecyleViewAdapter(ContentProductDetailVideoActivity.this);
            List<TagsResultItem> tags = detailItem.getTagsResult();
            // The topic sub entry is inserted ahead of the returned tags, so tags [A, B] become
            // [topic, A, B] in the adapter.
            tags.add(0, new TagsResultItem(detailItem.getTopicSubId(), detailItem.getTopicSubName(), true));
            adapter.setLists(tags);
            // The flag travels on so a refresh updates the views without rebuilding the player.
            setDetail(onActivityResult);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailVideoActivity.this, error);
        }
    }

    private void initShareBtn() {
        // The header's right area is an anonymous fragment whose view is a horizontal row holding
        // the favourite button first and the share button after it.
        Fragment btnArea = new Fragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                ViewUtils viewUtils = new ViewUtils(ContentProductDetailVideoActivity.this);
                LinearLayout layout = new LinearLayout(ContentProductDetailVideoActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.LEFT;
                layout.setLayoutParams(layoutParams);
                layout.setGravity(Gravity.CENTER_VERTICAL);

                favoriteBtn = new ImageButton(ContentProductDetailVideoActivity.this);
                LinearLayout.LayoutParams favoriteBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                favoriteBtn.setLayoutParams(favoriteBtnParams);
                favoriteBtn.setBackgroundResource(R.color.transparent);
                favoriteBtn.setImageResource(R.drawable.icon_favourite1);
                favoriteBtn.setPadding(viewUtils.dip2px(16), 0, viewUtils.convertPx750(10), 0);
                favoriteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked button is handed to favorite so the request callbacks can
                        // swap its icon.
                        ImageButton button = (ImageButton)v;
                        favorite(button);
                    }
                });
                layout.addView(favoriteBtn);

                ImageButton button = new ImageButton(ContentProductDetailVideoActivity.this);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                buttonParams.gravity = Gravity.RIGHT;
                button.setLayoutParams(buttonParams);
                button.setBackgroundResource(R.color.transparent);
                button.setImageResource(R.drawable.icon_share);
                button.setPadding(0, 0, viewUtils.dip2px(10), 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWeChat();
                    }
                });

                layout.addView(button);
                return layout;
            }
        };
        setHeaderRightFragment(btnArea);
    }

    @OnClick({R.id.contentProductDetailVideoImg, R.id.contentProductDetailVideoTitle, R.id.layout_header_back_btn})
    public void onClick(View view) {
        // The icon and the title both open the section's column page, but only after detail data
        // has loaded and the authority check for that page passes.
        switch (view.getId()) {
            case R.id.contentProductDetailVideoImg:
            case R.id.contentProductDetailVideoTitle:
                if (detailItem != null && ViewUtils.hasAuthority(this, SimpleBackPage.COLUMS_DETAIL)) {
                    Intent subjectProduct = new Intent(this, SimpleBackActivity.class);
                    // The target page is chosen by its value under BUNDLE_KEY_PAGE, and its
                    // arguments travel as a bundle under BUNDLE_KEY_ARGS filled from the section
                    // fields of detailItem.
                    subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
                    Bundle bundle = new Bundle();
                    bundle.putString("columnTitle", detailItem.getSectionDescription());
                    bundle.putString("columnText", detailItem.getSectionName());
                    bundle.putString("columnImg", detailItem.getSectionIcon());
                    bundle.putInt("columnId", detailItem.getSectionId());
                    subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
                    startActivity(subjectProduct);
                    CommAppContext.moveWithNoAnimation(this);
                }
                break;
            case R.id.layout_header_back_btn:
                onBackPressed();
                break;
        }
    }

    private void setDetail(boolean onActivityResult) {
        if (!onActivityResult) {
            // The player is built only on the first load; a quiet refresh keeps the running
            // playback.
            buildVideo(detailItem.getVideoUrl());
        }

        // A favourite state of 0 shows the empty icon and 1 the filled one; any other value leaves
        // the icon as it is.
        if (detailItem.getIsFavorited() == 0) {
            favoriteBtn.setImageResource(R.drawable.icon_favourite1);
        } else if (detailItem.getIsFavorited() == 1){
            favoriteBtn.setImageResource(R.drawable.icon_favourite2);
        }
        contentProductDetailName.setText(detailItem.getSectionDescription());
        ImageLoader.getInstance().displayImage(detailItem.getSectionIcon(), contentProductDetailImg);
        contentProductDetailTitle.setText(detailItem.getSectionName());
        contentProductDetailRecycler.setAdapter(adapter);
        contentProductDetailHotShow.setAdapter(new ContentDetailVideoHotAdapter(this, detailItem.getHotContentResult()));
    }

    private void buildVideo(String videoUrl) {
        // The player is attached to the video layout and told whether Wi-Fi is currently
        // connected.
        player = new GiraffePlayer(this, contentProductDetailVideoLayout, isWifiAvailable(this));
        player.play(videoUrl);
        player.setShowNavIcon(false);
    }

    private void shareToWeChat() {
        // Sharing does nothing before detail data exists; the share SDK is initialised on each
        // share, before the dialog is built.
        if (detailItem != null) {
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // The title is the content title followed by a fixed suffix, and the same share URL is
            // used for the title link, the content link and the site link.
            oks.setTitle(detailItem.getContentTitle() + ", 您想试用吗");
            // titleUrl是标题的网络链接
            oks.setTitleUrl(detailItem.getShareUrl());
            oks.setText("我发现了一个新品，您想试用吗");
            //imageUrl是图片的网络路径
            oks.setImageUrl(detailItem.getImageUrl());
            // url是内容的链接地址
            oks.setUrl(detailItem.getShareUrl());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(detailItem.getShareUrl());
            oks.show(this);
        }
    }

    private ContentDetailContentRecyleViewAdapter adapter;

    private void favorite(final ImageButton btn) {
        if (detailItem != null) {
            needRefresh = true;
            // Any state other than 1 adds the favourite; 1 cancels it, sending the id as a
            // one-element list.
            if (detailItem.getIsFavorited() != 1) {
                API.addFavourite(-1, detailItem.getContentId(), new ApiAsyncHttpResponseHandler<FavoriteResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showWaitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccessResponse(FavoriteResult result) {
                        btn.setImageResource(R.drawable.icon_favourite2);
                        // The local state is updated on success so the next tap takes the other
                        // branch.
                        detailItem.setIsFavorited(1);
                        AppUIHelper.ToastMessage(ContentProductDetailVideoActivity.this, "收藏成功");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailVideoActivity.this, error);
                    }
                });
            } else {
                API.cancelFavourite(null, Collections.singletonList(detailItem.getContentId()), new ApiAsyncHttpResponseHandler<FavoriteResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showWaitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccessResponse(FavoriteResult result) {
                        btn.setImageResource(R.drawable.icon_favourite1);
                        // Resetting to 0 sends the next tap back into the add branch.
                        detailItem.setIsFavorited(0);
                        AppUIHelper.ToastMessage(ContentProductDetailVideoActivity.this, "取消收藏");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailVideoActivity.this, error);
                    }
                });
            }
        }
    }

    public boolean isWifiAvailable(Context ctx) {
        ConnectivityManager conMan = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a Wi-Fi network in the CONNECTED state counts; connecting or disconnected states
        // return false.
        NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifi;
    }

    public static final int PRODUCT_COMMENT_REQUEST_CODE = 424;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under this request code triggers the quiet refresh; other results are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PRODUCT_COMMENT_REQUEST_CODE:
                    requestData(true);
                    break;
            }
        }
    }
}
