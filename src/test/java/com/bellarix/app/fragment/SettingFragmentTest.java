/*
 * Robolectric tests of the settings page: the cache-size display and cache clearing, feedback sent
 * through the help page, and logout. Each test logs in 13800000001 against the local test server.
 * openSettings launches MainActivity, optionally writes a cache file, switches to tab 3 and
 * follows the settings item. The logout test instead drives MainActivity through AccountHarness's
 * own controller, so it can deliver the returned intent and restart the app.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.TextView;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.util.AppConstants;

import net.bravevel.app.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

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
        AppHarness.login("13800000001");
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Creates the folder if needed and writes a file of the given number of zero bytes.
     */
    private static File write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    private static SimpleBackActivity openSettings() throws Exception {
        return openSettings(0);
    }

    /** Opens settings; a cache file of {@code bytes} is written once the start has cleared the caches of a new install. */
    private static SimpleBackActivity openSettings(int bytes) throws Exception {
        MainActivity main = AppHarness.launch(MainActivity.class);
        // The file is written only after this idle; written earlier, it would be removed by the
        // start's clearing.
        AppHarness.idle(300);
        if (bytes > 0) {
            write(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin", bytes);
        }
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        AppHarness.idle(300);
        main.findViewById(R.id.userCenterItemSetting).performClick();
        return AppHarness.follow(main, SimpleBackActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowCacheSizeAndVersion() throws Exception {
        // 3 MB, so that images the loader caches meanwhile do not change the shown size
        SimpleBackActivity settings = openSettings(3 << 20);
        // 3 << 20 is 3,145,728 bytes, which the page shows as 3.00MB.
        assertEquals("3.00MB", text(settings, R.id.settingClearCache));
        // The version label is V2.0, and the feedback test expects version 2.0 to be sent.
        assertEquals("V2.0", text(settings, R.id.settingAbout));
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersAfterConfirm() throws Exception {
        SimpleBackActivity settings = openSettings(2048);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        // A file in the image save folder checks that clearing covers that folder as well as the
        // cache dir.
        File image = write(FileUtils.getSaveFolder(AppConstants.WY_IMAGE_DIR), "img.png", 4096);
        assertTrue(cached.exists());
        settings.findViewById(R.id.settingClearCacheItem).performClick();
        // The confirm button is found through the decor view, because it belongs to the dialog.
        settings.getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        AppHarness.waitFor(() -> settings.getString(R.string.clearCacheSuccess).equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the size is recomputed and shown as 0KB.
        assertEquals("0KB", text(settings, R.id.settingClearCache));
        assertFalse(cached.exists());
        assertFalse(image.exists());
    }

    private static SimpleBackActivity openHelp() throws Exception {
        SimpleBackActivity settings = openSettings();
        settings.findViewById(R.id.settingHelpItem).performClick();
        return AppHarness.follow(settings, SimpleBackActivity.class);
    }

    @Test
    public void helpSendsFeedbackAndCloses() throws Exception {
        SimpleBackActivity help = openHelp();
        ((EditText) help.findViewById(R.id.helpEdit)).setText("  the list is slow  ");
        ((android.view.ViewGroup) help.findViewById(R.id.layout_header_right_frame)).getChildAt(0).performClick();
        AppHarness.waitFor(help::isFinishing);
        Map<String, String> fb = AppHarness.server.store().feedbacks().get(0);
        // The content arrives trimmed of its surrounding spaces.
        assertEquals("the list is slow", fb.get("content"));
        assertEquals("2.0", fb.get("version"));
    }

    @Test
    public void blankFeedbackSendsNothing() throws Exception {
        SimpleBackActivity help = openHelp();
        ((EditText) help.findViewById(R.id.helpEdit)).setText("   ");
        ((android.view.ViewGroup) help.findViewById(R.id.layout_header_right_frame)).getChildAt(0).performClick();
        // There is no event to wait for, so a fixed 500 ms idle passes before the test checks that
        // nothing was stored and the page stayed open.
        AppHarness.idle(500);
        assertTrue(AppHarness.server.store().feedbacks().isEmpty());
        assertFalse(help.isFinishing());
    }

    @Test
    public void logoutClearsTheUserAndGoesBackToTheHomeTab() {
        ActivityController<MainActivity> main = AccountHarness.start();
        AccountHarness.click(AccountHarness.meTab(main.get()).getView().findViewById(R.id.userCenterItemSetting));
        Activity settings = AccountHarness.page(main.get()).getActivity();
        AccountHarness.tap(settings, R.id.settingLogoutBtn);
        assertTrue(AccountHarness.shown(settings).contains(settings.getString(R.string.confirmLogout)));
        AccountHarness.tap(settings, R.id.confirm);
        // Confirming the logout finishes the settings page.
        AppHarness.waitFor(settings::isFinishing);
        assertFalse(CommAppContext.getInstance().isLogin());
        assertNull(CommAppContext.getInstance().getLoginUser().getToken());
        Intent back = shadowOf(settings).getNextStartedActivity();
        // The intent that settings started is delivered to MainActivity through pause, newIntent
        // and resume, which switches it to tab 0.
        main.pause().newIntent(back).resume();
        assertEquals(0, ((FragmentTabHost) main.get().findViewById(R.id.mainTabHost)).getCurrentTab());
        // After the restart, a new start leads to LoginActivity, because the user is no longer
        // logged in.
        AccountHarness.restart();
        AppHarness.follow(AccountHarness.start().get(), LoginActivity.class);
    }
}
