/*
 * Hosts the favorites screen: a two-page ViewPager under a tab strip, with products on page 0 and
 * content on page 1, plus an edit/done button pair placed in the activity's header. Changing tabs
 * recolors the titles and posts PlayerPause or PlayerSart on the bus. The buttons post the open or
 * done edit event for the page that was current when editing began, and editTab carries that page
 * from one click to the next. The content page calls hideOtherView and showOtherView when it
 * rotates, and in landscape back presses go to every attached page fragment.
 */
package com.bellarix.app.fragment;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.bellarix.app.R;
import com.bellarix.app.adapter.MyMessageAdapter;
import com.bellarix.app.adapter.ViewPageInfo;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.event.ContentOkEditFavorite;
import com.bellarix.app.event.ContentOpenEditFavorite;
import com.bellarix.app.event.PlayerPause;
import com.bellarix.app.event.PlayerSart;
import com.bellarix.app.event.ProductOkEditFavorite;
import com.bellarix.app.event.ProductOpenEditFavorite;
import com.bellarix.app.util.BusUtil;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutMyFavoriteView;

import java.util.List;

/**
 * 我的收藏Fragment
 */
public class MyFavoriteFragment extends BaseFragment {

    /**
     * Package-private so the generated view binder can assign it directly.
     */
    @Bind(R.id.mySubjectProductTab)
    PagerSlidingTabStrip mySubjectProductTab;
    @Bind(R.id.mySubjectProductPager)
    ViewPager mySubjectProductPager;

    private MyMessageAdapter adapter;
    private ImageButton editBtn;
    private ImageButton editOkBtn;
    /**
     * Holds the pager page that was current when edit was pressed, so done ends editing on that
     * same page even if the user switched tabs in between.
     */
    private int editTab;

    /**
     * 调用 MyFavoriteFragment 对象
     */
    public static MyFavoriteFragment newInstance() {
        return new MyFavoriteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLayoutView() {
        // The layout is built in code rather than inflated from XML.
        return LayoutMyFavoriteView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        initEditBtn();

        ((BaseActivity)getActivity()).setAppBarTitle(R.string.scene_title_my_favorite);

        // The adapter receives the activity's support fragment manager and this fragment.
        adapter = new MyMessageAdapter(getActivity(), getActivity().getSupportFragmentManager(), this);

        // 商品/内容收藏切换
        String[] names = getResources().getStringArray(R.array.mySubjectProductTab);
        // Tab order matters: the product page must be index 0 and the content page index 1,
        // because onPageSelected and both edit buttons compare the index with 0.
        adapter.addTab(new ViewPageInfo(names[0], MyFavoriteProductFragment.class));
        adapter.addTab(new ViewPageInfo(names[1], MyFavoriteContentFragment.class));
        mySubjectProductPager.setAdapter(adapter);
        mySubjectProductTab.setViewPager(mySubjectProductPager);

        // The selected title is in R.color.blackText and the others in R.color.grayText1. The
        // strip's first child is the LinearLayout of tab titles.
        final int selectedTextColor = getResources().getColor(R.color.blackText);
        final int unselectedTextColor = getResources().getColor(R.color.grayText1);
        ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(0)).setTextColor(selectedTextColor);
        ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(1)).setTextColor(unselectedTextColor);
        mySubjectProductTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 切换商品收藏、内容收藏
                int titleCount = ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildCount();
                // Colors every title view, marking only the one at position as selected: selecting
                // page 1 makes title 1 blackText and title 0 grayText1.
                for (int i = 0; i < titleCount; i++) {
                    ((TextView) ((LinearLayout) mySubjectProductTab.getChildAt(0)).getChildAt(i)).setTextColor(i == position ? selectedTextColor : unselectedTextColor);
                }
                // 发送暂停播放事件
                if (position == 0) {
                    // Selecting the product page posts PlayerPause, and any other page posts
                    // PlayerSart.
                    BusUtil.getBus().post(new PlayerPause());
                }
                // 发送播放事件
                else {
                    BusUtil.getBus().post(new PlayerSart());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 关闭其他View
     */
    public void hideOtherView() {
        ((BaseActivity)getActivity()).hideAppBar();
        // Called by the content page in landscape to leave the list on its own screen.
        mySubjectProductTab.setVisibility(View.GONE);
    }

    /**
     * 显示其他View
     */
    public void showOtherView() {
        ((BaseActivity)getActivity()).showAppBar();
        mySubjectProductTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    /**
     * 创建编辑button
     */
    private void initEditBtn() {
        // The header area is an anonymous platform Fragment whose view is built in code and given
        // to the activity through setHeaderRightFragment. editBtn and editOkBtn are set only when
        // its onCreateView runs.
        Fragment ft = new Fragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                ViewUtils viewUtils = new ViewUtils(mContent);
                // 整体区域
                FrameLayout btnArea = new FrameLayout(mContent);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.LEFT;
                btnArea.setLayoutParams(layoutParams);

                // 编辑Btn
                editBtn = new ImageButton(mContent);
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.RIGHT;
                editBtn.setLayoutParams(layoutParams);
                editBtn.setBackgroundResource(R.color.transparent);
                editBtn.setImageResource(R.drawable.icon_likechange);
                editBtn.setVisibility(View.VISIBLE);
                // Both buttons are right-aligned in the same frame with 16 dp of right padding,
                // and only one is visible at a time.
                editBtn.setPadding(0, 0, viewUtils.dip2px(16), 0);
                editBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps to the done button, stores the current page in editTab, and posts
                        // the open event for that page; both branches set
                        // HomeFragment.isNeedRefresh.
                        v.setVisibility(View.GONE);
                        editOkBtn.setVisibility(View.VISIBLE);
                        editTab = mySubjectProductPager.getCurrentItem();
                        if (editTab == 0) {
                            BusUtil.getBus().post(new ProductOpenEditFavorite());
                            HomeFragment.isNeedRefresh=true;
                        } else {
                            BusUtil.getBus().post(new ContentOpenEditFavorite());
                            HomeFragment.isNeedRefresh=true;
                        }
                    }
                });
                btnArea.addView(editBtn);

