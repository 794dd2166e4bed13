/*
 * Activity base in which the hardware back key goes to CommAppContext.onKeyBackMain and its result
 * is returned, while the header back button just finishes the activity.
 */
package com.bellarix.app.base;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;

public abstract class BaseKeyBackActivity extends BaseActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return CommAppContext.onKeyBackMain(this, keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.layout_header_back_btn)
    protected void onBack() {
        this.finish();
    }
    
    /**
     * Empty default, so subclasses only override initView when they need it.
     */
    @Override
    public void initView() {

    }
}
