/*
 * Builds ViewPager pages from ViewPageInfo tabs and keeps the created fragments reachable by
 * position. addTab appends to mTabs and puts a null placeholder in fragments, so both lists stay
 * the same length. instantiateItem then fills that slot with the fragment the FragmentManager
 * returns, whether new or restored, and hands sub-list fragments the parent fragment. setBundle
 * must be called before a page is first created for the bundle to become that page's arguments.
 */
package com.bellarix.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.base.BaseSubListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pager: one fragment per added ViewPageInfo, created with the shared bundle as its arguments.
 * Sub-list tabs get the parent fragment handed to the constructor.
 */
public class MyMessageAdapter extends FragmentPagerAdapter {

    private final FragmentActivity mContext;
    private final BaseFragment parentFragment;
    private final List<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private Bundle bundle;

    public MyMessageAdapter(FragmentActivity activity, FragmentManager fm) {
        this(activity, fm, null);
    }

    public MyMessageAdapter(FragmentActivity activity, FragmentManager fm, BaseFragment parentFragment) {
        super(fm);
        this.mContext = activity;
        this.parentFragment = parentFragment;
    }

    public void addTab(ViewPageInfo info) {
        mTabs.add(info);
        // The placeholder keeps the indexes aligned, so fragments.set(position, ...) in
        // instantiateItem stays in range.
        fragments.add(null);
        notifyDataSetChanged();
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The tab fragments by position; null for a tab not instantiated yet.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Reached only when the FragmentManager holds no fragment for this page; the tab's class
        // is created by name, with the current bundle as its arguments.
        return Fragment.instantiate(mContext, mTabs.get(position).clss.getName(), bundle);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Done here rather than in getItem, so that fragments the FragmentManager restores after a
        // recreation also get the parent. The parent is null when the two-argument constructor was
        // used.
        if (fragment instanceof BaseSubListFragment) {
            ((BaseSubListFragment<?>) fragment).setParentFragment(parentFragment);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }
}
