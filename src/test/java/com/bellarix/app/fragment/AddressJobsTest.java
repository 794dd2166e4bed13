/*
 * Drives the delivery-address screens against the local test server. Each test logs in, goes from
 * MainActivity's tab 3 through the profile to the address list, acts on the list or the edit page,
 * and checks both the views and the server's addresses table. The edit page is started for a
 * result. openEdit stores the started intent in request, and submit hands the edit page's result
 * code back to the list with that intent, so in a test openEdit has to come before submit. The
 * tests expect user 13800000001 to start with addresses 1 (the default) and 2, and user
 * 13800000002 to start with none.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, from the launcher through Me -> my info -> addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server is started for each test and stopped in tearDown.
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Launcher -> Me -> my info -> addresses, logged in as {@code mobile}; waits for the list reply. */
    private static SimpleBackActivity openAddresses(String mobile) {
        // The login comes before the launch so MainActivity starts as that user.
        AppHarness.login(mobile);
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        // The idle lets tab 3's views come up, so the username view exists before it is clicked.
        AppHarness.idle(200);
        main.findViewById(R.id.userCenterProfileUsername).performClick();
        SimpleBackActivity info = AppHarness.follow(main, SimpleBackActivity.class);
        info.findViewById(R.id.userInfoAddressMgrItem).performClick();
        final SimpleBackActivity page = AppHarness.follow(info, SimpleBackActivity.class);
        // The wait ends on either outcome, the empty view shown or rows laid out, and callers
        // assert which one happened.
        AppHarness.waitFor(() -> page.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE || list(page).getChildCount() > 0);
        return page;
    }

    /**
     * Set by openEdit and read by submit; JUnit makes a new instance for each test, so it never
     * carries over between tests.
     */
    private Intent request;

    /** Taps {@code button} (add, or a row's edit) and opens the edit page it starts for a result. */
    private SimpleBackActivity openEdit(Activity page, View button) {
        button.performClick();
        // peekNextStartedActivity leaves the intent queued; the reference kept here is the request
        // that submit answers.
        request = shadowOf(page).peekNextStartedActivity();
        return AppHarness.follow(page, SimpleBackActivity.class);
    }

    /** Saves the form and hands the edit page's result back to the list, as Android does on return. */
    private void submit(SimpleBackActivity page, final SimpleBackActivity edit) {
        edit.findViewById(R.id.addressEditSubmitBtn).performClick();
        // The submit tap sends the form; the page finishes only after that, so the test polls
        // isFinishing.
        AppHarness.waitFor(edit::isFinishing);
        // Only the result code goes back, with no data intent.
        shadowOf(page).receiveResult(request, shadowOf(edit).getResultCode(), null);
        // The idle gives the list page time to act on the result before the caller checks it.
        AppHarness.idle(300);
    }

    private static ListView list(Activity page) {
        return (ListView) page.findViewById(R.id.addressList);
    }

    private static View row(Activity page, int i) {
        // Takes a child index, not an adapter position; the two agree only while the list is not
        // scrolled, which holds for these short lists.
        return list(page).getChildAt(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(decor(activity), id);
    }

    private static void type(Activity edit, int id, String value) {
        ((EditText) edit.findViewById(id)).setText(value);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void confirm(Activity activity) {
        // Taps the dialog's confirm button, then idles so the action it posted runs.
        decor(activity).findViewById(R.id.confirm).performClick();
        AppHarness.idle(400);
    }

    private static List<WheelView> wheels(View root, List<WheelView> out) {
        // Walks the tree depth first in child order, so wheels are collected in layout order; pick
        // takes the first three as province, city and district.
        if (root instanceof WheelView) out.add((WheelView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    /** Opens the area picker and turns the wheels to these positions (a negative one is left alone). */
    private static List<WheelView> pick(Activity edit, int province, int city, int district) {
        edit.findViewById(R.id.addressEditArea).performClick();
        AppHarness.idle(100);
        List<WheelView> w = wheels(decor(edit), new ArrayList<WheelView>());
        int[] to = {province, city, district};
        // For example, pick(edit, 1, 0, 1) turns the wheels to 1, 0 and 1, which
        // addAddressWithTheAreaWheels expects to read "Zhejiang Hangzhou Xihu". A -1 leaves that
        // wheel where it was, so pick(-1, -1, -1) only reopens the picker.
        for (int i = 0; i < 3; i++) if (to[i] >= 0) w.get(i).setCurrentItem(to[i]);
        return w;
    }

    /**
     * Scans the table linearly and returns null when no entry has that id, which the delete tests
     * assert.
     */
    private static JsonObject address(int id) {
        for (JsonElement e : AppHarness.server.store().table("addresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject lastAddress() {
        com.google.gson.JsonArray all = AppHarness.server.store().table("addresses");
        // The tests take the table's last entry as the address just added; on an empty table
        // get(-1) would throw, so callers use this only after a submit.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static int addressCount() {
        return AppHarness.server.store().table("addresses").size();
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultMarked() {
        SimpleBackActivity page = openAddresses("13800000001");
        assertEquals(2, list(page).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.emptyView).getVisibility());
        View first = row(page, 0);
        assertEquals("王小雅", text(first, R.id.addressName));
        assertEquals("Guangdong Guangzhou Tianhe 天河路1号", text(first, R.id.addressDetail));
        // The default row has its radio checked and its delete button INVISIBLE; the other row,
        // checked below, shows the button.
        assertTrue(((RadioButton) first.findViewById(R.id.addressSetDefault)).isChecked());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.addressDelete).getVisibility());
        assertFalse(((RadioButton) row(page, 1).findViewById(R.id.addressSetDefault)).isChecked());
        assertEquals(View.VISIBLE, row(page, 1).findViewById(R.id.addressDelete).getVisibility());
    }

    @Test
    public void setDefaultLeavesOnlyThatOneDefault() {
        SimpleBackActivity page = openAddresses("13800000001");
        row(page, 1).findViewById(R.id.addressSetDefault).performClick();
        // The server flag and the row's radio are waited on together, since the request and the
        // list refresh both run asynchronously.
        AppHarness.waitFor(() -> address(2).get("isDefault").getAsInt() == 1
                && ((RadioButton) row(page, 1).findViewById(R.id.addressSetDefault)).isChecked());
        assertEquals(0, address(1).get("isDefault").getAsInt());
        assertFalse(((RadioButton) row(page, 0).findViewById(R.id.addressSetDefault)).isChecked());
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.addressDelete).getVisibility());
        assertEquals(View.INVISIBLE, row(page, 1).findViewById(R.id.addressDelete).getVisibility());
    }

    @Test
    public void deleteFromListAfterConfirm() {
        SimpleBackActivity page = openAddresses("13800000001");
        // Tapping delete only opens a confirmation; the address is removed after confirm.
        row(page, 1).findViewById(R.id.addressDelete).performClick();
        AppHarness.idle(100);
        assertTrue(AppHarness.texts(decor(page)).contains(page.getString(R.string.addressDeleteConfirm)));
        confirm(page);
        AppHarness.waitFor(() -> list(page).getChildCount() == 1);
        assertNull(address(2));
        // Address 1 is left unchanged by the delete.
        assertEquals("天河路1号", address(1).get("address").getAsString());
    }

    @Test
    public void addAddressWithTheAreaWheels() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, page.findViewById(R.id.addressAddBtn));
        type(edit, R.id.addressEditName, "李雷");
        type(edit, R.id.addressEditMobile, "13900000000");
        pick(edit, 1, 0, 1);
        confirm(edit);
        assertEquals("Zhejiang Hangzhou Xihu", text(edit, R.id.addressEditArea));
        type(edit, R.id.addressEditAddress, "文三路5号");
        submit(page, edit);
        JsonObject added = lastAddress();
        assertEquals("李雷", added.get("receiver").getAsString());
        // Wheel positions 1, 0, 1 are expected to store ids 330000, 330100 and 330106.
        assertEquals(330000, added.get("provinceId").getAsInt());
        assertEquals(330100, added.get("cityId").getAsInt());
        assertEquals(330106, added.get("districtId").getAsInt());
        AppHarness.waitFor(() -> list(page).getAdapter().getCount() == 3);
        // The third row is built from the adapter rather than taken from the laid-out children.
        View row = list(page).getAdapter().getView(2, null, list(page));
        assertEquals("Zhejiang Hangzhou Xihu 文三路5号", text(row, R.id.addressDetail));
    }

    @Test
    public void editAddressSendsItsId() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, row(page, 0).findViewById(R.id.addressEdit));
        // The edit page opens filled with address 1's receiver and area.
        assertEquals("王小雅", text(edit, R.id.addressEditName));
        assertEquals("Guangdong Guangzhou Tianhe", text(edit, R.id.addressEditArea));
        type(edit, R.id.addressEditAddress, "天河路2号");
        submit(page, edit);
        // The count stays at 2, so the save changed address 1 instead of adding an address.
        assertEquals(2, addressCount());
        assertEquals("天河路2号", address(1).get("address").getAsString());
        // Only the street was typed, so the district id comes from the opened address.
        assertEquals(440106, address(1).get("districtId").getAsInt());
        AppHarness.waitFor(() -> text(row(page, 0), R.id.addressDetail).endsWith("天河路2号"));
    }

    @Test
    public void deleteFromEditPage() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, row(page, 1).findViewById(R.id.addressEdit));
        ViewGroup right = (ViewGroup) edit.findViewById(R.id.layout_header_right_frame);
        // For a non-default address, the header's right frame holds the delete button, whose text
        // is checked here.
        assertEquals(edit.getString(R.string.addressEditDeleteBtn), AppHarness.texts(right).get(0));
        right.getChildAt(0).performClick();
        AppHarness.idle(100);
        confirm(edit);
        AppHarness.waitFor(edit::isFinishing);
        // A delete from the edit page ends with RESULT_OK for the list.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertNull(address(2));
    }

    @Test
    public void theDefaultAddressHasNoDeleteOnItsEditPage() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, row(page, 0).findViewById(R.id.addressEdit));
        assertEquals(edit.getString(R.string.addressEditTitle), text(edit, R.id.layout_header_title_tv));
        // For the default address, the header's right frame shows no text, so there is no delete
        // button.
        assertTrue(AppHarness.texts(edit.findViewById(R.id.layout_header_right_frame)).isEmpty());
    }

    @Test
    public void emptyListThenTheFirstAddressBecomesTheDefault() {
        SimpleBackActivity page = openAddresses("13800000002");
        // An empty list shows both the addressEmpty toast and the empty view.
        assertEquals(page.getString(R.string.addressEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyView).getVisibility());
        SimpleBackActivity edit = openEdit(page, page.findViewById(R.id.addressAddBtn));
        type(edit, R.id.addressEditName, "赵四");
        type(edit, R.id.addressEditMobile, "13800000002");
        pick(edit, 0, 1, 2);
        confirm(edit);
        type(edit, R.id.addressEditAddress, "科技园1号");
        submit(page, edit);
        AppHarness.waitFor(() -> list(page).getChildCount() == 1);
        // The first address of a user is stored as default although no default was chosen.
        assertEquals(1, lastAddress().get("isDefault").getAsInt());
        assertTrue(((RadioButton) row(page, 0).findViewById(R.id.addressSetDefault)).isChecked());
        assertEquals(View.INVISIBLE, row(page, 0).findViewById(R.id.addressDelete).getVisibility());
    }

    @Test
    public void theAreaWheelsFollowEachOther() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, page.findViewById(R.id.addressAddBtn));
        List<WheelView> w = pick(edit, 0, 1, 2);
        w.get(0).setCurrentItem(2);
        // Changing the province wheel resets city and district to 0; changing the city, below,
        // resets the district.
        assertEquals(0, w.get(1).getCurrentItem());
        assertEquals(0, w.get(2).getCurrentItem());
        w.get(2).setCurrentItem(1);
        w.get(1).setCurrentItem(1);
        assertEquals(0, w.get(2).getCurrentItem());
        confirm(edit);
        assertEquals("Sichuan Mianyang Fucheng", text(edit, R.id.addressEditArea));
        w = pick(edit, -1, -1, -1);
        // Reopening the picker keeps the positions confirmed before: province 2, city 1.
        assertEquals(2, w.get(0).getCurrentItem());
        assertEquals(1, w.get(1).getCurrentItem());
    }

    @Test
    public void incompleteFormShowsTheMessageAndSendsNothing() {
        SimpleBackActivity page = openAddresses("13800000001");
        SimpleBackActivity edit = openEdit(page, page.findViewById(R.id.addressAddBtn));
        type(edit, R.id.addressEditName, "李雷");
        type(edit, R.id.addressEditMobile, "13900000000");
        pick(edit, 0, 0, 0);
        confirm(edit);
        // An address made only of spaces counts as missing.
        type(edit, R.id.addressEditAddress, "   ");
        // The toast count before submitting lets the test check that exactly one message appears
        // and no second one follows after idling.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.addressEditSubmitBtn).performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(500);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(edit.isFinishing());
        // Still two addresses on the server: the rejected form sent nothing.
        assertEquals(2, addressCount());
    }

    /** The area of an address opened before is not taken for a new one: the form asks for it. */
    @Test
    public void addAfterAnEditStillAsksForTheArea() {
        SimpleBackActivity page = openAddresses("13800000001");
        // The edit page for address 1 is opened and closed without saving; the add page opened
        // next must not take its area and has to ask for one.
        openEdit(page, row(page, 0).findViewById(R.id.addressEdit)).finish();
        AppHarness.idle(100);
        SimpleBackActivity edit = openEdit(page, page.findViewById(R.id.addressAddBtn));
        type(edit, R.id.addressEditName, "李雷");
        type(edit, R.id.addressEditMobile, "13900000000");
        type(edit, R.id.addressEditAddress, "文三路5号");
        edit.findViewById(R.id.addressEditSubmitBtn).performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(500);
        assertFalse(edit.isFinishing());
        assertEquals(2, addressCount());
    }
}
