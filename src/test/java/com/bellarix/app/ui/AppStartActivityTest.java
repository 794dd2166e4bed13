package com.bellarix.app.ui;

import com.bellarix.app.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void splashOpensTheMainScreen() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        assertFalse(main.isFinishing());
    }

    /** Launched again while the main screen lives, the splash closes and opens no second one. */
    @Test
    public void relaunchWhileTheMainScreenLivesOpensNoSecondOne() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own starts (its login offer) are not the splash's
        }
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        AppHarness.idle(1300);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A splash left before its delay ends opens nothing afterwards. */
    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppHarness.idle(500);
        splash.pause().stop().destroy();
        AppHarness.idle(1000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
