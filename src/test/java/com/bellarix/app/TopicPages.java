package com.bellarix.app;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the topic, search and result pages. Their short lists show the list footer, whose
 * spinning Iconify icon posts a new frame from each frame while attached; Robolectric runs due frames
 * at once, so its looper never went idle. Here frames are paused and run as the clock moves.
 */
public final class TopicPages {

    private TopicPages() {
    }

    /** Call before the app starts: frames run only when {@link #frames} or {@link #waitFor} move the clock. */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper and about {@code ms} of frames while background replies arrive. */
    public static void frames(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper and its frames until {@code condition} holds, at most 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) {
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

    /** The page SimpleBackActivity shows. */
    public static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
    }

    /** Taps tab {@code i} of the tab strip above {@code pager}; returns that tab's list once filled or shown empty. */
    public static ListView tab(FragmentActivity activity, View strip, ViewPager pager, int i) {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(i).performClick();
        frames(200);
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
        final ListView list = (ListView) f.getView().findViewById(R.id.listview);
        waitFor(() -> rows(list) > 0 && list.getChildCount() > 0 || f.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Rows of a list, the footer left out. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Taps the view {@code id} of item {@code pos} of a laid-out RecyclerView. */
    public static void tap(RecyclerView recycler, int pos, int id) {
        recycler.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
    }
}
