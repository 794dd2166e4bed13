package com.bellarix.app.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the Me tab's pages: start logged in, tap a Me row, follow the pages it opens. The
 * lists' footer holds a spinning Iconify icon that posts a new frame from each frame while attached,
 * so frames are paused and run only as {@link #frames} and {@link #waitFor} move the clock.
 */
final class MePages {

    private MePages() {
    }

    /** Starts the app with {@code mobile} logged in, opens the Me tab and taps the row {@code itemId}. */
    static SimpleBackActivity open(String mobile, int itemId) {
        ShadowChoreographer.setPaused(true);
        AppHarness.login(mobile);
        // The login screen keeps the user as the temporary login item too (LoginActivity's reply handler).
        CommAppContext.setLoginItemTemp(CommAppContext.getInstance().getLoginUser());
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        frames(300);
        main.findViewById(itemId).performClick();
        return follow(main);
    }

    /** The SimpleBackActivity page that {@code from} started last, once shown. */
    static SimpleBackActivity follow(Activity from) {
        SimpleBackActivity next = AppHarness.follow(from, SimpleBackActivity.class);
        frames(200);
        return next;
    }

    /** Taps the shown button that the page put into the app bar's right corner. */
    static void tapHeaderButton(SimpleBackActivity host) {
        for (View v : all(host.findViewById(R.id.layout_header_right_frame), View.NO_ID))
            if (v instanceof ImageButton) {
                v.performClick();
                break;
            }
        frames(100);
    }

    /** The laid-out row of {@code list} with a text that contains {@code text}. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            for (String t : AppHarness.texts(list.getChildAt(i))) if (t.contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row showing " + text);
    }

    /** The shown view {@code id} under {@code root} whose texts include {@code text}. */
    static View withText(View root, int id, String text) {
        for (View v : all(root, id)) if (AppHarness.texts(v).contains(text)) return v;
        throw new AssertionError("no view showing " + text);
    }

    /**
     * Hands RESULT_OK of the page started by {@code request} back to {@code to}, as Android does when
     * that page finishes. (Robolectric's receiveResult finds the request code by the intent's filter,
     * which every SimpleBackActivity intent shares, so the request code is given here.)
     */
    @SuppressWarnings("deprecation")
    static void result(Activity to, ShadowActivity.IntentForResult request) {
        shadowOf(to).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        frames(100);
    }

    /** Runs the main looper and about {@code ms} of frames while background replies arrive. */
    static void frames(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper and its frames until {@code condition} holds, at most 10 seconds. */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    frames(50);
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(SimpleBackActivity host) {
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
    }

    /** The shown fragment of class {@code type} in {@code host} (pages inside pages too). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(SimpleBackActivity host, Class<? extends T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        for (Fragment f : page(host).getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The texts the list shows once its rows are laid out. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(AppHarness.texts(list.getChildAt(i)));
        return out;
    }

    /** The shown views with id {@code id} under {@code root}, in order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
