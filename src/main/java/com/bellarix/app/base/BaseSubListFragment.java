/*
 * List fragment that keeps a parent Fragment, set through setParentFragment, for its subclasses to
 * use.
 */
package com.bellarix.app.base;

import android.support.v4.app.Fragment;

public abstract class BaseSubListFragment<Item> extends BaseListFragment<Item> {

    protected Fragment parentFragment;

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }
}
