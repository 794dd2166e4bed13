/*
 * Shows one of three detail screens: an integral shop product, an exchange record, or a reward.
 * Which one depends on the ids passed as fragment arguments. newInstance packs a title and three
 * ids, and onCreate reads them back with -1 as the default. initData sends one request, checking
 * integralProductId first, then orderId, otherwise prizeId. Each response handler fills the shared
 * bound views and decides whether the address block and the bottom button appear. onClick turns a
 * bottom-button tap into either an address-selection page opened for a result or a direct exchange
 * request. A successful exchange, address selection or share ends with RESULT_OK and finishes the
 * hosting activity.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.tencent.smtt.sdk.WebView;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.ExchangeDetailResult;
import com.bellarix.app.bean.ExchangeDetailResultItem;
import com.bellarix.app.bean.IntegralProductDetailResult;
import com.bellarix.app.bean.IntegralProductDetailResultItem;
import com.bellarix.app.bean.MyRewardDetailResult;
import com.bellarix.app.bean.MyRewardDetailResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutProductDetailView;

import cz.msebera.android.httpclient.Header;

public class ProductDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys used by newInstance and onCreate; ARG_INTEGRAL_PRODUCT_ID is also reused as a
     * key in the bundle sent to the address-selection page.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_PRIZE_ID = "prizeId";
    public static final String ARG_ORDER_ID = "orderId";
    public static final String ARG_INTEGRAL_PRODUCT_ID = "integralProductId";
    /**
     * RECEIVE_TYPE_1 marks items whose type or receive type calls for an address; RECEIVE_TYPE_2
     * is sent as msgType and as the exchange type.
     */
    public static final int RECEIVE_TYPE_1 = 1;
    public static final int RECEIVE_TYPE_2 = 2;

    /**
     * Both request codes lead to the same result handling in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 102;
    private static final int REQUEST_CODE_SHARE_ORDER = 103;

    @Bind(R.id.productDetailImg)
    ImageView productDetailImg;
    @Bind(R.id.productDetailName)
    TextView productDetailName;
    @Bind(R.id.productDetailStatusLayout)
    LinearLayout productDetailStatusLayout;
    @Bind(R.id.productDetailDescription)
    TextView productDetailDescription;
    @Bind(R.id.productDetailStatus)
    TextView productDetailStatus;
    @Bind(R.id.productDetailAddressInfo)
    LinearLayout productDetailAddressInfo;
    @Bind(R.id.productDetailAddressName)
    TextView productDetailAddressName;
    @Bind(R.id.productDetailAddressMobile)
    TextView productDetailAddressMobile;
    @Bind(R.id.productDetailAddress)
    TextView productDetailAddress;
    @Bind(R.id.productDetail)
    WebView productDetail;
    @Bind(R.id.productDetailBottomBtnLayout)
    LinearLayout productDetailBottomBtnLayout;
    @Bind(R.id.productDetailBottomBtn)
    Button productDetailBottomBtn;

    /**
     * Copied from the arguments in onCreate; each id is -1 when its key is absent.
     */
    private String title;
    private int prizeId;//礼包id
    private int orderId;//兑换id
    private int integralProductId;
    /**
     * Built at the end of initData, after the request has been sent; used by the product and
     * exchange handlers.
     */
    private DisplayImageOptions options;
    /**
     * prizeItem and productItem are kept after their responses so onClick can read the receive
     * type and prize code.
     */
    private MyRewardDetailResultItem prizeItem;
    private IntegralProductDetailResultItem productItem;
    ApiAsyncHttpResponseHandler<IntegralProductDetailResult> integralProductDetailHandler = new ApiAsyncHttpResponseHandler<IntegralProductDetailResult>() {

        @Override
        public void onSuccessResponse(IntegralProductDetailResult result) {
            // Stored so the exchange-button branch of onClick can read its type.
            productItem = result.getResultValue();
            ImageLoader.getInstance().displayImage(productItem.getPhotoUrl(), productDetailImg, options);
            productDetailName.setText(productItem.getProductName());
            productDetailStatusLayout.setVisibility(View.GONE);
            productDetailDescription.setText(productItem.getDescription());
            // HTML is loaded only when present; otherwise the WebView keeps the visibility it
            // already had.
            if (!TextUtils.isEmpty(productItem.getDetailHtml())) {
                // Relative links and resources inside the HTML resolve against this base URL.
                productDetail.loadDataWithBaseURL("https://api.shop.example:/app/aa/bb/cc/", productItem.getDetailHtml(), "text/html",
                        "UTF-8", null);
                productDetail.setVisibility(View.VISIBLE);
            }
            productDetailAddressInfo.setVisibility(View.GONE);
            // The button is shown with the exchange label; onClick handles it in its
            // integralProductId branch.
            productDetailBottomBtnLayout.setVisibility(View.VISIBLE);
            productDetailBottomBtn.setText(getString(R.string.productDetailBottomBtnExchange));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Passes the hosting activity and the error to the two-argument onFailure overload;
            // the same delegation is used by all four handlers.
            onFailure(getActivity(), error);
        }
    };

    /**
     * Callers pass -1 for ids they do not use, because initData tests against -1. For example,
     * newInstance("x", 0, -1, 7) loads integral product 7 and ignores the prize id.
     */
    public static ProductDetailFragment newInstance(String title, int prizeId, int orderId, int integralProductId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_PRIZE_ID, prizeId);
        args.putInt(ARG_ORDER_ID, orderId);
        args.putInt(ARG_INTEGRAL_PRODUCT_ID, integralProductId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            prizeId = getArguments().getInt(ARG_PRIZE_ID, -1);
            orderId = getArguments().getInt(ARG_ORDER_ID, -1);
            integralProductId = getArguments().getInt(ARG_INTEGRAL_PRODUCT_ID, -1);
        }
    }

    @Override
    protected View getLayoutView() {
        // The layout is built in code by LayoutProductDetailView rather than passed as a layout
        // id.
        return LayoutProductDetailView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        // The title is applied only when it is non-empty, and the host activity must be a
        // BaseActivity for the cast to succeed.
        productDetailBottomBtn.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            ((BaseActivity) getActivity()).setAppBarTitle(title);
        }
    }

    /**
     * Handles an exchange record as read-only: the status line uses the fixed exchange text, the
     * address appears only for RECEIVE_TYPE_1, and the bottom button is hidden.
     */
    ApiAsyncHttpResponseHandler<ExchangeDetailResult> integralProductExchangeDetailHandler = new ApiAsyncHttpResponseHandler<ExchangeDetailResult>() {

        @Override
        public void onSuccessResponse(ExchangeDetailResult result) {
            ExchangeDetailResultItem exchangeItem = result.getResultValue();
            ImageLoader.getInstance().displayImage(exchangeItem.getPhotoUrl(), productDetailImg, options);
            productDetailName.setText(exchangeItem.getProductName());
            productDetailStatusLayout.setVisibility(View.VISIBLE);
            productDetailDescription.setText(exchangeItem.getDescription());
            // setText is given a string resource id here, so the label comes from resources.
            productDetailStatus.setText(R.string.exchangeStatus);
            if (exchangeItem.getType() == ProductDetailFragment.RECEIVE_TYPE_1) {
                productDetailAddressInfo.setVisibility(View.VISIBLE);
                productDetailAddressName.setText(exchangeItem.getReceiver());
                productDetailAddressMobile.setText(exchangeItem.getMobile());
                productDetailAddress.setText(exchangeItem.getAddress());
            } else {
                productDetailAddressInfo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(exchangeItem.getDetailHtml())) {
                productDetail.loadDataWithBaseURL("https://api.shop.example:/app/aa/bb/cc/", exchangeItem.getDetailHtml(), "text/html",
                        "UTF-8", null);
                productDetail.setVisibility(View.VISIBLE);
            }
            productDetailBottomBtnLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }
    };

    ApiAsyncHttpResponseHandler<MyRewardDetailResult> rewardDetailHandler = new ApiAsyncHttpResponseHandler<MyRewardDetailResult>() {

        @Override
        public void onSuccessResponse(MyRewardDetailResult result) {
            prizeItem = result.getResultValue();
            // No options are passed, so this image uses the loader's default display options
            // rather than the placeholders.
            ImageLoader.getInstance().displayImage(prizeItem.getPhotoUrl(), productDetailImg);
            productDetailName.setText(prizeItem.getProductName());
            productDetailStatusLayout.setVisibility(View.VISIBLE);
            productDetailDescription.setText(prizeItem.getDescription());
            // A positive useStatus means the reward is already in progress or done. Statuses 1 to
            // 4 add their label, any other positive value adds an empty string, and the early
            // return keeps the claim button from being set up.
            if (prizeItem.getUseStatus() > 0) {
                String status = "";
                switch (prizeItem.getUseStatus()) {
                    case 1:
                        status = getString(R.string.myRewardStatus1);
                        break;
                    case 2:
                        status = getString(R.string.myRewardStatus2);
                        break;
                    case 3:
                        status = getString(R.string.myRewardStatus3);
                        break;
                    case 4:
                        status = getString(R.string.myRewardStatus4);
                        break;
                }
                // The label is appended to the status view's current text instead of replacing it,
                // so any existing prefix text is kept.
                productDetailStatus.setText(productDetailStatus.getText().toString() + status);
                productDetailAddressName.setText(prizeItem.getReceiver());
                productDetailAddressMobile.setText(prizeItem.getMobile());
                productDetailAddress.setText(prizeItem.getAddress());
                if (!TextUtils.isEmpty(prizeItem.getDetailHtml())) {
                    // Unlike the other two handlers, this one loads the HTML with a null base URL.
                    productDetail.loadDataWithBaseURL(null, prizeItem.getDetailHtml(), "text/html", "UTF-8", null);
                    productDetail.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Status 0 means the reward is unclaimed, so the button is shown with the claim label.
            // Negative statuses match neither branch and only set the name, image and description.
            if (prizeItem.getUseStatus() == 0) {
                productDetailStatus.setText(productDetailStatus.getText().toString() + getString(R.string.myRewardStatus0));
                productDetailAddressInfo.setVisibility(View.GONE);
                productDetailBottomBtnLayout.setVisibility(View.VISIBLE);
                // The boxed status is stored as the button's tag; onClick casts it back to int.
                productDetailBottomBtn.setTag(prizeItem.getUseStatus());
                productDetailBottomBtn.setText(getString(R.string.productDetailBottomBtnGet));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }
    };

    /**
     * Handles the exchange submission. A wait dialog is shown from onStart until onFinish, whether
     * the request succeeds or fails.
     */
    private ApiAsyncHttpResponseHandler<Object> integralProductExchangeHandler = new ApiAsyncHttpResponseHandler<Object>() {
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
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }

        @Override
        public void onSuccessResponse(Object result) {
            // If the fragment has been detached by the time the response arrives, navigation is
            // skipped because getActivity would be null.
            if (!isAdded())
                return;
            // The success page opens with msgType 2 only when hasAuthority allows it; otherwise
            // nothing happens and this screen stays open.
            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SUCCESS_MESSAGE)) {
                Intent successIntent = new Intent(mContent, SimpleBackActivity.class);
                successIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUCCESS_MESSAGE.getValue());
                Bundle bundle = new Bundle();
                bundle.putInt("msgType", 2);
                successIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                startActivity(successIntent);
                CommAppContext.moveWithNoAnimation(getActivity());
                // RESULT_OK tells the caller an exchange happened before this screen closes.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    };

    @Override
    public void initData() {
        // The image height is set to 512 converted through convertPx, but only in the shop-product
        // and exchange-record cases.
        ViewUtils viewUtils = new ViewUtils(getActivity());
        // integralProductId wins over orderId, which wins over prizeId; the prize request is the
        // fallback whenever both other ids are -1.
        if (integralProductId != -1) {
            productDetailImg.getLayoutParams().height = viewUtils.convertPx(512);
            API.getIntegralShopDetail(integralProductId, integralProductDetailHandler);
        } else if (orderId != -1) {
            productDetailImg.getLayoutParams().height = viewUtils.convertPx(512);
            API.getIntegralShopExchangeDetail(orderId, integralProductExchangeDetailHandler);
        } else {
            API.myPrizeDetail(prizeId, rewardDetailHandler);
        }

        // Memory and disk caching are both on, and one placeholder drawable covers loading,
        // empty-URI and failure.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.produce_placeholder5_4).showImageForEmptyUri(R.drawable.produce_placeholder5_4)
                .showImageOnFail(R.drawable.produce_placeholder5_4).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, and both request codes pass it up and close this screen, so
        // finishing address selection or sharing also ends the detail view.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_ADDRESS:
                case REQUEST_CODE_SHARE_ORDER:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the bottom button is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.productDetailBottomBtn:
                // In product mode, productItem comes from integralProductDetailHandler, the same
                // handler that makes this button visible.
                if (integralProductId != -1) {
                    // Items of type RECEIVE_TYPE_1 first open address selection for a result,
                    // carrying the product id and msgType RECEIVE_TYPE_2. Other types are
                    // exchanged immediately with type RECEIVE_TYPE_2 and a null third argument.
                    if (productItem.getType() == ProductDetailFragment.RECEIVE_TYPE_1) {
                        if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SELECT_ADDRESS)) {
                            Intent getRewardIntent = new Intent(mContent, SimpleBackActivity.class);
                            getRewardIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SELECT_ADDRESS.getValue());
                            Bundle bundle = new Bundle();
                            bundle.putInt(ARG_INTEGRAL_PRODUCT_ID, integralProductId);
                            bundle.putInt("msgType", ProductDetailFragment.RECEIVE_TYPE_2);
                            getRewardIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                            startActivityForResult(getRewardIntent, REQUEST_CODE_SELECT_ADDRESS);
                            CommAppContext.moveWithNoAnimation(mContent);
                        }
                    } else {
                        API.getIntegralShopExchange(integralProductId, ProductDetailFragment.RECEIVE_TYPE_2, null, integralProductExchangeHandler);
                    }
                } else {
                    // isShown is true only when the button and all its ancestors are visible.
                    if (productDetailBottomBtn.isShown()) {
                        // The tag is set only in rewardDetailHandler's useStatus-0 branch.
                        int useStatus = (int) v.getTag();
                        // Only an unclaimed reward whose receive type is RECEIVE_TYPE_1 opens
                        // address selection. It sends the prize code under "priceCode" and the
                        // prize's type as msgType; other rewards do nothing on tap.
                        if (useStatus == 0 && ProductDetailFragment.RECEIVE_TYPE_1 == prizeItem.getReceiveType()) {
                            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.SELECT_ADDRESS)) {
                                Intent getRewardIntent = new Intent(mContent, SimpleBackActivity.class);
                                getRewardIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SELECT_ADDRESS.getValue());
                                Bundle bundle = new Bundle();
                                bundle.putString("priceCode", prizeItem.getPrizeCode());
                                bundle.putInt("msgType", prizeItem.getType());
                                getRewardIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                                startActivityForResult(getRewardIntent, REQUEST_CODE_SELECT_ADDRESS);
                                CommAppContext.moveWithNoAnimation(mContent);
                            }
                        }
                    }
                }
                break;
        }
    }
}
