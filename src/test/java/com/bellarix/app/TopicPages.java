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






    /** Taps tab {@code i} of the tab strip above {@code pager}; returns that tab's list once filled or shown empty. */
    public static ListView tab(FragmentActivity activity, View strip, ViewPager pager, int i) {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(i).performClick();
        AppHarness.idle(200);
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
        final ListView list = (ListView) f.getView().findViewById(R.id.listview);
        AppHarness.waitFor(() -> rows(list) > 0 && list.getChildCount() > 0 || f.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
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
