/*
 * Base for dialog option lists: subclasses supply getView and read the stored list through getItem
 * and getCount.
 */
package com.bellarix.app.util.dialogAdapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of dialog options.
 */
public abstract class BaseDialogAdapter<T> extends BaseAdapter {

    protected Context context;

    /**
     * Starts empty so getCount is 0 before setData is called.
     */
    private List<T> data = new ArrayList<T>();

    public BaseDialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // Stores the caller's list itself and does not notify observers; with null, getCount
        // returns 0.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }
}
