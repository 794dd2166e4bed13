/*
 * Shows one content item's detail. It reads the item id and name from the launching intent,
 * requests the detail from the API, and fills the title, images, section row, tag list,
 * hot-content grid and image-and-text body from the result. A single handler instance stores the
 * loaded item and a new tag adapter, and setDetail draws them unless that request was flagged as a
 * refresh. A header fragment adds favorite and share buttons; favorite toggles the item's state
 * through the API and marks the screen so that going back returns RESULT_OK.
 */
package com.bellarix.app.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bellarix.app.adapter.ContentDetailTextHotAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.ContentProductDetailTextResult;
import com.bellarix.app.bean.ContentProductDetailTextResultItem;
import com.bellarix.app.bean.FavoriteResult;
import com.bellarix.app.bean.TagsResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutContentProductDetailTextView;
import com.bellarix.app.widget.MyGridView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentProductDetailTextActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra keys; actionStart writes them and init reads them back.
     */
    public static final String ARG_PRODUCT_ID = "contentId";
    public static final String ARG_PRODUCT_NAME = "contentName";
    /**
     * Stays -1 when the intent carries no id, and requestData sends no request in that case.
     */
    private int contentId=-1;
    private String contentName;

    /**
     * Assigned only when the header fragment builds its view, then reused by setDetail to show the
     * loaded favorite state.
     */
    private ImageButton favoriteBtn;
    /**
     * Null until the first successful detail response; the click, share and favorite paths each
     * check it before use.
     */
    private ContentProductDetailTextResultItem detailItem;
    /**
     * Becomes true on a favorite tap with a loaded item, whether or not the call then succeeds,
     * and makes onBackPressed report RESULT_OK.
     */
    private boolean needRefresh;
    /**
     * Replaced on each successful response and attached to the recycler by setDetail.
     */
    private ContentDetailContentRecyleViewAdapter adapter;


    @Bind(R.id.contentProductDetailTextName)
    TextView contentProductDetailTextName;

    @Bind(R.id.contentProductDetailTextProductImg)
    ImageView contentProductDetailTextProductImg;

    @Bind(R.id.contentProductDetailTextImgAndTextLayout)
    LinearLayout contentProductDetailTextImgAndTextLayout;

    @Bind(R.id.contentProductDetailTextImg)
    CircleImageView contentProductDetailTextImg;

    @Bind(R.id.contentProductDetailTextText)
    TextView contentProductDetailTextText;

    @Bind(R.id.contentProductDetailTextRecycler)
    RecyclerView contentProductDetailTextRecycler;

    @Bind(R.id.contentProductDetailTextHotShow)
    MyGridView contentProductDetailTextHotShow;

    /**
     * Launching through here guarantees both extras use the keys init expects.
     */
    public static void actionStart(Context context, Integer contentId, String productName) {
        Intent i = new Intent(context, ContentProductDetailTextActivity.class);
        i.putExtra(ContentProductDetailTextActivity.ARG_PRODUCT_ID, contentId);
        i.putExtra(ContentProductDetailTextActivity.ARG_PRODUCT_NAME, productName);
        context.startActivity(i);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // A missing id falls back to -1. The id extra is then removed, so later reads of this
        // intent see no id, while the name extra stays.
        contentId = intent.getIntExtra(ContentProductDetailTextActivity.ARG_PRODUCT_ID, -1);
        contentName=intent.getStringExtra(ContentProductDetailTextActivity.ARG_PRODUCT_NAME);
        intent.removeExtra(ContentProductDetailTextActivity.ARG_PRODUCT_ID);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Each resume sends one analytics event labelled with the content name. The user id is
        // added only for a logged-in user, so guests send an empty map.
        Map<String, String> tcData = new HashMap<>();
        if (CommAppContext.getInstance().isLogin()) {
            tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
        }
        TCAgent.onEvent(this, "contentProductTextDetail", contentName, tcData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // needRefresh is set only by a favorite tap, so a visit without one returns the default
        // result to the caller.
        if (needRefresh) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }

    @Override
    protected View getLayoutView() {
        // The layout is built in code by the view class rather than inflated, and every id bound
        // to a field must exist in it.
        return LayoutContentProductDetailTextView.buildView(this);
    }

    @Override
    public void initView() {
        // The header fragment is installed before any data arrives, because favoriteBtn only
        // exists once that fragment has built its view.
        initShareBtn();
        setAppBarTitle(R.string.newProductDetailTitle);
    }

    @Override
    public void initData() {
        // false selects the full path: the wait dialog is shown and the screen is drawn once the
        // data arrives.
        requestData(false);
    }

    /**
     * The flag is stored on the shared handler just before the call, so it governs that request's
     * dialog and drawing.
     */
    private void requestData(boolean onActivityResult) {
        if(contentId!=-1) {
            API.getTextProductDetailList(contentId,
                    contentProductDetailTextHandler.onActivityResult(onActivityResult));
        }
    }

    //初始化Title的分享按钮
    private void initShareBtn() {
        // An anonymous fragment builds the favorite and share buttons in a row each time it
        // creates its view.
        Fragment fragment = new Fragment() {

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
                ViewUtils viewUtils = new ViewUtils(ContentProductDetailTextActivity.this);
                LinearLayout btnArea = new LinearLayout(ContentProductDetailTextActivity.this);
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row fills its slot while each
                // button keeps its own width at full height.
                LinearLayout.LayoutParams btnAreaParams = new LinearLayout.LayoutParams(-1, -1);
                btnAreaParams.gravity = Gravity.RIGHT;
                btnArea.setLayoutParams(btnAreaParams);
                btnArea.setGravity(Gravity.CENTER);

                favoriteBtn = new ImageButton(ContentProductDetailTextActivity.this);
                LinearLayout.LayoutParams favoriteBtnParams = new LinearLayout.LayoutParams(-2, -1);
                // The fixed id lets this button be found by id elsewhere. It starts with the
                // not-favorited icon until setDetail shows the loaded state.
                favoriteBtn.setId(R.id.textFavoriteBtn);
                favoriteBtn.setLayoutParams(favoriteBtnParams);
                favoriteBtn.setBackgroundResource(R.color.transparent);
                //设置默认的图片
                favoriteBtn.setImageResource(R.drawable.icon_favourite1);
                //设置padding的位置  距上侧 和 靠右的位置
                favoriteBtn.setPadding(
                        0,
                        viewUtils.px2dip(10),
                        viewUtils.px2dip(42),
                        0);
                //设置监听
                favoriteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view is this ImageButton; it is passed on so the favorite
                        // callbacks can swap its icon.
                        ImageButton favorite = (ImageButton)v;
                        favorite(favorite);
                    }
                });
                btnArea.addView(favoriteBtn);

                ImageButton shareBtn = new ImageButton(ContentProductDetailTextActivity.this);
                LinearLayout.LayoutParams shareBtnParams = new LinearLayout.LayoutParams(-2, -1);
                shareBtnParams.gravity = Gravity.RIGHT;
                shareBtn.setLayoutParams(shareBtnParams);
                shareBtn.setBackgroundResource(R.color.transparent);
                shareBtn.setImageResource(R.drawable.icon_share);
                shareBtn.setPadding(
                        0,
                        0,
                        viewUtils.px2dip(20),
                        0);

                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWeChat();
                    }
                });
                btnArea.addView(shareBtn);
                return btnArea;
            }
        };
        // Installs the fragment through the base activity's header hook.
        this.setHeaderRightFragment(fragment);
    }

    @OnClick({R.id.contentProductDetailTextImg,R.id.contentProductDetailTextText
            ,R.id.layout_header_back_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contentProductDetailTextImg:
            case R.id.contentProductDetailTextText:
                // Both section views open the same page, and only when the detail is loaded and
                // ViewUtils.hasAuthority allows that page; otherwise the tap does nothing.
                if (detailItem != null && ViewUtils.hasAuthority(this, SimpleBackPage.COLUMS_DETAIL)) {
                    Intent subjectProduct = new Intent(this, SimpleBackActivity.class);
                    // The page is chosen by its enum value and its arguments travel in a nested
                    // bundle. The title key carries the section description and the text key
                    // carries the section name.
                    subjectProduct.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue());
                    Bundle bundle = new Bundle();
                    bundle.putString("columnTitle",detailItem.getSectionDescription());
                    bundle.putString("columnText",detailItem.getSectionName());
                    bundle.putString("columnImg",detailItem.getSectionIcon());
                    bundle.putInt("columnId", detailItem.getSectionId());

                    subjectProduct.putExtra("BUNDLE_KEY_ARGS", bundle);
                    startActivity(subjectProduct);
                    CommAppContext.moveWithNoAnimation(this);
                }
                break;
            case R.id.layout_header_back_btn:
                // Routed through onBackPressed so the header back button also reports RESULT_OK
                // after a favorite change.
                this.onBackPressed();
                break;
        }
    }


    /**
     * With onActivityResult true nothing is drawn, so a refresh only updates detailItem and the
     * adapter in memory.
     */
    private void setDetail(boolean onActivityResult) {
        if(!onActivityResult) {
            // Only the values 0 and 1 change the icon; any other value leaves the button as it
            // was. This step needs favoriteBtn, which exists only after the header fragment has
            // built its view.
            if(detailItem.getIsFavorited()==0) {
                favoriteBtn.setImageResource(R.drawable.icon_favourite1);
            } else if(detailItem.getIsFavorited()==1){
                favoriteBtn.setImageResource(R.drawable.icon_favourite2);
            }
            //article的组成
            contentProductDetailTextName.setText(detailItem.getSectionDescription());
            ImageLoader.getInstance().displayImage(detailItem.getImageUrl(),contentProductDetailTextProductImg);
            //article about section name
            ImageLoader.getInstance().displayImage(detailItem.getSectionIcon(),contentProductDetailTextImg);
            contentProductDetailTextText.setText(detailItem.getSectionName());

            // article Recrycler
            contentProductDetailTextRecycler.setAdapter(adapter);
            // hot content
            contentProductDetailTextHotShow.setAdapter(new ContentDetailTextHotAdapter(this,
                    detailItem.getHotContentResult()));
            // The image-and-text body is built into its container by the layout view class from
            // the result's image-text list.
            LayoutContentProductDetailTextView.addImgOrTextView(this,contentProductDetailTextImgAndTextLayout,detailItem.getImageTextResult());
        }
    }

    /**
     * One handler instance serves every detail request, so its onActivityResult flag is shared
     * state that each call sets anew.
     */
    ContentProductDetailTextHandler contentProductDetailTextHandler = new ContentProductDetailTextHandler();
    private class ContentProductDetailTextHandler extends ApiAsyncHttpResponseHandler<ContentProductDetailTextResult> {
        private boolean onActivityResult = false;

        /**
         * Sets the flag and returns this same handler, so requestData can configure it and pass it
         * in one expression.
         */
        public ApiAsyncHttpResponseHandler<ContentProductDetailTextResult> onActivityResult(boolean onActivityResult) {
            this.onActivityResult = onActivityResult;
            return this;
        }

        @Override
        public void onStart() {
            super.onStart();
            // A refresh runs without the wait dialog. onFinish makes the same check, so showing
            // and hiding stay paired.
            if (!onActivityResult) {
                ContentProductDetailTextActivity.this.showWaitDialog();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if(!onActivityResult) {
                ContentProductDetailTextActivity.this.hideWaitDialog();
            }
        }

        @Override
        public void onSuccessResponse(final ContentProductDetailTextResult result) {
            // The item is stored before drawing so that later clicks, sharing and favoriting see
            // the new data.
            detailItem=result.getResultValue();
            adapter=new ContentDetailContentRecyleViewAdapter(ContentProductDetailTextActivity.this);
            List<TagsResultItem> tags=detailItem.getTagsResult();
            // The topic sub-category goes in front of the item's own tags as an item flagged true;
            // for example, tags A and B become topic, A, B.
            tags.add(0,new TagsResultItem(detailItem.getTopicSubId(),detailItem.getTopicSubName(),true));
            adapter.setLists(tags);
            setDetail(onActivityResult);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failures go to the shared static handler with this activity as context; the status
            // code and response body are not used here.
            ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailTextActivity.this, error);
        }
    }

    //微信分享 使用第三方库
    private void shareToWeChat(){
        // Does nothing until the detail has loaded, since every shared field comes from
        // detailItem.
        if(detailItem!=null){
            // The share library is initialized on each tap, before the share panel is built.
            ShareSDK.initSDK(this);
            // The share panel gets the content title plus a fixed suffix, a fixed text, the item's
            // image URL, the app name, and the item's share URL for the title link, page link and
            // site link. It is then shown from this activity.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle(detailItem.getContentTitle()+", 您想试用吗");
            // titleUrl QQ和QQ空间跳转链接
            oks.setTitleUrl(detailItem.getShareUrl());
            // text是分享文本，所有平台都需要这个字段
            oks.setText("我发现了一个新品，您想试用吗");
            //设置图片
            oks.setImageUrl(detailItem.getImageUrl());
            // url在微信、Facebook等平台中使用
            oks.setUrl(detailItem.getShareUrl());
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(detailItem.getShareUrl());

            // 启动分享GUI
            oks.show(this);
        }
    }

    private void openWithTaobaoClient(){

    }


    /**
     * Returns an empty map when the URL is null or empty, has no id parameter, or matches neither
     * host pattern. Otherwise urlType names the matched pattern, and url is an app link carrying
     * the id if that app is installed, or the original URL if not. For example, a matching URL
     * with id=42 and the app present yields an app link containing 42.
     */
    private Map<String,String> parseTaobaoUrl(String productShopUrl){
        Map<String,String> result=new ConcurrentHashMap<String,String>();
        if(productShopUrl==null || productShopUrl.length()==0){
            return  result;
        }
        boolean isTaobaoInstalled=false;
        if(isPackageInstalled("com.taobao.taobao",this)){
            isTaobaoInstalled=true;
        }
        boolean isTmallInstalled=false;
        if(isPackageInstalled("com.tmall.wireless",this)){
            isTmallInstalled=true;
        }
        // The URL is parsed once, and both branches read the same id value from it.
        Map<String, Object> params = StringUtils.parseUrlParams(productShopUrl);
        if(params.containsKey("id")){
            // The first host pattern is tested first, so a URL containing both patterns is treated
            // as the first kind.
            if(productShopUrl.contains("detail.tmall.")){
                result.put("urlType", "tmall");
                if(isTmallInstalled){
                    result.put("url", "tmall://tmallclient/?{\"action\":\"item:id=" + params.get("id") + "\"}");
                }else{
                    result.put("url",productShopUrl);
                }
            }else if(productShopUrl.contains("item.taobao.")){
                result.put("urlType", "taobao");
                if(isTaobaoInstalled){
                    result.put("url","taobao://item.taobao.com/item.htm?id="+params.get("id"));
                }else{
                    result.put("url",productShopUrl);
                }
            }
        }
        return  result;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false; a normal return counts as installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //favorite
    private void favorite(final ImageButton btn) {
        // Taps before the detail loads are ignored. The direction follows the current state: 1
        // cancels, and any other value adds.
        if (this.detailItem != null) {
            // Set before the request, so even a failed toggle makes back navigation report
            // RESULT_OK.
            needRefresh = true;
            if(detailItem.getIsFavorited()!=1) {
                //加收藏
                API.addFavourite(-1, detailItem.getContentId(), new ApiAsyncHttpResponseHandler<FavoriteResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        ContentProductDetailTextActivity.this.showWaitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ContentProductDetailTextActivity.this.hideWaitDialog();
                    }

                    @Override
                    public void onSuccessResponse(FavoriteResult result) {
                        btn.setImageResource(R.drawable.icon_favourite2);
                        // Keeping detailItem in step with the icon is what makes the next tap call
                        // cancel instead of add.
                        detailItem.setIsFavorited(1);
                        AppUIHelper.ToastMessage(ContentProductDetailTextActivity.this, "收藏成功");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailTextActivity.this, error);
                    }
                });
            }else{
                //取消收藏
                API.cancelFavourite(null, Collections.singletonList(detailItem.getContentId()), new ApiAsyncHttpResponseHandler<FavoriteResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        ContentProductDetailTextActivity.this.showWaitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ContentProductDetailTextActivity.this.hideWaitDialog();
                    }

                    @Override
                    public void onSuccessResponse(FavoriteResult result) {
                        // The cancel call sends the content id as a one-element list. On success
                        // the icon resets and the flag becomes 0, so the next tap adds again.
                        btn.setImageResource(R.drawable.icon_favourite1);
                        detailItem.setIsFavorited(0);
                        AppUIHelper.ToastMessage(ContentProductDetailTextActivity.this, "取消收藏");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ApiAsyncHttpResponseHandler.onFailure(ContentProductDetailTextActivity.this, error);
                    }
                });
            }
        }
    }


    /**
     * Returns true only when the Wi-Fi network's state is CONNECTED; a Wi-Fi network that is
     * connecting or disconnected gives false.
     */
    public boolean isWifiAvailable(Context ctx) {
        ConnectivityManager conMan = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return NetworkInfo.State.CONNECTED == wifi;
    }


}
