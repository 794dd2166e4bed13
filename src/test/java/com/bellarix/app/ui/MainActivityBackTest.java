/*
 * Tests the back key on the main screen with a logged-in user. A first back shows an exit hint and
 * a second back within the interval finishes the activity, while a back after the interval asks
 * again. In landscape on tab 1, back returns the screen to portrait instead. setUp resets toasts
 * after the launch so that hints from startup are not counted.
 */
package com.bellarix.app.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;

import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBackTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
        main = AppHarness.launch(MainActivity.class);
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Sends a full press, a down event followed by an up event, as a real key press would.
     */
    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void secondBackInTimeClosesTheApp() {
        back();
        assertEquals(main.getString(R.string.exitAgain), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterTheIntervalAsksAgain() {
        back();
        // Just over two seconds pass, beyond the exit interval; toasts are reset so that only the
        // next hint is seen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        back();
        assertEquals(main.getString(R.string.exitAgain), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backInFullScreenVideoLeavesFullScreen() {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.mainTabHost);
        tabs.setCurrentTab(1);
        AppHarness.idle(300);
        // Builds a landscape configuration from the current one and applies it to both the
        // resources and the activity, the way a rotation would.
        Configuration land = new Configuration(main.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.getResources().updateConfiguration(land, main.getResources().getDisplayMetrics());
        main.onConfigurationChanged(land);
        // The hidden tab bar is what marks the landscape, full-screen state.
        assertEquals(View.GONE, tabs.getVisibility());
        back();
        // Back must request portrait, show no exit hint and leave the activity running.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
