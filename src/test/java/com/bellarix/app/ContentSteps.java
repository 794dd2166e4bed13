package com.bellarix.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bellarix.app.fragment.MainContentFragment;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.MainTab;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test steps for the content area: the content tab, rows of its lists, rotating the device. */
public final class ContentSteps {

    private ContentSteps() {
    }


    /** From the app's start, opens the content tab and taps the card at {@code position} of its feed. */
    public static <T extends Activity> T openCard(int position, Class<T> detail) {
        MainActivity main = AppHarness.launch(MainActivity.class);
        View row = row(list(contentTab(main).getView()), position);
        row.findViewById(R.id.mainContentTextLayout).performClick();
        row.findViewById(R.id.mainContentVideoInfoLayout).performClick();
        return open(main, detail);
    }

    /** Follows a tap to {@code next} (see AppHarness.follow) and lays its window out. */
    public static <T extends Activity> T open(Activity from, Class<T> next) {
        T activity = AppHarness.follow(from, next);
        frames(100);
        return activity;
    }


    /** Moves the clock on by {@code ms}, running the frames (layout, drawing) and tasks due. */
    public static void frames(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the content tab of {@code main} and waits until its feed has rows. */
    public static MainContentFragment contentTab(MainActivity main) {
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(MainTab.CONTENT.ordinal());
        frames(100);
        final MainContentFragment tab = (MainContentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(MainTab.CONTENT.getNameRes()));
        AppHarness.waitFor(() -> rows(list(tab.getView())).getCount() > 0 && ((RecyclerView) tab.getView()
                .findViewById(R.id.mainContentRecyleView)).getAdapter().getItemCount() > 0);
        frames(300);
        return tab;
    }

    public static ListView list(View root) {
        return (ListView) root.findViewById(R.id.listview);
    }

    /** The list's own adapter, inside the header/footer wrapper. */
    @SuppressWarnings("unchecked")
    public static <T extends ListAdapter> T rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return (T) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    /** Scrolls {@code list} to the row of adapter position {@code position} and returns its view. */
    public static View row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        list.setSelection(at);
        frames(100);
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /** The view of row {@code position} of a horizontal RecyclerView, laid out. */
    public static View item(final RecyclerView recycler, final int position) {
        AppHarness.waitFor(() -> {
            recycler.scrollToPosition(position);
            frames(50);
            return recycler.findViewHolderForAdapterPosition(position) != null;
        });
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the device as the framework does for an activity that handles orientation itself. */
    public static void rotate(Activity activity, boolean landscape) {
        RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        frames(300);
    }

    public static boolean appBarShown(AppCompatActivity activity) {
        return activity.findViewById(R.id.toolbar).getVisibility() == View.VISIBLE;
    }
}
