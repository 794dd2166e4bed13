/*
 * Robolectric tests of the favourites page opened from the Me tab, run against the local test
 * server that is started before each test and stopped after it. The list helper switches between
 * the product tab and the content tab and returns that tab's ListView. The favourites helper reads
 * the server's favorites table directly, so each test can compare what the UI did with what the
 * server stored. The edit-mode tests tap the header button once, pick rows with their delete
 * buttons, and tap the header button again; nothing changes on the server until that second tap.
 */
package com.bellarix.app.fragment;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.HomeHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.SimpleBackActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Clicks child number tab of the tab strip's first child, so tab 0 selects products and any
     * other value selects the content fragment.
     */
    private static ListView list(SimpleBackActivity host, int tab) {
        ((ViewGroup) ((ViewGroup) host.findViewById(R.id.mySubjectProductTab)).getChildAt(0)).getChildAt(tab).performClick();
        // The 200 ms idle gives the newly selected fragment time to create its view, because the
        // lookup below reads getView().
        AppHarness.idle(200);
        Class<? extends android.support.v4.app.Fragment> type = tab == 0 ? MyFavoriteProductFragment.class : MyFavoriteContentFragment.class;
        return (ListView) MePages.child(host, type)
                .getView().findViewById(R.id.listview);
    }

    /**
     * Collects the values under key from every favorites row owned by uid that has that key, so
     * product and content favourites are counted separately; the result is an empty list when none
     * match.
     */
    private static List<Integer> favourites(int uid, String key) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement f : AppHarness.server.store().table("favorites"))
            if (f.getAsJsonObject().get("uid").getAsInt() == uid && f.getAsJsonObject().has(key)) ids.add(f.getAsJsonObject().get(key).getAsInt());
        return ids;
    }

    @Test
    public void favouriteProductsAreListed() {
        SimpleBackActivity host = MePages.open("13800000002", R.id.userCenterItemFavorite);
        ListView list = list(host, 0);
        // Rows arrive asynchronously, so the test waits for one known row before it asserts on
        // another.
        AppHarness.waitFor(() -> MePages.rows(list).contains("降噪蓝牙耳机"));
        assertTrue(MePages.rows(list).contains("丝绒哑光口红"));
    }

    /** A failed refresh of the favourite products ends the load: the spinner stops and the footer says so. */
    @Test
    public void aFailedRefreshOfTheProductsEndsTheLoad() {
        SimpleBackActivity host = MePages.open("13800000002", R.id.userCenterItemFavorite);
        ListView list = list(host, 0);
        AppHarness.waitFor(() -> MePages.rows(list).contains("降噪蓝牙耳机"));
        // failedRefresh is given the already loaded list, and the view it returns must report that
        // no refresh is running.
        assertFalse(HomeHarness.failedRefresh(list).isRefreshing());
        assertEquals(host.getString(R.string.load_error), ((TextView) list.findViewById(R.id.listFooterText)).getText().toString());
    }

    @Test
    public void favouriteContentsAreListed() {
        SimpleBackActivity host = MePages.open("13800000001", R.id.userCenterItemFavorite);
        ListView list = list(host, 1);
        AppHarness.waitFor(() -> MePages.rows(list).contains("降噪耳机开箱"));
    }

    @Test
    public void removingSeveralProductsInEditModeCancelsThemOnTheServer() {
        SimpleBackActivity host = MePages.open("13800000002", R.id.userCenterItemFavorite);
        ListView list = list(host, 0);
        AppHarness.waitFor(() -> MePages.rows(list).contains("降噪蓝牙耳机"));
        // User 2 starts with two product favourites, which proves that the later empty result
        // comes from the removal.
        assertEquals(2, favourites(2, "productId").size());
        MePages.tapHeaderButton(host);
        // Each pass clicks the first delete button found and then idles 100 ms before the next
        // pick.
        for (int n = 0; n < 2; n++) {
            AppHarness.all(list, R.id.productLeftDeleteBtn).get(0).performClick();
            AppHarness.idle(100);
        }
        // Picking rows in edit mode sends nothing, so the server still holds both favourites.
        assertEquals(2, favourites(2, "productId").size());
        // The second header tap commits the picks, and the toast signals that the server call
        // returned.
        MePages.tapHeaderButton(host);
        AppHarness.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites(2, "productId").isEmpty());
        // The removal also sets the static HomeFragment.isNeedRefresh flag.
        assertTrue(HomeFragment.isNeedRefresh);
    }

    /** Done pressed after a switch of tab still removes what was picked on the tab being edited. */
    @Test
    public void doneOnTheOtherTabRemovesWhatTheEditedTabPicked() {
        SimpleBackActivity host = MePages.open("13800000002", R.id.userCenterItemFavorite);
        ListView list = list(host, 0);
        AppHarness.waitFor(() -> MePages.rows(list).contains("降噪蓝牙耳机"));
        MePages.tapHeaderButton(host);
        AppHarness.all(list, R.id.productLeftDeleteBtn).get(0).performClick();
        AppHarness.idle(100);
        // Switches to the content tab after one product has been picked, so Done is tapped while
        // the other tab is visible.
        list(host, 1);
        MePages.tapHeaderButton(host);
        AppHarness.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the single picked product is removed, so one of the two remains.
        assertEquals(1, favourites(2, "productId").size());
    }
}
