/*
 * Shows the detail page for one product: it reads the id and name from the launching Intent, asks
 * the API for the details, and fills in the banner, name, price, description, tag list and the
 * mixed image and text section. Depending on the banner type, the banner is either a video player
 * or a photo slider. The bottom bar toggles the favorite, opens the comment page, or opens the
 * product's shop link in an installed shop app or a browser, and a header button opens a share
 * dialog. detailItem holds the last loaded result, and each of these actions does nothing until it
 * is set. player exists only for video banners and is passed the activity's lifecycle, back-press
 * and configuration events. When the comment page returns RESULT_OK, the details are requested
 * again, but only the counts and favorite state are redrawn.
 */
package com.bellarix.app.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.ContentDetailProductRecyleViewAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.NewProductDetailResult;
import com.bellarix.app.bean.NewProductDetailResultItem;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutNewProductDetailView;
import com.bellarix.app.widget.CustomerScrollView;
import com.bellarix.app.widget.CustomerSliderView;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tcking.github.com.giraffeplayer.GiraffePlayer;

public class NewProductDetailActivity extends BaseActivity {

    /**
     * Holds -1 when the Intent has no id; requestData then sends no request, so the page stays
     * empty.
     */
    private int productId;
    private String productName;
    public static final String ARG_PRODUCT_ID = "productId";
    public static final String ARG_PRODUCT_NAME = "productName";
    /**
     * Request code that onActivityResult uses to recognise a return from the comment page.
     */
    public static final int PRODUCT_COMMENT_REQUEST_CODE = 424;
    @Bind(R.id.newProductDetailContent)
    CustomerScrollView newProductDetailContent;
    @Bind(R.id.newProductDetailVideoLayout)
    LinearLayout newProductDetailVideoLayout;
    @Bind(R.id.newProductDetailPhotoLayout)
    SliderLayout newProductDetailPhotoLayout;
    @Bind(R.id.newProductDetailName)
    TextView newProductDetailName;
    @Bind(R.id.newProductDetailPrice)
    TextView newProductDetailPrice;
    @Bind(R.id.newProductDetailDesc)
    TextView newProductDetailDesc;
    @Bind(R.id.newProductDetailImgAndTextLayout)
    LinearLayout newProductDetailImgAndTextLayout;
    @Bind(R.id.newProductDetailRecycler)
    RecyclerView newProductDetailRecycler;
    @Bind(R.id.newProductDetailBottomBtnLayout)
    LinearLayout newProductDetailBottomBtnLayout;
    @Bind(R.id.newProductDetailBottomBtnFavorite)
    TextView newProductDetailBottomBtnFavorite;
    @Bind(R.id.newProductDetailBottomBtnComment)
    TextView newProductDetailBottomBtnComment;

    private ContentDetailProductRecyleViewAdapter adapter;
    /**
     * favoriteImg1 is the not-favorited icon and favoriteImg2 the favorited one. setDetail and the
     * favorite callbacks swap them on the favorite button.
     */
    private Drawable favoriteImg1;
    private Drawable favoriteImg2;
    /**
     * Null until the first detail response arrives. The share, buy, favorite and comment actions
     * check it, so taps made before loading finishes are ignored.
     */
    private NewProductDetailResultItem detailItem;
    /**
     * Becomes true once a favorite toggle is started. onBackPressed then returns RESULT_OK so the
     * calling screen can refresh.
     */
    private boolean needRefresh = false;

