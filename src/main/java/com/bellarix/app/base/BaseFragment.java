/*
 * Base fragment that builds its view through getLayoutId or getLayoutView, binds it with
 * ButterKnife, and then runs initView and initData. onResume and onPause report page start and end
 * to TCAgent, tagged with the host activity's current app bar title. Wait-dialog calls are passed
 * to the hosting BaseActivity and return null when the fragment is detached.
 */
package com.bellarix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.R;

import net.bravevel.app.interf.BaseFragmentInterface;

/**
 * base fragment inteface
 * 
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface, DialogControl {

    /**
     * Kept after onDestroyView, so when the view is created again the earlier layout is reused
     * instead of built again.
     */
    protected View layout = null;
    protected Context mContent;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContent = getActivity();
        if (layout == null) {
            layout = getLayoutView();
            // When both hooks are set, getLayoutId wins and the view from getLayoutView is thrown
            // away.
            if (getLayoutId() != 0) {
                layout = inflater.inflate(getLayoutId(), container, false);
            }
        }
        // Binding and both init hooks run on every onCreateView call, even when the layout is
        // reused.
        ButterKnife.bind(this, layout);
        initView(layout);
        initData();
        return layout;
    }
    @Override
    public void onPause() {
    	// The host must be a BaseActivity. The title is read again on resume and on pause, so a
    	// title changed in between gives different start and end tags.
    	String tag  = ((BaseActivity)mContent).getAppBarTitle();
        TCAgent.onPageEnd(getActivity().getApplicationContext(),tag);
        super.onPause();
    }
    
	@Override
    public void onResume() {
    	String tag  = ((BaseActivity)mContent).getAppBarTitle();
        TCAgent.onPageStart(getActivity().getApplicationContext(),tag);
        super.onResume();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected View getLayoutView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, but layout itself is kept for reuse.
        ButterKnife.unbind(this);
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 隐藏等待提示窗
     */
    public void hideWaitDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.hideWaitDialog();
        }
    }

    /**
     * 显示等待提示窗
     *
     * @return the {@link DialogPlus} object
     */
    public DialogPlus showWaitDialog() {
        return showWaitDialog(R.string.defaultLoadingMsg);
    }

    /**
     * 显示等待提示窗
     *
     * @param resid
     * @return the {@link DialogPlus} object
     */
    public DialogPlus showWaitDialog(@StringRes int resid) {
        // getString needs the activity too, so a detached fragment shows nothing.
        return getActivity() == null ? null : showWaitDialog(getString(resid));
    }

    /**
     * 显示等待提示窗
     *
     * @param message
     * @return
     */
    public DialogPlus showWaitDialog(String message) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return null;
        }
        return activity.showWaitDialog(message);
    }
}