                // 完成Btn
                editOkBtn = new ImageButton(mContent);
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.RIGHT;
                editOkBtn.setLayoutParams(layoutParams);
                editOkBtn.setBackgroundResource(R.color.transparent);
                editOkBtn.setImageResource(R.drawable.icon_likecomplete);
                // The done button starts hidden until edit is pressed.
                editOkBtn.setVisibility(View.GONE);
                editOkBtn.setPadding(0, 0, viewUtils.dip2px(16), 0);
                editOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps back to edit and posts the done event, which makes the tab that was
                        // opened for edit send its selected ids for removal.
                        v.setVisibility(View.GONE);
                        editBtn.setVisibility(View.VISIBLE);
                        // Tests the saved editTab rather than the page showing now.
                        if (editTab == 0) {
                            BusUtil.getBus().post(new ProductOkEditFavorite());
                            HomeFragment.isNeedRefresh=true;
                        } else {
                            BusUtil.getBus().post(new ContentOkEditFavorite());
                            HomeFragment.isNeedRefresh=true;
                        }
                    }
                });
                btnArea.addView(editOkBtn);

                return btnArea;
            }
        };
        ((BaseActivity)mContent).setHeaderRightFragment(ft);
    }

    @Override
    public boolean onBackPressed() {
        // In landscape the press is always consumed (true is returned) and passed to each attached
        // BaseFragment page, whose results are ignored; in portrait the base class decides.
        boolean flg = false;
        // 判断屏幕是否是横向的
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flg = true;
            List<android.support.v4.app.Fragment> list = adapter.getFragments();
            for (android.support.v4.app.Fragment fragment : list) {
                // Skips null entries and pages that are not attached.
                if (fragment != null && fragment.isAdded() && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onBackPressed();
                }
            }
        } else {
            flg = super.onBackPressed();
        }
        return flg;
    }
}
