/*
 * Checks how the main screen starts depending on the stored login, with a fresh local test server
 * for each test. A logged-out start opens the login screen a single time and grants nothing, and a
 * logged-in start is credited the launch points. A stored token that the server refuses logs the
 * user out and clears the stored user's fields.
 */
package com.bellarix.app.ui;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void aLoggedOutStartOpensTheLoginScreenOnce() {
        // Counted before the start so that the last assertion proves no points row was added for a
        // logged-out user.
        int points = AppHarness.server.store().table("points").size();
        ActivityController<MainActivity> main = AccountHarness.start();
        AppHarness.follow(main.get(), LoginActivity.class).finish();
        // A pause and resume must not open the login screen again, so nothing further may be
        // queued after the first login start has been followed.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(points, AppHarness.server.store().table("points").size());
    }

    @Test
    public void aLoggedInStartEarnsTheLaunchPoints() {
        AppHarness.login("13800000002");
        ActivityController<MainActivity> main = AccountHarness.start();
        // The balance is polled in the server store until it is exactly 50, so the test passes
        // only once the award has landed.
        AppHarness.waitFor(() -> AppHarness.server.store().points("13800000002") == 50);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void aRefusedTokenSendsTheUserToLoginAndClearsTheStoredUser() throws Exception {
        AppHarness.login("13800000001");
        // a fresh server knows no token: the stored one is refused with code -1
        AppHarness.startServer();
        ActivityController<MainActivity> main = AccountHarness.start();
        AccountHarness.meTab(main.get());
        AppHarness.waitFor(() -> !CommAppContext.getInstance().isLogin());
        AppHarness.follow(main.get(), LoginActivity.class);
        // The token and the nickname must be null as well, not only the login flag.
        assertNull(CommAppContext.getInstance().getLoginUser().getToken());
        assertNull(CommAppContext.getInstance().getLoginUser().getNickName());
        assertFalse(CommAppContext.getInstance().isLogin());
    }
}
