package com.bellarix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;

import com.bellarix.app.ui.AppStartActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;

import net.bravevel.app.AppManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test steps of the account jobs: a fresh app start, the Me tab, dialogs shown in the activity's own views. */
public final class AccountHarness {

    private AccountHarness() {
    }

    /** The launcher as a fresh process runs it: login is read from storage, the login screen may open once. */
    public static ActivityController<MainActivity> start() {
        CommAppContext.showLogin = true;
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppHarness.idle(200);
        return main;
    }

    /** A tap, then the looper runs what it posted. */
    public static void click(View v) {
        v.performClick();
        AppHarness.idle(50);
    }

    /** Ends every open screen and creates the application again, as after the process was killed. */
    public static void restart() {
        Activity a;
        while ((a = AppManager.getAppManager().currentActivity()) != null) {
            AppManager.getAppManager().finishActivity(a);
        }
        CommAppContext.getInstance().onCreate();
    }


    /** Opens the Me tab of {@code main} and returns its fragment. */
    public static Fragment meTab(MainActivity main) {
        FragmentTabHost host = (FragmentTabHost) main.findViewById(R.id.mainTabHost);
        host.setCurrentTab(3);
        AppHarness.idle(100);
        return main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    /** Builds the SimpleBackActivity that {@code from} started, and returns the page it shows. */
    public static Fragment page(Activity from) {
        SimpleBackActivity page = AppHarness.follow(from, SimpleBackActivity.class);
        return page.getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
    }

    /** Taps the last shown view with {@code id} in the activity's window (a DialogPlus is added there). */
    public static void tap(Activity activity, int id) {
        View v = find(activity, id);
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    public static View find(Activity activity, int id) {
        List<View> out = AppHarness.all(activity.getWindow().getDecorView(), id);
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }


    /** The texts shown in the activity's window, dialogs included. */
    public static List<String> shown(Activity activity) {
        return AppHarness.texts(activity.getWindow().getDecorView());
    }
}
