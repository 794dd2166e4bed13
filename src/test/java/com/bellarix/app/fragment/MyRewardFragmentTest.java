/*
 * Robolectric tests of the rewards page for user 13800000001, which lists prizes and points
 * exchanges. setUp opens the page and waits for its list. The tap helper opens a row's detail page
 * and records the for-result intent in toDetail, so the claim test can feed the result back and
 * see the list reload. Prizes and exchange orders share the detail page but show a different
 * status and bottom button. The prize helper reads the first row of the server's prizes table.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.widget.ListView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.SimpleBackActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.bellarix.app.fragment.ProductDetailFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRewardFragmentTest {

    private SimpleBackActivity rewards;
    private ListView list;
    /**
     * The for-result request of the last detail page opened by tap; it is answered at the end of
     * the claim test.
     */
    private ShadowActivity.IntentForResult toDetail;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        rewards = MePages.open("13800000001", R.id.userCenterItemReward);
        list = (ListView) rewards.findViewById(R.id.listview);
        // Every test starts only after the list has loaded.
        AppHarness.waitFor(() -> MePages.rows(list).contains("品牌帆布袋"));
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Taps the reward row showing {@code name} and returns its detail page once filled. */
    private SimpleBackActivity tap(String name) {
        View row = MePages.row(list, name);
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        // The request is peeked before following the new page, so the result can later be
        // delivered for that request.
        toDetail = shadowOf(rewards).peekNextStartedActivityForResult();
        SimpleBackActivity detail = MePages.follow(rewards);
        // The detail is filled from the server, so the test waits for the name.
        AppHarness.waitFor(() -> name.equals(text(detail, R.id.productDetailName)));
        return detail;
    }

    /**
     * Reads the first row of the prizes table; the claim test expects this row to be the one that
     * changes.
     */
    private static JsonObject prize() {
        return AppHarness.server.store().table("prizes").get(0).getAsJsonObject();
    }

    @Test
    public void rewardsListPrizesAndExchanges() {
        // An unclaimed prize shows the myRewardStatus0 text, and an exchange shows 积分兑换.
        assertTrue(AppHarness.texts(MePages.row(list, "限定礼盒口红")).contains(rewards.getString(R.string.myRewardStatus0)));
        assertTrue(AppHarness.texts(MePages.row(list, "品牌帆布袋")).contains("积分兑换"));
    }

    @Test
    public void prizeShowsItsStatusAndClaimButton() {
        SimpleBackActivity detail = tap("限定礼盒口红");
        // The status line is the productDetailStatus label followed by the status text.
        assertEquals(detail.getString(R.string.productDetailStatus) + detail.getString(R.string.myRewardStatus0), text(detail, R.id.productDetailStatus));
        assertEquals(detail.getString(R.string.productDetailBottomBtnGet), text(detail, R.id.productDetailBottomBtn));
        assertTrue(detail.findViewById(R.id.productDetailBottomBtn).isShown());
    }

    @Test
    public void exchangeOrderShowsItsStatusWithoutButton() {
        SimpleBackActivity detail = tap("品牌帆布袋");
        assertEquals(detail.getString(R.string.exchangeStatus), text(detail, R.id.productDetailStatus));
        assertFalse(detail.findViewById(R.id.productDetailBottomBtn).isShown());
        assertFalse(detail.findViewById(R.id.productDetailAddressInfo).isShown());
    }

    @Test
    public void claimingAPrizeSendsItToTheDefaultAddressAndTheListReloads() {
        SimpleBackActivity detail = tap("限定礼盒口红");
        detail.findViewById(R.id.productDetailBottomBtn).performClick();
        // Captured before following the address page, so that page's result can be routed back to
        // detail.
        ShadowActivity.IntentForResult toSelect = shadowOf(detail).peekNextStartedActivityForResult();
        SimpleBackActivity select = MePages.follow(detail);
        ListView addresses = (ListView) select.findViewById(R.id.selectAddressList);
        AppHarness.waitFor(() -> MePages.rows(addresses).size() > 0);
        select.findViewById(R.id.selectAddressSubmitBtn).performClick();
        // Submitting calls the server; the success page starts only after the response.
        AppHarness.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        SimpleBackActivity done = MePages.follow(select);
        assertEquals(done.getString(R.string.successMessageGetReward), text(done, R.id.successMessage));
        assertTrue(done.findViewById(R.id.successSubMessage).isShown());
        // The server records the prize as used (useStatus 1) and stores the chosen default
        // address.
        assertEquals(1, prize().get("useStatus").getAsInt());
        assertTrue(prize().get("address").getAsString().endsWith("天河路1号"));
        // Answering detail's request makes it finish, and answering the rewards request then
        // reloads the list with status 1.
        MePages.result(detail, toSelect);
        assertTrue(detail.isFinishing());
        MePages.result(rewards, toDetail);
        AppHarness.waitFor(() -> AppHarness.texts(MePages.row(list, "限定礼盒口红")).contains(rewards.getString(R.string.myRewardStatus1)));
    }
}
