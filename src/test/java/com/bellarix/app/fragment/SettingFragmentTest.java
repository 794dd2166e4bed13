package com.bellarix.app.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
        CommAppContext.setLoginItemTemp(CommAppContext.getInstance().getLoginUser());
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    private static File write(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    private static SimpleBackActivity openSettings() {
        MainActivity main = AppHarness.launch(MainActivity.class);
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
        write(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin", 3 << 20);
        SimpleBackActivity settings = openSettings();
        assertEquals("3.00MB", text(settings, R.id.settingClearCache));
        assertEquals("V2.0", text(settings, R.id.settingAbout));
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersAfterConfirm() throws Exception {
        File cached = write(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin", 2048);
        File image = write(FileUtils.getSaveFolder(AppConstants.WY_IMAGE_DIR), "img.png", 4096);
        SimpleBackActivity settings = openSettings();
        settings.findViewById(R.id.settingClearCacheItem).performClick();
        settings.getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        AppHarness.waitFor(() -> settings.getString(R.string.clearCacheSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0KB", text(settings, R.id.settingClearCache));
        assertFalse(cached.exists());
        assertFalse(image.exists());
    }

    private static SimpleBackActivity openHelp() {
        SimpleBackActivity settings = openSettings();
        settings.findViewById(R.id.settingHelpItem).performClick();
        return AppHarness.follow(settings, SimpleBackActivity.class);
    }

    @Test
    public void helpSendsFeedbackAndCloses() {
        SimpleBackActivity help = openHelp();
        ((EditText) help.findViewById(R.id.helpEdit)).setText("  the list is slow  ");
        ((android.view.ViewGroup) help.findViewById(R.id.layout_header_right_frame)).getChildAt(0).performClick();
        AppHarness.waitFor(help::isFinishing);
        Map<String, String> fb = AppHarness.server.store().feedbacks().get(0);
        assertEquals("the list is slow", fb.get("content"));
        assertEquals("2.0", fb.get("version"));
    }

    @Test
    public void blankFeedbackSendsNothing() {
        SimpleBackActivity help = openHelp();
        ((EditText) help.findViewById(R.id.helpEdit)).setText("   ");
        ((android.view.ViewGroup) help.findViewById(R.id.layout_header_right_frame)).getChildAt(0).performClick();
        AppHarness.idle(500);
        assertTrue(AppHarness.server.store().feedbacks().isEmpty());
        assertFalse(help.isFinishing());
    }
}
