/*
 * Robolectric tests of the points page for user 13800000001, run against the local test server.
 * They check the shown balance against the server's value, a progress bar on each recommended
 * product that shows the balance measured against its price, and the points history page reached
 * through the header button.
 */
package com.bellarix.app.fragment;

import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.SimpleBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void myPointsShowWhatICouldExchange() {
        SimpleBackActivity host = MePages.open("13800000001", R.id.userCenterItemIntegral);
        ListView list = (ListView) host.findViewById(R.id.myIntegralRecommendList);
        AppHarness.waitFor(() -> MePages.rows(list).contains("品牌帆布袋"));
        // The balance is read from the server's store, so the test does not depend on a fixed seed
        // value.
        int points = AppHarness.server.store().points("13800000001");
        assertEquals(String.valueOf(points), ((TextView) host.findViewById(R.id.myIntegralCurrent)).getText().toString());
        ProgressBar bag = (ProgressBar) MePages.row(list, "品牌帆布袋").findViewById(R.id.myIntegralProductProgress);
        // A full bar means the balance covers the bag's price.
        assertEquals(bag.getMax(), bag.getProgress());
        // Jumps to the last row so that later rows are bound, which is what lets the cup row
        // appear.
        list.setSelection(list.getCount() - 1);
        AppHarness.waitFor(() -> MePages.rows(list).contains("保温杯"));
        ProgressBar cup = (ProgressBar) MePages.row(list, "保温杯").findViewById(R.id.myIntegralProductProgress);
        // The cup's bar has a maximum of 500 and its progress equals the balance, so the bar shows
        // how far the balance is toward the price.
        assertEquals(500, cup.getMax());
        assertEquals(points, cup.getProgress());
    }

    @Test
    public void pointsHistoryListsEarningsAndSpending() {
        SimpleBackActivity host = MePages.open("13800000001", R.id.userCenterItemIntegral);
        MePages.tapHeaderButton(host);
        // The header button starts the history page, and follow returns that new activity.
        SimpleBackActivity detail = MePages.follow(host);
        ListView list = (ListView) detail.findViewById(R.id.listview);
        // Waits for a spending entry ("-100") to appear before reading all rows, because the
        // history loads asynchronously.
        AppHarness.waitFor(() -> MePages.rows(list).contains("-100"));
        List<String> rows = MePages.rows(list);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("品牌帆布袋", "积分兑换", "注册赠送", "+300", "限定礼盒口红")));
    }
}
