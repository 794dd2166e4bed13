/*
 * Shows the points shop as a paged product list under a header holding the member's points, a
 * points-rules link and a banner slider. requestData asks for page mCurrentPage with 20 items, and
 * mHandler replaces or appends products. On every successful response it also stores the rules URL
 * on the rules view's tag, rebuilds the banners if they changed, and refreshes the points. Header
 * clicks open SimpleBackActivity pages, and banner clicks use the index stored in each slide to
 * look the banner up in the cached list and choose a page by its type. Slider cycling follows
 * onStart and onStop.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.BaseListAdapter;
import com.bellarix.app.adapter.IntegralShopAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseListFragment;
import com.bellarix.app.bean.IntegralProduct;
import com.bellarix.app.bean.IntegralShopResult;
import com.bellarix.app.bean.IntegralShopResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutIntegralShopHeaderView;
import com.bellarix.app.widget.CustomerSliderView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class IntegralShopFragment extends BaseListFragment<IntegralProduct>
        implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

    /**
     * Bundle key under which each slide keeps its position in banners, read back in onSliderClick.
     */
    private static final String INDEX_TAG = "index";

    public static IntegralShopFragment newInstance() {
        return new IntegralShopFragment();
    }

    private View headerView;
    private LinearLayout integralRule;
    private SliderLayout sliderLayout;
    private TextView integralNum;
    /**
     * Keeps the header from being added to the list a second time if initView runs again.
     */
    private boolean viewIsInited = false;

    @Override
    public void initView(View view) {
        super.initView(view);
        if (!viewIsInited) {
            mListView.addHeaderView(buildHeaderView());
            viewIsInited = true;
        }
        resumeRefreshFlg = true;
    }

    /**
     * Builds the header once and caches it. Both clickable rows use this fragment's onClick, and
     * the rules row's tag later holds the URL that onClick reads.
     */
    private View buildHeaderView() {
        if (headerView == null) {
            headerView = LayoutIntegralShopHeaderView.buildView(getActivity());
            LinearLayout integral = (LinearLayout) headerView.findViewById(R.id.integral);
            integralRule = (LinearLayout) headerView.findViewById(R.id.integralRule);
            sliderLayout = (SliderLayout) headerView.findViewById(R.id.integralSlider);
            integralNum = (TextView) headerView.findViewById(R.id.integralNum);
            integral.setOnClickListener(this);
            integralRule.setOnClickListener(this);
        }
        return headerView;
    }

    /**
     * Banners from the last response; the index stored in each slide points into this list, so it
     * must match the slides.
     */
    private List<IntegralShopResultItem.Banner> banners;

    private void buildBanners(IntegralShopResultItem item) {
        // Slides are rebuilt only the first time or when the new list differs under List.equals
        // (same elements in the same order); otherwise the existing slides stay.
        if (null == banners || !item.getBanners().equals(banners)) {
            banners = item.getBanners();
            sliderLayout.removeAllSliders();
            for (int i = 0; i < banners.size(); i++) {
                IntegralShopResultItem.Banner banner = banners.get(i);
                CustomerSliderView sliderView = new CustomerSliderView(getActivity());
                //add your extra information
                Bundle bundle = new Bundle();
                // Store the slide's index so a click can be mapped back to banners.get(i).
                bundle.putInt(INDEX_TAG, i);
                sliderView.image(banner.getBannerImageUrl())
                        .setOnSliderClickListener(this)
                        .bundle(bundle);
                sliderLayout.addSlider(sliderView);
            }
            sliderLayout.setVisibility(View.VISIBLE);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            // Each rebuild restarts on the first slide, with a duration of 4000 ms.
            sliderLayout.setCurrentPosition(0, false);
            sliderLayout.setDuration(4000);
        }
        // Auto-cycling starts only with two or more banners, and it runs on every response,
        // whether or not the slides were rebuilt.
        if (banners.size() > 1) {
            sliderLayout.startAutoCycle();
        }

        Integer memberPoint = item.getMemberPoint();
        // A null points value shows as empty text.
        integralNum.setText(null == memberPoint ? "" : memberPoint.toString());
    }

    @Override
    protected BaseListAdapter<IntegralProduct> getAdapter() {
        return new IntegralShopAdapter(getActivity());
    }

    @Override
    protected void requestData() {
        API.getIntegralShopList(mCurrentPage, 20, mHandler);
    }

    protected ApiAsyncHttpResponseHandler<IntegralShopResult> mHandler = new ApiAsyncHttpResponseHandler<IntegralShopResult>() {

        @Override
        public void onStart() {
            super.onStart();
            if (mState == STATE_LOAD_MORE)//加载更多的时候显示加载中，下拉刷新时不显示
                setFooterView(true, R.string.load_ing);
        }

        @Override
        public void onSuccessResponse(IntegralShopResult response) {
            final IntegralShopResultItem resultItem = response.getResultValue();

            // 可能已经不属于当前页面
            if (IntegralShopFragment.this.isAdded()) {
                List<IntegralProduct> list = mAdapter.getList();
                // Products are handled as in other list fragments: replace on refresh, append on
                // load-more, end paging on an empty page.
                if (resultItem.getProducts().size() != 0) {
                    if (mState == STATE_REFRESH) {
                        onRefreshNetworkSuccess();
                        list = resultItem.getProducts();
                    } else {
                        list.addAll(resultItem.getProducts());
                    }
                    mAdapter.setList(list);
                    executeOnLoadFinish();
                } else {
                    executeOnLoadAllFinish();
                    AppUIHelper.ToastMessageMiddle(getActivity(),
                            getActivity().getString(R.string.no_more_data));
                }
                // The header is updated even when the product page is empty, and
                // notifyDataSetChanged runs after both branches.
                integralRule.setTag(resultItem.getPointRuleUrl());
                buildBanners(resultItem);
                mAdapter.notifyDataSetChanged();
            } else {
                mState = STATE_NONE;
            }
        }

        @Override
        public void onFailure(int errorNo, Header[] headers, byte[] errorResponse,
                              Throwable error) {
            executeOnLoadFail();
            ApiAsyncHttpResponseHandler.onFailure(IntegralShopFragment.this.getActivity(), error);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // sliderLayout is set only in buildHeaderView, so the header must exist before onStart.
        sliderLayout.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops cycling while the fragment is not started.
        sliderLayout.stopAutoCycle();
    }

    @Override
    public void onClick(View v) {
        // Both cases open SimpleBackActivity with the page value under "BUNDLE_KEY_PAGE"; the
        // rules case also passes the title and the URL taken from the view's tag under
        // "BUNDLE_KEY_ARGS".
        switch (v.getId()) {
            case R.id.integral:
                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_INTEGRAL)) {
                    Intent myIntegralIntent = new Intent(mContent, SimpleBackActivity.class);
                    myIntegralIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_INTEGRAL.getValue());
                    mContent.startActivity(myIntegralIntent);
                }
                break;
            case R.id.integralRule:
                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.COMMON_WEB_VIEW)) {
                    Intent integralRuleIntent = new Intent(mContent, SimpleBackActivity.class);
                    integralRuleIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COMMON_WEB_VIEW.getValue());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.integralRule));
                    bundle.putString("url", (String) v.getTag());
                    integralRuleIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
                    mContent.startActivity(integralRuleIntent);
                }
                break;
        }

        // Runs for every click, even when hasAuthority blocked the launch.
        CommAppContext.moveWithNoAnimation(mContent);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The index is valid because slides are rebuilt whenever banners is replaced.
        int idx = slider.getBundle().getInt(INDEX_TAG);
        IntegralShopResultItem.Banner banner = banners.get(idx);
        // Type 1 opens a web page titled by the banner, with its content as the URL. Type 2 opens
        // the XPYX page, with the content parsed as an integer product id, e.g. "57" becomes 57,
        // so it must be numeric text. Other types, or no authority, do nothing.
        if (banner.getBannerType() == 1 && ViewUtils.hasAuthority(mContent, SimpleBackPage.COMMON_WEB_VIEW)) {

            Intent integralRuleIntent = new Intent(mContent, SimpleBackActivity.class);
            integralRuleIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COMMON_WEB_VIEW.getValue());
            Bundle bundle = new Bundle();
            bundle.putString("title", banner.getBannerTitle());
            bundle.putString("url", banner.getBannerContent());
            integralRuleIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
            mContent.startActivity(integralRuleIntent);

        } else if (banner.getBannerType() == 2 && ViewUtils.hasAuthority(mContent, SimpleBackPage.XPYX)) {
            Intent settingIntent = new Intent(mContent, SimpleBackActivity.class);
            settingIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.XPYX.getValue());
            Bundle bundle = new Bundle();
            bundle.putSerializable("productId", Integer.valueOf(banner.getBannerContent()));
            settingIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
            mContent.startActivity(settingIntent);

            // Only the type 2 branch calls moveWithNoAnimation.
            CommAppContext.moveWithNoAnimation(mContent);
        }


    }
}
