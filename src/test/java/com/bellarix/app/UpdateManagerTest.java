/*
 * Checks the update prompt after login. When the test server publishes version 3, MainActivity
 * shows a dialog with the update message, and its confirm button starts an ACTION_VIEW intent for
 * an apk URL on that server. Without a published version, no confirm button appears, even after
 * several seconds of clock.
 */
package com.bellarix.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bellarix.app.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void newerVersionIsOfferedAndConfirmOpensTheDownload() {
        // The arguments are the published version number, its name and its notes.
        AppHarness.server.store().publishVersion(3, "3.0", "fixes");
        MainActivity main = AppHarness.launch(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        // the clock runs on, so the loading dialog's fade ends and a deferred offer comes up
        AppHarness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The loop ends once a view with the dialog's confirm id exists in the window.
            return decor.findViewById(R.id.confirm) != null;
        });
        assertTrue(AppHarness.texts(decor).contains(main.getString(R.string.updateMsg)));
        // Tapping confirm starts the download intent, which the shadow records so the asserts
        // below can read it.
        decor.findViewById(R.id.confirm).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AppHarness.server.baseUrl() + "/files/app-2.0.apk", open.getDataString());
    }

    @Test
    public void upToDateAppShowsNothing() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        // Moving the clock 3 s and then idling lets the version check and any deferred dialog run,
        // so the null check below means no prompt was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        AppHarness.idle(1000);
        assertNull(main.getWindow().getDecorView().findViewById(R.id.confirm));
    }
}
