package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void logoutClearsTheUserAndGoesBackToTheHomeTab() {
        AppHarness.login("13800000001");
        ActivityController<MainActivity> main = AccountHarness.start();
        AccountHarness.click(AccountHarness.meTab(main.get()).getView().findViewById(R.id.userCenterItemSetting));
        Activity settings = AccountHarness.page(main.get()).getActivity();
        AccountHarness.tap(settings, R.id.settingLogoutBtn);
        assertTrue(AccountHarness.shown(settings).contains(settings.getString(R.string.confirmLogout)));
        AccountHarness.tap(settings, R.id.confirm);
        AppHarness.waitFor(settings::isFinishing);
        assertFalse(CommAppContext.getInstance().isLogin());
        assertNull(CommAppContext.getInstance().getLoginUser().getToken());
        Intent back = shadowOf(settings).getNextStartedActivity();
        main.pause().newIntent(back).resume();
        assertEquals(0, ((FragmentTabHost) main.get().findViewById(R.id.mainTabHost)).getCurrentTab());
        AccountHarness.restart();
        AppHarness.follow(AccountHarness.start().get(), LoginActivity.class);
    }
}
