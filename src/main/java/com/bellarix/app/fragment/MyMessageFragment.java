/*
 * Shows messages in two tabs, notices and likes, each page a fragment that MyMessageAdapter
 * creates from a ViewPageInfo. initView builds the pager, hands it to the PagerSlidingTabStrip and
 * colors the tab titles so that the selected one stands out; initData does nothing.
 */
package com.bellarix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.adapter.MyMessageAdapter;
import com.bellarix.app.adapter.ViewPageInfo;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.view.LayoutMyMessageView;

@SuppressWarnings("deprecation")
public class MyMessageFragment extends BaseFragment {

  //消息类型，1,2,3分别是公告、点赞助力、评论回复
  public static final int MSG_TYPE_NOTICE = 1;
  public static final int MSG_TYPE_ZAN = 2;
  public static final int MSG_TYPE_REPLY = 3;

  @Bind(R.id.myMessageTab) PagerSlidingTabStrip myMessageTab;
  @Bind(R.id.myMessageViewPager) ViewPager myMessageViewPager;

  @Override
  protected View getLayoutView() {
    return LayoutMyMessageView.buildView(getActivity());
  }

  @Override
  public void initView(View view) {
    // init view pager
    final MyMessageAdapter adapter = new MyMessageAdapter(getActivity(), getActivity().
        getSupportFragmentManager());
    // Only the first two entries of the myMessageTab array are read, so it must hold at least two.
    String[] title = getResources().getStringArray(R.array.myMessageTab);
    adapter.addTab(new ViewPageInfo(title[0], NoticeFragment.class));
    adapter.addTab(new ViewPageInfo(title[1], ZanFragment.class));
    myMessageViewPager.setAdapter(adapter);
    // setViewPager builds the tab title views that the coloring below reaches through
    // getChildAt(0).
    myMessageTab.setViewPager(myMessageViewPager);

    //将第一个子view（NoticeFragment）设为红色
    final int selectedTextColor = getResources().getColor(R.color.accentText);
    final int unselectedTextColor = getResources().getColor(R.color.blackText);
    ((TextView)((LinearLayout)myMessageTab.getChildAt(0)).getChildAt(0)).setTextColor
        (selectedTextColor);

    //对于页面切换事件，通过修改被选中子view的字体颜色，表示当前页
    myMessageTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The strip's first child is the row of tab TextViews; on selecting page 1, tab 0 turns
        // blackText and tab 1 turns accentText.
        LinearLayout linear = (LinearLayout)myMessageTab.getChildAt(0);
        int childCount = linear.getChildCount();
        // Every tab is recolored, not just the old and new ones, so the colors stay right even
        // after a jump across several pages.
        for (int c=0;c<childCount;c++) {
          //是当前页面的view则变为红色，否则黑色
          ((TextView)((LinearLayout)myMessageTab.getChildAt(0)).getChildAt(c)).setTextColor(c ==
              position ? selectedTextColor : unselectedTextColor);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public void initData() {

  }

}
