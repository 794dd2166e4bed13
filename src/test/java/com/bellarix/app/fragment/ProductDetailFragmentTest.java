/*
 * Robolectric tests of the points-shop product detail page and its exchange flows, run against the
 * local test server. openProduct goes from the Me tab's shop to the product with the given name.
 * Each exchange test records the points, stock quantity and orders on the server before acting and
 * compares them afterwards. A product that is not sent by post goes straight to the success page.
 * A product sent by post first passes through the address picker, which is started for result. The
 * text helper is package-visible because MyRewardFragmentTest imports it statically.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.SimpleBackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** From the Me tab: the points shop, then the product named {@code name}, once its detail arrived. */
    private static SimpleBackActivity openProduct(String mobile, String name) {
        SimpleBackActivity shop = IntegralShopFragmentTest.openShop(mobile);
        ListView list = (ListView) shop.findViewById(R.id.listview);
        // Jumps to the last row so that products further down are loaded before the name is
        // awaited.
        list.setSelection(list.getCount() - 1);
        AppHarness.waitFor(() -> MePages.rows(list).contains(name));
        // Each shop row has a left cell and a right cell, so both ids are searched, and every cell
        // whose texts contain name is clicked.
        for (int id : new int[]{R.id.integralProductLeft, R.id.integralProductRight})
            for (View cell : AppHarness.all(list, id))
                if (AppHarness.texts(cell).contains(name)) cell.performClick();
        SimpleBackActivity detail = MePages.follow(shop);
        AppHarness.waitFor(() -> name.equals(text(detail, R.id.productDetailName)));
        return detail;
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Throws an AssertionError when no product has the id, so the failure appears here and not as
     * a null dereference later.
     */
    private static JsonObject shopProduct(int id) {
        for (JsonElement p : AppHarness.server.store().table("shopProducts"))
            if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject();
        throw new AssertionError();
    }

    private static JsonArray orders() {
        return AppHarness.server.store().table("orders");
    }

    /**
     * Reads the last entry of the orders table, where these tests expect the newest order to be.
     */
    private static JsonObject lastOrder() {
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    /** Taps the bottom button and returns the success page it ends on. */
    private static SimpleBackActivity success(Activity from) {
        // The next page starts only after the server replies, so the test polls for a recorded
        // start.
        AppHarness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        SimpleBackActivity page = MePages.follow(from);
        assertTrue(AppHarness.page(page) instanceof SuccessMessageFragment);
        return page;
    }

    @Test
    public void shopProductShowsItsDetailAndExchangeButton() {
        SimpleBackActivity detail = openProduct("13800000001", "品牌帆布袋");
        assertEquals("环保帆布手提袋", text(detail, R.id.productDetailDescription));
        assertEquals(detail.getString(R.string.productDetailBottomBtnExchange), text(detail, R.id.productDetailBottomBtn));
        // The long description is the first child of the productDetail container, and it is loaded
        // as HTML data.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.productDetail)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("凭兑换码到店领取"));
    }

    @Test
    public void productNotSentByPostIsExchangedAtOnceAndTheSuccessPageCloses() {
        SimpleBackActivity detail = openProduct("13800000001", "品牌帆布袋");
        int points = AppHarness.server.store().points("13800000001");
        int orders = orders().size();
        detail.findViewById(R.id.productDetailBottomBtn).performClick();
        SimpleBackActivity done = success(detail);
        assertEquals(detail.getString(R.string.successMessageExchange), text(done, R.id.successMessage));
        assertTrue(detail.isFinishing());
        // The bag costs 100 points, so the balance drops by 100 and its stock falls from 5 to 4.
        assertEquals(points - 100, AppHarness.server.store().points("13800000001"));
        assertEquals(4, shopProduct(1).get("qty").getAsInt());
        assertEquals(orders + 1, orders().size());
        // receiveType 2 marks an exchange that is not sent by post; the post case below expects 1.
        assertEquals(2, lastOrder().get("receiveType").getAsInt());
        done.findViewById(R.id.successMessageBtn).performClick();
        assertTrue(done.isFinishing());
        AppHarness.idle(50); // lets ButterKnife's click debouncer enable clicks again (a static flag)
    }

    @Test
    public void productSentByPostIsExchangedWithThePickedAddress() {
        SimpleBackActivity detail = openProduct("13800000001", "定制笔记本");
        int points = AppHarness.server.store().points("13800000001");
        detail.findViewById(R.id.productDetailBottomBtn).performClick();
        // Captured before following, so the address page's result can be delivered back to detail.
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        SimpleBackActivity select = MePages.follow(detail);
        assertTrue(AppHarness.page(select) instanceof SelectAddressFragment);
        ListView list = (ListView) select.findViewById(R.id.selectAddressList);
        AppHarness.waitFor(() -> MePages.rows(list).size() > 0);
        // The row for 王小雅 starts checked, as the preselected address.
        assertTrue(((RadioButton) MePages.row(list, "王小雅").findViewById(R.id.selectAddressSelectBtn)).isChecked());
        int pos = list.getPositionForView(MePages.row(list, "西湖大道8号"));
        list.performItemClick(list.getChildAt(pos), pos, pos);
        AppHarness.idle(100);
        assertTrue(((RadioButton) list.getChildAt(pos).findViewById(R.id.selectAddressSelectBtn)).isChecked());
        // 1 - pos addresses the other row, which assumes the picker shows exactly two addresses
        // (pos is 0 or 1).
        assertFalse(((RadioButton) list.getChildAt(1 - pos).findViewById(R.id.selectAddressSelectBtn)).isChecked());
        // Picking an address sends nothing; the table still holds its single entry until submit.
        assertEquals(1, orders().size());
        select.findViewById(R.id.selectAddressSubmitBtn).performClick();
        SimpleBackActivity done = success(select);
        assertEquals(detail.getString(R.string.successMessageExchange), text(done, R.id.successMessage));
        JsonObject order = lastOrder();
        assertEquals(1, order.get("receiveType").getAsInt());
        assertEquals(4, order.get("productId").getAsInt());
        assertTrue(order.get("address").getAsString().endsWith("西湖大道8号"));
        // Product 4 costs 200 points.
        assertEquals(points - 200, AppHarness.server.store().points("13800000001"));
        assertTrue(select.isFinishing());
        // Delivering the picker's result to detail makes detail finish as well.
        MePages.result(detail, request);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tooFewPointsShowsTheServersMessageAndChangesNothing() {
        SimpleBackActivity detail = openProduct("13800000002", "品牌帆布袋");
        int points = AppHarness.server.store().points("13800000002");
        int orders = orders().size();
        detail.findViewById(R.id.productDetailBottomBtn).performClick();
        // The expected toast names the shortfall; for example, a balance of 30 gives
        // "积分不足，还差70积分".
        String message = "积分不足，还差" + (100 - points) + "积分";
        AppHarness.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(points, AppHarness.server.store().points("13800000002"));
        assertEquals(orders, orders().size());
        // Stock stays at 5 because the failed exchange changes nothing on the server.
        assertEquals(5, shopProduct(1).get("qty").getAsInt());
    }
}
