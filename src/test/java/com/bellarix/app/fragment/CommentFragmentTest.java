/*
 * Robolectric tests of a product's comment page, reached through the home feed and the product
 * detail while logged in. setUp starts the server, logs in and taps the home row of product 1. It
 * then waits for the detail's comment count to read "2", taps that count, follows the comment
 * SimpleBackActivity and waits for two comment rows. Helpers read the server's comments table, so
 * tests can check what was stored after posting, replying and liking. The input and the send
 * button are taken from the page's footer layout by child index.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.bean.MainResultItem;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.NewProductDetailActivity;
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
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's comments, opened from the product detail of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    /**
     * Kept so that the comment page's result can be handed back to it and its count checked again.
     */
    private NewProductDetailActivity detail;
    private SimpleBackActivity page;
    private ListView list;
    private EditText input;
    private Button send;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
        final MainActivity main = AppHarness.launch(MainActivity.class);
        // Polls until the home list holds more than one item, so the scan below runs over the
        // loaded feed.
        AppHarness.waitFor(() -> ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount() > 1);
        ListView home = (ListView) main.findViewById(R.id.listview);
        // Scans every adapter position. Items of other types fail the instanceof check, and each
        // row with product id 1 is clicked.
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            Object item = home.getAdapter().getItem(i);
            if (item instanceof MainResultItem && ((MainResultItem) item).getProductId() == 1) {
                home.performItemClick(null, i, i);
            }
        }
        detail = AppHarness.follow(main, NewProductDetailActivity.class);
        final TextView count = (TextView) detail.findViewById(R.id.newProductDetailBottomBtnComment);
        // The count reads "2" only once the detail has loaded, so the tap waits for it.
        AppHarness.waitFor(() -> "2".contentEquals(count.getText()));
        count.performClick();
        page = AppHarness.follow(detail, SimpleBackActivity.class);
        list = (ListView) page.findViewById(R.id.listview);
        LinearLayout footer = (LinearLayout) page.findViewById(R.id.footerLayout);
        // Child 0 must be the EditText and child 1 the Button; reordering the footer breaks these
        // casts.
        input = (EditText) footer.getChildAt(0);
        send = (Button) footer.getChildAt(1);
        waitRows(2);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Waits until the adapter, less its footer views, holds exactly rows items and at least that
     * many row views are laid out, so getChildAt(i) is valid for i below rows.
     */
    private void waitRows(final int rows) {
        AppHarness.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == rows && list.getChildCount() >= rows);
    }

    /**
     * Copies the store's comments table in table order, which lastId relies on.
     */
    private static List<JsonElement> comments() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement c : AppHarness.server.store().table("comments")) {
            out.add(c);
        }
        return out;
    }

    /**
     * Returns the stored comment with this id, or null when none matches.
     */
    private static JsonObject comment(int id) {
        for (JsonElement c : comments()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void commentsAreListedWithReplyPrefixAndLikes() {
        // Row 0 is the reply: it shows its author, the reply prefix with the parent's author, like
        // count 0 and a date. Row 1 is its parent comment with one like.
        List<String> reply = AppHarness.texts(list.getChildAt(0));
        assertTrue(reply.toString(), reply.containsAll(Arrays.asList("阿杰", "Reply 小雅：同款色号，很好看", "0", "2016-05-07")));
        List<String> first = AppHarness.texts(list.getChildAt(1));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("小雅", "颜色很正，不拔干", "1")));
    }

    @Test
    public void postingACommentListsItAndTheDetailRecounts() {
        // The padded text checks trimming: the stored content has no surrounding spaces.
        input.setText("  很滋润  ");
        send.performClick();
        waitRows(3);
        assertEquals("很滋润", comment(lastId()).get("content").getAsString());
        // The new comment is listed first, with the relative time text, and the input is cleared.
        assertTrue(AppHarness.texts(list.getChildAt(0)).containsAll(Arrays.asList("很滋润", "just now")));
        assertEquals("", input.getText().toString());
        // Back must set RESULT_OK. The result is handed to the detail explicitly with
        // receiveResult, and the detail is expected to reload its count to "3".
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(detail).receiveResult(page.getIntent(), Activity.RESULT_OK, null);
        final TextView count = (TextView) detail.findViewById(R.id.newProductDetailBottomBtnComment);
        AppHarness.waitFor(() -> "3".contentEquals(count.getText()));
    }

    @Test
    public void tappingACommentRepliesToItAndEmptyTextSendsNothing() {
        // Toast count taken first, so the whitespace-only send can be shown to raise no toast.
        int toasts = ShadowToast.shownToastCount();
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHarness.idle(300);
        // The table still holds its three entries, so nothing was posted.
        assertEquals(3, comments().size());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Clicking row 1, the parent comment, puts the input into reply mode, as the hint shows.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Reply 小雅", input.getHint().toString());
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitRows(3);
        JsonObject reply = comment(lastId());
        // The stored reply points to comment 1, and after sending the hint returns to its default
        // text.
        assertEquals(1, reply.get("replyTo").getAsInt());
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("Reply 小雅：谢谢"));
        assertEquals("Write a comment…", input.getHint().toString());
    }

    @Test
    public void likingACommentCountsOnceAndASecondLikeIsRefused() {
        // Row 0 is comment 2, whose zans array is counted on the server; it starts with no likes.
        final TextView zan = (TextView) list.getChildAt(0).findViewById(R.id.commentZan);
        zan.performClick();
        AppHarness.waitFor(() -> "1".contentEquals(zan.getText()));
        assertEquals(1, comment(2).getAsJsonArray("zans").size());
        // The second tap is refused locally with a toast. After idling, the server still holds one
        // like and the row still reads "1".
        zan.performClick();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(200);
        assertEquals(1, comment(2).getAsJsonArray("zans").size());
        assertEquals("1", zan.getText().toString());
    }

    /**
     * After a post the last table entry is the new comment. This throws if the table is empty.
     */
    private static int lastId() {
        List<JsonElement> all = comments();
        return all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt();
    }
}
