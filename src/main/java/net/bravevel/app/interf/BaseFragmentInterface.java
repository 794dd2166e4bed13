/*
 * Fragment setup is split into view setup on the root view and data loading.
 */
package net.bravevel.app.interf;

import android.view.View;

public interface BaseFragmentInterface {

    void initView(View view);

    void initData();
}
