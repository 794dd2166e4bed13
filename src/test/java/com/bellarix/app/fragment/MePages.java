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
        AppHarness.login(mobile);
        // The login screen keeps the user as the temporary login item too (LoginActivity's reply handler).
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        AppHarness.idle(300);
        main.findViewById(itemId).performClick();
        return follow(main);
    }

    /** The SimpleBackActivity page that {@code from} started last, once shown. */
    static SimpleBackActivity follow(Activity from) {
        SimpleBackActivity next = AppHarness.follow(from, SimpleBackActivity.class);
        AppHarness.idle(200);
        return next;
    }

    /** Taps the shown button that the page put into the app bar's right corner. */
    static void tapHeaderButton(SimpleBackActivity host) {
        for (View v : AppHarness.all(host.findViewById(R.id.layout_header_right_frame), View.NO_ID))
            if (v instanceof ImageButton) {
                v.performClick();
                break;
            }
        AppHarness.idle(100);
    }

    /** The laid-out row of {@code list} with a text that contains {@code text}. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            for (String t : AppHarness.texts(list.getChildAt(i))) if (t.contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row showing " + text);
    }

    /** The shown view {@code id} under {@code root} whose texts include {@code text}. */
    static View withText(View root, int id, String text) {
        for (View v : AppHarness.all(root, id)) if (AppHarness.texts(v).contains(text)) return v;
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
        AppHarness.idle(100);
    }





    /** The shown fragment of class {@code type} in {@code host} (pages inside pages too). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(SimpleBackActivity host, Class<? extends T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        for (Fragment f : AppHarness.page(host).getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The texts the list shows once its rows are laid out. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(AppHarness.texts(list.getChildAt(i)));
        return out;
    }


}