    /**
     * The id is boxed to Integer here and read back with getIntExtra in init. The name is used as
     * the label for analytics events.
     */
    public static void actionStart(Context context,Integer productId,String productName)
    {
        Intent intent = new Intent(context, NewProductDetailActivity.class);
        intent.putExtra(ARG_PRODUCT_ID, productId);
        intent.putExtra(ARG_PRODUCT_NAME, productName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils viewUtils = new ViewUtils(this);
        // Both icons get the same square bounds, convertPx750(48) on each side.
        // setCompoundDrawables draws a drawable at its bounds, so without them the icons would not
        // show.
        favoriteImg1 = viewUtils.getDrawable(R.drawable.favorite_nor);
        favoriteImg1.setBounds(0, 0, viewUtils.convertPx750(48), viewUtils.convertPx750(48));
        favoriteImg2 = viewUtils.getDrawable(R.drawable.favorite_sel);
        favoriteImg2.setBounds(0, 0, viewUtils.convertPx750(48), viewUtils.convertPx750(48));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent data = getIntent();
        // Falls back to -1 when the extra is missing.
        productId = data.getIntExtra(ARG_PRODUCT_ID, -1);
        productName = data.getStringExtra(ARG_PRODUCT_NAME);
        // Only the id extra is removed from the Intent; the name extra stays.
        data.removeExtra(ARG_PRODUCT_ID);
    }


    @Override
    protected void onPause() 
    {
        super.onPause();
        // Only video banners create a player, so photo banners skip this.
        if(player!=null){
            player.onPause();
        }
    }
    @Override 
    protected void onStop() { 
        super.onStop(); 
        // Stopping pauses the player in the same way as onPause.
        if(player!=null){
            player.onPause();
        }
    } 

    @Override
    protected void onResume() 
    {
        super.onResume();
        if(player!=null){
            player.onResume();
        }
        // The analytics event carries the user id only when someone is logged in; otherwise the
        // map is sent empty.
        Map<String, String> tcData = new HashMap<String, String>();
        if(CommAppContext.getInstance().isLogin()){
            tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
        }
        TCAgent.onEvent(this, "newProductDetail", productName, tcData);
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        if(player!=null){
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout changes for rotation happen only when a video player exists; a photo banner page
        // ignores orientation.
        if(player!=null){
            player.onConfigurationChanged(newConfig);
            // In landscape the content scrolls to the top and scrolling is locked, so the video
            // stays in view. The app bar and bottom buttons are hidden as well.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                newProductDetailContent.smoothScrollToTop();
                newProductDetailContent.setIsCanScroll(false);
                hideAppBar();
                newProductDetailBottomBtnLayout.setVisibility(View.GONE);
            }  else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                // Portrait undoes each landscape change: scrolling is enabled again and the app
                // bar and bottom bar are shown.
                newProductDetailContent.setIsCanScroll(true);
                showAppBar();
                newProductDetailBottomBtnLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Created in buildVideo only when the banner type is 1; stays null otherwise.
     */
    GiraffePlayer player;
    /**
     * A single handler instance is reused for every detail request, so requestData sets its flag
     * again before each call.
     */
    NewProductDetailHandler newProductDetailHandler = new NewProductDetailHandler();

    private class NewProductDetailHandler extends ApiAsyncHttpResponseHandler<NewProductDetailResult>
    {
        /**
         * True when the request is a reload after commenting. It hides the wait dialog and limits
         * setDetail to the counts and favorite state.
         */
        private boolean onActivityResult = false;

        /**
         * Returns the same handler, so the flag can be set inline in the API call.
         */
        public ApiAsyncHttpResponseHandler<NewProductDetailResult> onActivityResult(boolean onActivityResult)
        {
            this.onActivityResult = onActivityResult;
            return this;
        }

        @Override
        public void onStart()
        {
            super.onStart();
            // Reloads after commenting run without a blocking wait dialog.
            if(!onActivityResult) {
                showWaitDialog();
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();
            if(!onActivityResult) {
                hideWaitDialog();
            }
        }

        @Override
        public void onSuccessResponse(NewProductDetailResult data) {
            // A new adapter is built for every response, but setDetail attaches it to the recycler
            // only on the first load.
            detailItem = data.getResultValue();
            adapter = new ContentDetailProductRecyleViewAdapter(NewProductDetailActivity.this);
            List<TagsResultItem> tags = detailItem.getTagsResult();
            // A tag for the product's topic sub-category is put at index 0 of the returned list,
            // so it shows before the product's own tags.
            tags.add(0, new TagsResultItem(detailItem.getTopicSubId(), detailItem.getTopicSubName(), true));
            adapter.setLists(tags);
            setDetail(onActivityResult);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Passes the error to the base handler's onFailure with this activity as context.
            onFailure(NewProductDetailActivity.this, error);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the activity may finish, so the caller learns about favorite
        // changes.
        if(needRefresh) {
            setResult(RESULT_OK);
        }
        // If the player reports that it handled the back press, the activity stays open.
        if(player==null||!player.onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    protected View getLayoutView() {
        // The layout is built in code rather than inflated from a resource id; the bound ids must
        // exist in that built view.
        return LayoutNewProductDetailView.buildView(this);
    }


    @Override
    public void initView() {
        initShareBtn();
        setAppBarTitle(R.string.newProductDetailTitle);
    }

    @Override
    public void initData() {
        // The first load shows the wait dialog and fills the whole page.
        requestData(false);
    }

    private void requestData(boolean onActivityResult){
        if(productId!=-1)
        {
            // Sets the shared handler's flag, then starts the request with that same handler.
            API.getNewProductDetail(productId, newProductDetailHandler.onActivityResult(onActivityResult));
        }
    }

    private void initShareBtn()
    {
        // An unnamed Fragment whose view is a single share button, placed in the header's right
        // slot.
        Fragment fragment = new Fragment(){
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                ViewUtils viewUtils = new ViewUtils(NewProductDetailActivity.this);
                ImageButton shareBtn = new ImageButton(NewProductDetailActivity.this);
                // Full header height with wrap-content width, placed at the right edge and centred
                // vertically. The 16dp side padding widens the tap area.
                FrameLayout.LayoutParams shareBtnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                shareBtnParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                shareBtn.setLayoutParams(shareBtnParams);
                shareBtn.setBackgroundResource(R.color.transparent);
                shareBtn.setImageResource(R.drawable.icon_share);
                shareBtn.setPadding(viewUtils.dip2px(16), 0, viewUtils.dip2px(16), 0);
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToWeChat();
                    }
                });
                return shareBtn;
            }
        };
        setHeaderRightFragment(fragment);
    }

    @OnClick({ R.id.layout_header_back_btn,
                R.id.newProductDetailBottomBtnFavorite,
                R.id.newProductDetailBottomBtnComment,
                R.id.newProductDetailBottomBtnBuy,
    })
    public void onClick(View view) {
        Intent intent = null;
        Bundle bundle = null;
        // Each bound view arrives here, told apart by id. The buy button has no field and acts
        // only through this switch.
        switch (view.getId()) {
            case R.id.newProductDetailBottomBtnBuy:
                openWithTaobaoClient();
                break;
            case R.id.newProductDetailBottomBtnFavorite:
                favorite();
                break;
            case R.id.newProductDetailBottomBtnComment:
                // The comment page opens only after details are loaded and ViewUtils.hasAuthority
                // allows the COMMENT page. It is opened for a result so that a RESULT_OK return
                // reloads the counts.
                if(detailItem!=null&&ViewUtils.hasAuthority(this, SimpleBackPage.COMMENT)) {
                    intent = new Intent(this, SimpleBackActivity.class);
                    intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COMMENT.getValue());
                    bundle = new Bundle();
                    bundle.putInt(ARG_PRODUCT_ID, detailItem.getProductId());
                    intent.putExtra("BUNDLE_KEY_ARGS", bundle);
                    startActivityForResult(intent, PRODUCT_COMMENT_REQUEST_CODE);
                    // Called after startActivityForResult so the switch to the comment page runs
                    // without a transition animation.
                    CommAppContext.moveWithNoAnimation(this);
                }
                break;
            case R.id.layout_header_back_btn:
                onBackPressed();
                break;
        }
    }

    private void setDetail(boolean onActivityResult){
        // The banner, adapter, text and detail views are built only on the first load. A reload
        // after commenting would otherwise add the detail section a second time and start another
        // video player.
        if(!onActivityResult)
        {
            // Banner type 1 means a video and 2 means photos. Any other value leaves both banner
            // views as they are.
            if(detailItem.getBannerType() == 1){
                buildVideo(detailItem.getVideoUrl(), detailItem.getProductName());
            }
            else if(detailItem.getBannerType() == 2){
                buildPhotos(detailItem.getPhotoUrls());
            }
            newProductDetailRecycler.setAdapter(adapter);
            newProductDetailName.setText(detailItem.getProductName());
            newProductDetailPrice.setText(getString(R.string.newProductDetailPrice, detailItem.getValuePrice()));
            newProductDetailDesc.setText(detailItem.getDescription());
            LayoutNewProductDetailView.addImgOrTextView(this, newProductDetailImgAndTextLayout, detailItem.getDetails());
        }
        // Runs on every load, including reloads, so the comment count reflects a comment just
        // posted.
        newProductDetailBottomBtnComment.setText(String.valueOf(detailItem.getCommentNumber()));
        newProductDetailBottomBtnFavorite.setText(String.valueOf(detailItem.getFavoriteNumber()));
        // The favorited icon shows only when isFavorited is exactly 1; any other value shows the
        // plain icon.
        newProductDetailBottomBtnFavorite.setCompoundDrawables(detailItem.getIsFavorited() == 1 ? favoriteImg2 : favoriteImg1, null, null, null);
    }


    private void buildVideo(String videoUrl, String productName)
    {
        newProductDetailVideoLayout.setVisibility(View.VISIBLE);
        // Makes the video layout visible, then passes whether Wi-Fi is connected at this moment to
        // the player.
        player = new GiraffePlayer(this, newProductDetailVideoLayout,isWifiAvailable(this));
        player.play(videoUrl);
        player.setTitle(productName);
        player.setShowNavIcon(false);
    }
    private void buildPhotos(List<String> photoUrls)
    {
        // A null or empty list leaves the slider as it was, with no slides added.
        if(photoUrls!=null&&!photoUrls.isEmpty()) {
            // Clears earlier slides so the new list is not added to them.
            newProductDetailPhotoLayout.removeAllSliders();
            for(String photoUrl:photoUrls) {
                CustomerSliderView sliderView = new CustomerSliderView(this);
                Bundle bundle = new Bundle();
                sliderView.image(photoUrl)
                        .bundle(bundle);
                newProductDetailPhotoLayout.addSlider(sliderView);
            }
            newProductDetailPhotoLayout.setVisibility(View.VISIBLE);
            newProductDetailPhotoLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            newProductDetailPhotoLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            newProductDetailPhotoLayout.setCustomAnimation(new DescriptionAnimation());
            // Sets the time between automatic slide changes to 4000 ms.
            newProductDetailPhotoLayout.setDuration(4000);
            // Auto-cycling starts only with two or more photos; a single photo stays still.
            if(photoUrls.size() > 1) {
                newProductDetailPhotoLayout.startAutoCycle();
            }
        }
    }

    private void shareToWeChat()
    {
        if(detailItem!=null)
        {
            // The share SDK is initialised on every share tap, just before the dialog is built.
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // The title, link, image and site link all come from the loaded product. The share
            // text is fixed.
            oks.setTitle(detailItem.getProductName()+", 您想试用吗");
            oks.setTitleUrl(detailItem.getShareUrl());
            oks.setText("我发现了一个新品，您想试用吗");
            oks.setImageUrl(detailItem.getPhotoUrl());
            oks.setUrl(detailItem.getShareUrl());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(detailItem.getShareUrl());
            oks.show(NewProductDetailActivity.this);
        }
    }

    private void openWithTaobaoClient() {
        if(detailItem!=null) {
            // Turns the stored shop link into an app deep link when a matching client is
            // installed.
            Map<String, String> taobaoUrl = parseTaobaoUrl(detailItem.getTaobaoUrl());
            // An empty map means the link was empty, had no id parameter, or matched neither host
            // pattern. In that case the raw link is opened with ACTION_VIEW instead. The analytics
            // event is sent only in the mapped branch.
            if(taobaoUrl!=null&&taobaoUrl.size() > 0)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(taobaoUrl.get("url"))));
                Map<String, String> tcData = new HashMap<String, String>();
                if(CommAppContext.getInstance().isLogin()){
                    tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
                }
                TCAgent.onEvent(this, "openWithTaobaoClient", productName, tcData);
            }
            else
            {
                Uri uri = Uri.parse(detailItem.getTaobaoUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } 
    }

    private Map<String, String> parseTaobaoUrl(String productShopUrl) {
        // Holds "urlType" and "url" only when one of the two host patterns below matches.
        Map<String, String> result = new ConcurrentHashMap<String, String>();
        if (productShopUrl == null || productShopUrl.length() == 0) {
            return result;
        }
        // Both package lookups run first, whichever host the link turns out to have.
        boolean hasTaobaoPackage = isPackageInstalled("com.taobao.taobao", this);
        boolean hasTmallPackage = isPackageInstalled("com.tmall.wireless", this);

        Map<String, Object> params = StringUtils.parseUrlParams(productShopUrl);
        // Links without an id parameter return the empty map.
        if (params.containsKey("id")) {
            // 天猫
            if (productShopUrl.contains("detail.tmall.")) {
                // The link is tagged with this type even when the client is missing, in which case
                // url keeps the original web link.
                result.put("urlType", "tmall");
                if (hasTmallPackage) {
                    // The id is placed inside the JSON action string of the client's custom
                    // scheme.
                    result.put("url", "tmall://tmallclient/?{\"action\":\"item:id=" + params.get("id") + "\"}");
                } else {
                    result.put("url", productShopUrl);
                }
            } else if (productShopUrl.contains("item.taobao.")) {// 淘宝
                // Same pattern as the branch above: a scheme link when the client is installed,
                // the web link otherwise.
                result.put("urlType", "taobao");
                if (hasTaobaoPackage) {
                    result.put("url", "taobao://item.taobao.com/item.htm?id=" + params.get("id"));
                } else {
                    result.put("url", productShopUrl);
                }
            }
        }
        // A link whose host matches neither pattern still returns the empty map here.
        return result;
    }

    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for packages that are not installed.
            // Reaching the next line therefore means the package was found.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void favorite() {
        if(detailItem!=null) 
        {
            // Set before the request is sent, so the flag stays true even if the toggle fails.
            needRefresh = true;
            // Any value other than 1 counts as not favorited and leads to an add request; 1 leads
            // to a cancel request.
            if(detailItem.getIsFavorited() != 1) {
                API.addFavourite(detailItem.getProductId(), -1, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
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
                        newProductDetailBottomBtnFavorite.setCompoundDrawables(favoriteImg2, null, null, null);
                        // The count comes from the server response, not from adding 1 to the
                        // current count.
                        newProductDetailBottomBtnFavorite.setText(String.valueOf(result.getResultValue().getFavoriteNumber()));
                        // Updating the cached state makes the next tap send a cancel request.
                        detailItem.setIsFavorited(1);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        onFailure(NewProductDetailActivity.this, error);
                    }
                });
            }
            else
            {
                // The cancel call takes a list of ids, so the single product id is wrapped in a
                // one-item list.
                API.cancelFavourite(Collections.singletonList(detailItem.getProductId()), null, new ApiAsyncHttpResponseHandler<FavoriteResult>() {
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
                        newProductDetailBottomBtnFavorite.setCompoundDrawables(favoriteImg1, null, null, null);
                        newProductDetailBottomBtnFavorite.setText(String.valueOf(result.getResultValue().getFavoriteNumber()));
                        // Set back to 0 so the next tap sends an add request again.
                        detailItem.setIsFavorited(0);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        onFailure(NewProductDetailActivity.this, error);
                    }
                });
            }
        }
    }

    public boolean isWifiAvailable(Context ctx) {
        //check wifi is available
        ConnectivityManager conMan = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
        // Only the CONNECTED state counts; states such as CONNECTING give false.
        NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if (NetworkInfo.State.CONNECTED == wifi) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and other request codes, cause no reload.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case PRODUCT_COMMENT_REQUEST_CODE:
                    // Reloads with the flag set, so only the comment count, favorite count and
                    // icon are redrawn.
                    requestData(true);
                    break;
            }
        }
    }
}
