package com.bellarix.app.adapter;

import android.app.Activity;

/**
 * The address and points adapters' base: the same list, item and wait-dialog members as BaseListAdapter.
 */
public abstract class ArrayListAdapter<T> extends BaseListAdapter<T> {

    public ArrayListAdapter(Activity context) {
        super(context);
    }
}
