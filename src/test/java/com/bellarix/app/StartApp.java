package com.bellarix.app;

import android.support.v4.app.FragmentTabHost;

import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.MainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the backend replacement on 127.0.0.1, then the app as Android starts it in
 * its host Robolectric: the Application of the manifest, the launcher's splash, MainActivity.
 * Prints the texts on the screen and saves target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + AppHarness.startServer().baseUrl());
        try {
            MainActivity main = AppHarness.launch(MainActivity.class);
            AppHarness.idle(3000);
            FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.mainTabHost);
            StringBuilder names = new StringBuilder("tabs:");
            // Robolectric's TabHost keeps the tabs itself (its TabWidget stays empty): ask the host.
            for (int i = 0; i < MainTab.values().length; i++) {
                tabs.setCurrentTab(i);
                names.append(" [").append(tabs.getCurrentTabTag()).append(']');
            }
            tabs.setCurrentTab(0);
            AppHarness.idle(1000);
            System.out.println("screen: " + main.getClass().getSimpleName());
            System.out.println(names);
            for (String text : AppHarness.texts(main.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            File shot = new File("target/start-screenshot.png");
            AppHarness.screenshot(main, shot);
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            AppHarness.stopServer();
        }
    }
}
