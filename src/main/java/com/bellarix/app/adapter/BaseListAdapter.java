/*
 * Keeps a replaceable item list for an Android list adapter and passes wait-dialog requests on to
 * the host Activity. getCount and getItem read mList, and setList only swaps the reference without
 * calling notifyDataSetChanged, so the list view is refreshed only when the caller asks for it.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.bellarix.app.base.DialogControl;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList for an Activity. The wait dialog is the host activity's, when it offers one.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity mContext;

    protected List<T> mList = new ArrayList<T>();

    public BaseListAdapter(Activity context) {
        this.mContext = context;
    }

    public Activity getAvtivity() {
        return mContext;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list, which setList may store, counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    public void showWaitDialog() {
        // When the host does not implement DialogControl, the call does nothing; the same holds
        // for hideWaitDialog.
        if (mContext instanceof DialogControl) {
            ((DialogControl) mContext).showWaitDialog();
        }
    }

    public void hideWaitDialog() {
        if (mContext instanceof DialogControl) {
            ((DialogControl) mContext).hideWaitDialog();
        }
    }
}
