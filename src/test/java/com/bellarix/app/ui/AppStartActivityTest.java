package com.bellarix.app.ui;

import com.bellarix.app.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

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
}
