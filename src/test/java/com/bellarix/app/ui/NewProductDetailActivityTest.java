/*
 * Robolectric tests that open a product's detail screen by tapping its row on the home list, then
 * check what the screen shows and does against the records in the local test server's store. Each
 * test starts a fresh server in setUp and stops it in tearDown. The record and comments helpers
 * read the store directly, so most expected values follow the seeded data instead of fixed
 * literals. The main field keeps the home screen for the length of one test, so a second open
 * reuses it. The detailIntent field lets a test hand the detail's result back to main, and the
 * chip helpers rebuild the tag list from its adapter so the chips can be read and tapped.
 */
package com.bellarix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.fragment.CommentFragment;
import com.bellarix.app.fragment.SubjectProductProductFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static com.bellarix.app.HomeHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail opened from its home row, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewProductDetailActivityTest {

    /**
     * Null at the start of each test, since JUnit 4 creates a new instance per test method, so
     * open starts home at most once per test.
     */
    private MainActivity main;
    /**
     * The intent returned by the last tapRow, kept so favouriteFromDetailReloadsHome can pass it
     * to receiveResult on main together with the detail's result code.
     */
    private Intent detailIntent;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so changes one test makes to the store, such as a new comment
        // or a tag hit, do not reach the next test.
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** The app's start, then a tap on the product's home row; waits for the detail's reply. */
    private NewProductDetailActivity open(int productId) {
        // Only the first open in a test starts home; in buyOpensTheShopApp the second open taps
        // product 2's row on the same main.
        if (main == null) {
            main = openHome();
        }
        detailIntent = tapRow(main, productId);
        NewProductDetailActivity detail = follow(main, NewProductDetailActivity.class);
        // The name field stays empty until the detail has its data, so a non-empty name is taken
        // as a filled page; failedDetailRequest checks that it stays empty.
        AppHarness.waitFor(() -> text(detail, R.id.newProductDetailName).length() > 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject record(String table, int id) {
        // A linear scan of a store table by its id field; a missing row fails the test with the
        // table and id in the message, e.g. "tags 31", instead of returning null.
        for (JsonElement e : AppHarness.server.store().table(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + id);
    }

    private static int comments(int productId) {
        int n = 0;
        // Counts the comment rows whose productId matches, so the expected counter is whatever the
        // store holds at the moment of the call.
        for (JsonElement e : AppHarness.server.store().table("comments")) {
            if (e.getAsJsonObject().get("productId").getAsInt() == productId) {
                n++;
            }
        }
        return n;
    }

    /** The tag chips, as the chip list's adapter builds and binds them. */
    private static List<View> chips(Activity a) {
        RecyclerView r = (RecyclerView) a.findViewById(R.id.newProductDetailRecycler);
        RecyclerView.Adapter adapter = r.getAdapter();
        List<View> chips = new ArrayList<>();
        // Creates and binds a new holder for each position instead of reading the RecyclerView's
        // laid-out children, so every item is returned whether or not it has been laid out. The
        // returned views are detached copies, not the ones on screen.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(r, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            chips.add(holder.itemView);
        }
        return chips;
    }

    private static List<String> chipNames(Activity a) {
        List<String> names = new ArrayList<>();
        // Flattens the texts of all chips in adapter order; detailShowsTheProduct compares this
        // list including its order.
        for (View chip : chips(a)) {
            names.addAll(AppHarness.texts(chip));
        }
        return names;
    }

    private static void tapChip(Activity a, String name) {
        // Stops at the first chip whose texts contain the name. Because the chip is a detached
        // copy built by chips, the tap reaches only click listeners the adapter set while binding.
        for (View chip : chips(a)) {
            if (AppHarness.texts(chip).contains(name)) {
                tap(chip.findViewById(R.id.contentProductDetaillabelLayout));
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static List<String> productPage(SimpleBackActivity page) {
        SubjectProductProductFragment products = null;
        // If more than one SubjectProductProductFragment is attached, the last one in the
        // manager's list is used.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubjectProductProductFragment) {
                products = (SubjectProductProductFragment) f;
            }
        }
        final ListView grid = (ListView) products.getView().findViewById(R.id.listview);
        // Reading before the list has rows would give an empty text list, so the test waits for at
        // least one row first.
        AppHarness.waitFor(() -> rows(grid) > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(grid); i++) {
            texts.addAll(AppHarness.texts(row(grid, i)));
        }
        return texts;
    }

    private static String startedClass(Activity a) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so two calls in a
        // row check two different starts; the result is null when nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Photos, name, price, description, image/text blocks, tags and counters, all from the server. */
    @Test
    public void detailShowsTheProduct() {
        NewProductDetailActivity d = open(1);
        JsonObject p = record("products", 1);
        assertEquals(p.get("name").getAsString(), text(d, R.id.newProductDetailName));
        // The price is formatted through the same string resource with the store's price as its
        // argument, so a change to the format text does not break the test.
        assertEquals(d.getString(R.string.newProductDetailPrice, p.get("price").getAsString()), text(d, R.id.newProductDetailPrice));
        assertEquals(p.get("desc").getAsString(), text(d, R.id.newProductDetailDesc));
        ViewGroup blocks = (ViewGroup) d.findViewById(R.id.newProductDetailImgAndTextLayout);
        // Expects one child view per entry of the record's details array.
        assertEquals(p.getAsJsonArray("details").size(), blocks.getChildCount());
        assertTrue(AppHarness.texts(blocks).contains("六种颜色可选"));
        // Product 1 is expected to show photos and hide the video layout;
        // videoProductShowsThePlayer checks the opposite for product 3.
        assertEquals(View.VISIBLE, d.findViewById(R.id.newProductDetailPhotoLayout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.newProductDetailVideoLayout).getVisibility());
        assertEquals(java.util.Arrays.asList("口红", "新品首发", "限量"), chipNames(d));
        // The comment counter is checked against the store's count for product 1, while the
        // favourite counter below is checked against a fixed "2".
        assertEquals(String.valueOf(comments(1)), text(d, R.id.newProductDetailBottomBtnComment));
        assertEquals("2", text(d, R.id.newProductDetailBottomBtnFavorite));
    }

    /** A product with a video shows the player instead of the photos. */
    @Test
    public void videoProductShowsThePlayer() {
        NewProductDetailActivity d = open(3);
        assertEquals(View.VISIBLE, d.findViewById(R.id.newProductDetailVideoLayout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.newProductDetailPhotoLayout).getVisibility());
    }

    /** Favourite from the detail; Back reloads the home list, which then shows the server's count and heart. */
    @Test
    public void favouriteFromDetailReloadsHome() {
        // The favourite is only accepted when logged in, so login comes before open; uid gives the
        // user id used to check the store.
        AppHarness.login("13800000001");
        int uid = uid("13800000001");
        NewProductDetailActivity d = open(5);
        TextView fav = (TextView) d.findViewById(R.id.newProductDetailBottomBtnFavorite);
        tap(fav);
        // Waits for both the store and the counter, so the drawable check below does not run
        // before the reply has been handled.
        AppHarness.waitFor(() -> favourite(uid, 5) && "1".equals(fav.getText().toString()));
        // Index 0 of getCompoundDrawables is the left (start) drawable; the check compares the
        // resource it was created from, not its pixels.
        assertEquals(R.drawable.favorite_sel, shadowOf(fav.getCompoundDrawables()[0]).getCreatedFromResId());

        tap(d.findViewById(R.id.layout_header_back_btn));
        assertTrue(d.isFinishing());
        shadowOf(main).receiveResult(detailIntent, shadowOf(d).getResultCode(), null);
        ListView list = list(main);
        // The row position is looked up by product id, because the reload can change the order or
        // the number of rows.
        int pos = position(list, 5);
        AppHarness.waitFor(() -> item(list, pos).getIsFavorited() == 1);
        assertEquals("1", ((TextView) row(list, pos).findViewById(R.id.mainProductFavorite)).getText().toString());
    }

    /** A logged-out favourite is refused by the server and sends the user to login; comments need login first. */
    @Test
    public void loggedOutActionsOpenLogin() {
        NewProductDetailActivity d = open(5);
        // The detail is opened while logged out; startedClass below reads only the first start
        // still queued after the tap.
        drainStarted(d);
        tap(d.findViewById(R.id.newProductDetailBottomBtnFavorite));
        // peekNextStartedActivity leaves the intent in the queue, so startedClass on the next line
        // still finds and consumes it.
        AppHarness.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), startedClass(d));
        // The counter stays "0" and the favorites table keeps its 4 seeded rows, so the refused
        // tap added nothing.
        assertEquals("0", text(d, R.id.newProductDetailBottomBtnFavorite));
        assertEquals(4, AppHarness.server.store().table("favorites").size());

        // No wait follows this tap: the login screen has to be started within the click itself,
        // before the assert.
        tap(d.findViewById(R.id.newProductDetailBottomBtnComment));
        assertEquals(LoginActivity.class.getName(), startedClass(d));
    }

    /** A failed detail request: the network message shows and the page stays unfilled. */
    @Test
    public void failedDetailRequest() {
        // Home is opened before breakApi, so its list loads and only requests made after that call
        // are meant to fail, here the detail's.
        main = openHome();
        breakApi();
        tapRow(main, 1);
        NewProductDetailActivity d = follow(main, NewProductDetailActivity.class);
        // The toast's expected text comes from the same string resource the app uses.
        waitForToast(d.getString(R.string.networkingError));
        assertEquals("", text(d, R.id.newProductDetailName));
        assertEquals("", text(d, R.id.newProductDetailPrice));
    }

    /** The header share button shares the product's name and share page (ShareSDK stand-in). */
    @Test
    public void shareTheProduct() {
        NewProductDetailActivity d = open(1);
        // Earlier log entries are cleared, so get(0) below is the first entry logged during the
        // share tap.
        ShadowLog.reset();
        // The share button is taken as the first child of the header's right frame; a different
        // child order there would tap another view.
        tap(((ViewGroup) d.findViewById(R.id.layout_header_right_frame)).getChildAt(0));
        // OnekeyShare.show logs its parameter map under the tag "OnekeyShare", and HashMap's
        // toString writes each entry as key=value, which is what the asserts search for.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        assertTrue(shared, shared.contains("title=丝绒哑光口红, 您想试用吗"));
        // The shared url is the server's base url plus /web/product/ and the product id.
        assertTrue(shared, shared.contains("url=" + AppHarness.server.baseUrl() + "/web/product/1"));
    }

    /** Without the shop apps, Buy opens the product's link in a browser intent. */
    @Test
    public void buyOpensTheLink() {
        NewProductDetailActivity d = open(1);
        tap(d.findViewById(R.id.newProductDetailBottomBtnBuy));
        // No shop packages are installed in Robolectric's package manager by default, so the tap
        // is expected to start ACTION_VIEW with the record's taobao field as its data.
        Intent buy = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(record("products", 1).get("taobao").getAsString(), buy.getDataString());
    }

    /** With the Taobao or Tmall app installed, Buy opens the item in that app's scheme. */
    @Test
    public void buyOpensTheShopApp() {
        for (String pkg : new String[]{"com.taobao.taobao", "com.tmall.wireless"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Both packages are registered in Robolectric's shadow package manager before the
            // detail opens.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        NewProductDetailActivity d = open(1);
        tap(d.findViewById(R.id.newProductDetailBottomBtnBuy));
        assertEquals("taobao://item.taobao.com/item.htm?id=1001", shadowOf(d).getNextStartedActivity().getDataString());
        // The first detail is finished before product 2 is opened from the same main.
        d.finish();
        NewProductDetailActivity tmall = open(2);
        tap(tmall.findViewById(R.id.newProductDetailBottomBtnBuy));
        assertEquals("tmall://tmallclient/?{\"action\":\"item:id=1002\"}", shadowOf(tmall).getNextStartedActivity().getDataString());
    }

    /** The comments page lists the server's comments; after a new one, Back refreshes the detail's counter. */
    @Test
    public void commentsRefreshTheCounter() {
        AppHarness.login("13800000001");
        NewProductDetailActivity d = open(1);
        // Captured before the comments page opens, so the waits below compare against the count
        // before the new comment.
        int before = comments(1);
        tap(d.findViewById(R.id.newProductDetailBottomBtnComment));
        Intent commentIntent = shadowOf(d).peekNextStartedActivity();
        SimpleBackActivity page = follow(d, SimpleBackActivity.class);
        CommentFragment fragment = (CommentFragment) page.getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
        ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        // The list is considered loaded once it shows as many rows as the store holds for product
        // 1.
        AppHarness.waitFor(() -> rows(list) == before);

        // The footer's children are used by position: child 0 is the text box, child 1 the send
        // button.
        ViewGroup bar = (ViewGroup) fragment.getView().findViewById(R.id.footerLayout);
        ((EditText) bar.getChildAt(0)).setText("很好用");
        tap(bar.getChildAt(1));
        // The new comment is confirmed in the store before Back, so the refreshed counter has a
        // row to count.
        AppHarness.waitFor(() -> comments(1) == before + 1);
        page.onBackPressed();
        // As with home, the detail only receives the comments page's result when the test delivers
        // it with the intent that opened the page.
        shadowOf(d).receiveResult(commentIntent, shadowOf(page).getResultCode(), null);
        AppHarness.waitFor(() -> text(d, R.id.newProductDetailBottomBtnComment).equals(String.valueOf(before + 1)));
    }

    /** A tag chip counts a hit on the server and opens the products with that tag. */
    @Test
    public void tagOpensItsProducts() {
        NewProductDetailActivity d = open(1);
        int hits = record("tags", 31).get("hits").getAsInt();
        tapChip(d, "新品首发");
        SimpleBackActivity page = follow(d, SimpleBackActivity.class);
        AppHarness.waitFor(() -> record("tags", 31).get("hits").getAsInt() == hits + 1);
        List<String> texts = productPage(page);
        // The tag's products must include both named products, and the assert below requires that
        // a third one is left out.
        assertTrue(texts.toString(), texts.contains("降噪蓝牙耳机") && texts.contains("丝绒哑光口红"));
        assertFalse(texts.contains("补水保湿面膜"));
    }

    /** The sub-topic chip opens the sub-topic's products and counts no tag hit. */
    @Test
    public void subTopicChipCountsNoHit() {
        NewProductDetailActivity d = open(1);
        // A string snapshot of the whole tags table, so a change to any field of any tag fails the
        // last assert.
        String tagsBefore = AppHarness.server.store().table("tags").toString();
        tapChip(d, "口红");
        SimpleBackActivity page = follow(d, SimpleBackActivity.class);
        List<String> texts = productPage(page);
        // The sub-topic's products must include both named products and leave out a product from
        // another topic.
        assertTrue(texts.toString(), texts.contains("限定礼盒口红") && texts.contains("丝绒哑光口红"));
        assertFalse(texts.contains("降噪蓝牙耳机"));
        assertEquals(tagsBefore, AppHarness.server.store().table("tags").toString());
    }
}
