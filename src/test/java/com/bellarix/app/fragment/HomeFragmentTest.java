/*
 * Robolectric tests of the home tab's product list against the test server, started in setUp and
 * stopped in tearDown. They cover the first page, load more, pull to refresh, row favourites
 * logged in and logged out, a failed refresh, and the sub-topic link. HomeHarness helpers
 * (openHome, list, row, rows, position, item, post, follow) open the tab and reach rows by adapter
 * position. The local helpers read a row's favourite count and background resource, and fire the
 * refresh and scroll listeners directly instead of simulating gestures.
 */
package com.bellarix.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.bellarix.app.HomeHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Text of the favourite count on the row at adapter position pos.
     */
    private static String favText(ListView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.mainProductFavorite)).getText().toString();
    }

    /**
     * Resource id the favourite area's background was created from, which tells the like_btn and
     * nolike_btn drawables apart.
     */
    private static int favBg(ListView list, int pos) {
        return shadowOf(row(list, pos).findViewById(R.id.mainProductFavoriteArea).getBackground()).getCreatedFromResId();
    }

    private static void pullToRefresh(MainActivity main) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swiperefreshlayout);
        // Reads the SwipeRefreshLayout's private mListener by reflection and calls onRefresh, as a
        // pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static void scrollToEnd(ListView list) {
        // After laying the list out with layout(list, 20000), reports an idle scroll state to the
        // list's scroll listener, which is where the load-more check runs.
        layout(list, 20000);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The first page from the server, load more to "no more data", pull to refresh showing the server's new state. */
    @Test
    public void browseNewProducts() throws Exception {
        MainActivity main = openHome();
        ListView list = list(main);
        // Each name is inserted at index 0, so the expected order is the products table reversed,
        // with the last stored product first.
        List<String> expected = new ArrayList<>();
        for (JsonElement p : AppHarness.server.store().table("products")) {
            expected.add(0, p.getAsJsonObject().get("name").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.mainProductName)).getText().toString());
        }
        assertEquals(expected, shown);

        scrollToEnd(list);
        // Scrolling to the end asks for the next page. The toast shows the server had none, and
        // the row count stays unchanged.
        waitForToast(main.getString(R.string.no_more_data));
        assertEquals(expected.size(), rows(list));

        // Another user favourites product 5 directly on the server, so after the refresh the row
        // must read "1" without the app having sent anything.
        String token = AppHarness.server.store().loginToken("13800000002");
        // Adapter position of product 5, reused by the favText lookups below.
        int pos = position(list, 5);
        post("/api/v2/favorite/add", "productId", "5", "token", token);
        pullToRefresh(main);
        AppHarness.waitFor(() -> "1".equals(favText(list, pos)));
        assertEquals(expected.size(), rows(list));
    }

    /** The heart on a row adds then cancels the favourite on the server, the row following the replies. */
    @Test
    public void favouriteFromRow() {
        AppHarness.login("13800000001");
        // Server-side user id, used by favourite(uid, 5) to check the stored favourites.
        int uid = uid("13800000001");
        MainActivity main = openHome();
        ListView list = list(main);
        int pos = position(list, 5);
        assertEquals(R.drawable.nolike_btn, favBg(list, pos));

        row(list, pos).findViewById(R.id.mainProductFavoriteArea).performClick();
        // Waits for both the server to record the favourite and the row to show "1"; only then is
        // the background checked.
        AppHarness.waitFor(() -> favourite(uid, 5) && "1".equals(favText(list, pos)));
        assertEquals(R.drawable.like_btn, favBg(list, pos));

        row(list, pos).findViewById(R.id.mainProductFavoriteArea).performClick();
        AppHarness.waitFor(() -> !favourite(uid, 5) && "0".equals(favText(list, pos)));
        assertEquals(R.drawable.nolike_btn, favBg(list, pos));
    }

    /** Logged out, the server refuses the favourite and the app opens the login screen; nothing changes. */
    @Test
    public void loggedOutFavouriteOpensLogin() {
        MainActivity main = openHome();
        // Clears activity starts recorded during launch, so the next recorded start is the one the
        // tap causes.
        drainStarted(main);
        ListView list = list(main);
        int pos = position(list, 1);
        String before = favText(list, pos);

        row(list, pos).findViewById(R.id.mainProductFavoriteArea).performClick();
        // The refusal arrives asynchronously, so this polls until an activity start is recorded.
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, favText(list, pos));
        // Neither the row text nor the item's isFavorited flag changes, and the favorites table
        // keeps its 4 entries.
        assertEquals(0, item(list, pos).getIsFavorited());
        assertEquals(4, AppHarness.server.store().table("favorites").size());
    }

    /** A failed request: the list keeps its rows, the footer says so and the network message shows. */
    @Test
    public void failedRefreshKeepsTheList() {
        MainActivity main = openHome();
        ListView list = list(main);
        int shown = rows(list);
        // After failedRefresh the rows stay, the footer shows the load_error string, and the swipe
        // layout stays enabled for another try.
        failedRefresh(list);
        assertEquals(shown, rows(list));
        assertEquals(main.getString(R.string.load_error),
                ((TextView) list.findViewById(R.id.listFooterText)).getText().toString());
        assertTrue(((SwipeRefreshLayout) main.findViewById(R.id.swiperefreshlayout)).isEnabled());
    }

    /** The sub-topic label of a row opens that sub-topic's products, as the server filters them. */
    @Test
    public void subTopicFromRow() {
        MainActivity main = openHome();
        ListView list = list(main);
        int pos = position(list, 5);
        // The topic name is read from the item before the tap, so the new page's header can be
        // compared with it.
        String topic = item(list, pos).getTopicSubName();
        row(list, pos).findViewById(R.id.mainProductSubjectName).performClick();
        SimpleBackActivity page = follow(main, SimpleBackActivity.class);
        assertEquals(topic, ((TextView) page.findViewById(R.id.layout_header_title_tv)).getText().toString());

        // Keeps the last SubjectProductProductFragment among the page's fragments; if there is
        // none, products stays null and the getView call throws.
        SubjectProductProductFragment products = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubjectProductProductFragment) {
                products = (SubjectProductProductFragment) f;
            }
        }
        final ListView grid = (ListView) products.getView().findViewById(R.id.listview);
        AppHarness.waitFor(() -> rows(grid) > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(grid); i++) {
            texts.addAll(AppHarness.texts(row(grid, i)));
        }
        // The server filters by sub-topic: two of its products must appear and a product outside
        // it must not.
        assertTrue(texts.toString(), texts.contains("限定礼盒口红") && texts.contains("丝绒哑光口红"));
        assertFalse(texts.contains("补水保湿面膜"));
    }
}
