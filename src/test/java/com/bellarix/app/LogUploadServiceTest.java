/*
 * Checks that launching MainActivity starts LogUploadService, and that the service uploads a
 * stored throwable log to the local test server, deletes the file and stops itself. With no log
 * file present, the service sends nothing and still stops itself. runStartedService takes the
 * service intent that the launch queued and runs it through create and startCommand, the way
 * Android would.
 */
package com.bellarix.app;

import android.content.Intent;

import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.util.AppConstants;

import net.bravevel.app.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogUploadServiceTest {

    /**
     * The file the service reads; it is resolved once for each test instance.
     */
    private final File log = FileUtils.getSaveFile(AppConstants.WY_LOG_PATH, "throwable.log");

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        // Deleting the file first lets noLogSendsNothing start without a file left over by the
        // other test.
        log.delete();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Runs the service the splash started, as Android would. */
    private LogUploadService runStartedService() {
        AppHarness.launch(MainActivity.class);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LogUploadService.class.getName(), started.getComponent().getClassName());
        // The started intent is passed unchanged, so the service gets the same extras; flags 0 and
        // start id 1 stand in for a first start.
        return Robolectric.buildService(LogUploadService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void storedLogIsUploadedAndDeleted() throws Exception {
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("2024-05-06 07:08:09 java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        }
        LogUploadService service = runStartedService();
        // The test waits for the file to disappear and only then reads the first stored record.
        AppHarness.waitFor(() -> !log.exists());
        Map<String, String> sent = AppHarness.server.store().appLogs().get(0);
        // The leading timestamp of the file is expected to arrive as the time field, and the rest
        // of the text is expected at the end of the log field.
        assertEquals("2024-05-06 07:08:09", sent.get("time"));
        assertTrue(sent.get("log").endsWith("IllegalStateException: boom"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noLogSendsNothing() {
        LogUploadService service = runStartedService();
        // With no file, 500 ms of idling gives the service time to make any request before the
        // store is checked.
        AppHarness.idle(500);
        assertTrue(AppHarness.server.store().appLogs().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
