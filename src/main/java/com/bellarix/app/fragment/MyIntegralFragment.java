/*
 * Shows the user's current points and a list of recommended products. initView puts a detail
 * button into the host activity's header and attaches a MyIntegralAdapter; initData requests the
 * points through API.getMyIntegral, and mHandler writes the points text and product list when the
 * reply arrives. Clicks on the shop button or a product row open pages in SimpleBackActivity, each
 * only after ViewUtils.hasAuthority allows that page. The views come from LayoutMyIntegralView and
 * are bound by id through ButterKnife.
 */
package com.bellarix.app.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.adapter.MyIntegralAdapter;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.MyIntegralResult;
import com.bellarix.app.bean.MyIntegralResultItem;
import com.bellarix.app.bean.MyIntegralResultProductItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyIntegralView;

import cz.msebera.android.httpclient.Header;

@SuppressWarnings("deprecation")
public class MyIntegralFragment extends BaseFragment {

  @Bind(R.id.myIntegralCurrent) TextView myIntegralCurrent;
  @Bind(R.id.myIntegralRecommendList) ListView myIntegralRecommendList;

  /**
   * Created in initView and filled only by the success branch of mHandler.
   */
  private MyIntegralAdapter mAdapter;

  public static MyIntegralFragment newInstance() {
    return new MyIntegralFragment();
  }

  @Override
  protected View getLayoutView() {
    return LayoutMyIntegralView.buildView(getActivity());
  }

  @Override
  public void initView(View view) {
    //设置标题栏里的按钮
    initDetailBtn();

    mAdapter = new MyIntegralAdapter(getActivity());
    myIntegralRecommendList.setAdapter(mAdapter);
  }

  /**
   * 设置标题栏的“我的积分明细”按钮
   */
  private void initDetailBtn() {
    // setHeaderRightFragment takes a Fragment, so the button is built in this fragment's
    // onCreateView rather than here.
    Fragment btnFragment = new Fragment() {
      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        ViewUtils viewUtils = new ViewUtils(mContent);
        ImageButton detailBtn = new ImageButton(getActivity());
        // The button wraps its width and fills the header height; the gravity below pins it to the
        // right and centers it vertically.
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams
            (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        btnParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        detailBtn.setLayoutParams(btnParams);
        detailBtn.setBackgroundResource(R.color.transparent);
        detailBtn.setImageResource(R.drawable.icon_integral_detail);
        // 16 dp of horizontal padding, converted to pixels, widens the tap area around the icon.
        detailBtn.setPadding(viewUtils.dip2px(16), 0, viewUtils.dip2px(16), 0);
        detailBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Without the authority the click does nothing.
            if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_INTEGRAL_DETAIL)) {
              Intent integralDetailIntent = new Intent(getActivity(), SimpleBackActivity.class);
              // The page is named by its value under BUNDLE_KEY_PAGE; no other extras are passed.
              integralDetailIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage
                  .MY_INTEGRAL_DETAIL.getValue());
              startActivity(integralDetailIntent);
              CommAppContext.moveWithNoAnimation(getActivity());
            }
          }
        });
        return detailBtn;
      }
    };
    ((BaseActivity)getActivity()).setHeaderRightFragment(btnFragment);
  }

  @Override
  public void initData() {
    // One request per initData call, with no paging.
    API.getMyIntegral(mHandler);
  }

  @OnClick({R.id.myIntegralShopBtn})
  public void myOnClick(View view) {
    switch (view.getId()) {
      case R.id.myIntegralShopBtn:
        if (ViewUtils.hasAuthority(mContent, SimpleBackPage.INTEGRAL_SHOP)) {
          // The current activity is finished before the shop page starts, so going back from the
          // shop does not return to this screen.
          getActivity().finish();
          Intent productDetailIntent = new Intent(mContent, SimpleBackActivity.class);
          productDetailIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage
              .INTEGRAL_SHOP.getValue());
          startActivity(productDetailIntent);
          CommAppContext.moveWithNoAnimation(mContent);
        }
        break;
    }
  }

  @OnItemClick(R.id.myIntegralRecommendList)
  public void onItemClick(int position) {
    //第一行是标题
    if (position > 0) {
      // Tapping list position 3 reads adapter item 2, since position 0 is the title row.
      MyIntegralResultProductItem productItem = mAdapter.getItem(position - 1);
      if (ViewUtils.hasAuthority(mContent, SimpleBackPage.PRODUCT_DETAIL)) {
        Intent productDetailIntent = new Intent(mContent, SimpleBackActivity.class);
        productDetailIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage
            .PRODUCT_DETAIL.getValue());
        Bundle bundle = new Bundle();
        // The detail page receives a title string and the product id in the BUNDLE_KEY_ARGS
        // bundle.
        bundle.putString("title", mContent.getString(R.string.integralProductDetailTitle));
        bundle.putInt("integralProductId", productItem
            .getProductId());
        productDetailIntent.putExtra("BUNDLE_KEY_ARGS", bundle);
        mContent.startActivity(productDetailIntent);
        CommAppContext.moveWithNoAnimation(mContent);
      }
    }
  }

  protected ApiAsyncHttpResponseHandler<MyIntegralResult> mHandler = new
      ApiAsyncHttpResponseHandler<MyIntegralResult>() {
        // The wait dialog is shown here and hidden in onFinish, which runs after both success and
        // failure. onFinish hides it through hideWaitDialog, which skips a detached fragment.
        @Override
        public void onStart() {
          super.onStart();
          ((BaseActivity) getActivity()).showWaitDialog();
        }

        @Override
        public void onSuccessResponse(MyIntegralResult jsonBean)
        {
          MyIntegralResultItem result = jsonBean.getResultValue();
          if (MyIntegralFragment.this.isAdded()) {
            // The points text is set on every attached success, even when no products come back.
            myIntegralCurrent.setText(String.valueOf(result.getCurrentPoint()));
            // A null or empty product list leaves the adapter unchanged, so rows from an earlier
            // reply stay.
            if (result.getRecommendProducts() != null && result.getRecommendProducts().size() != 0) {
              // The point count and the rows are both set before a single notifyDataSetChanged, so
              // the rows redraw once with both.
              mAdapter.setCurrentIntegral(result.getCurrentPoint());
              mAdapter.setList(result.getRecommendProducts());
              mAdapter.notifyDataSetChanged();
            }
          }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
          ApiAsyncHttpResponseHandler.onFailure(getActivity(), error);
        }

        @Override
        public void onFinish() {
          super.onFinish();
          hideWaitDialog();
        }
      };

}
