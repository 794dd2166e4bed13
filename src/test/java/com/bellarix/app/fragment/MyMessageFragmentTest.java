/*
 * Robolectric tests of the Me tab's messages page: the notice/reply tab, the likes tab, and
 * swipe-to-delete. Before each test, setUp logs in 13800000001, switches MainActivity's tab host
 * to index 3, taps the messages item and keeps the resulting activity in messages. The list helper
 * waits until a fragment of the given class has a view and its list holds an exact number of rows.
 * The message and status helpers read the server's messages table, so tests can see a status
 * change to 1 when a message is opened, or a row disappear when it is deleted.
 */
package com.bellarix.app.fragment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.widget.BadgeView;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's messages page, its notice/reply tab and its likes tab. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageFragmentTest {

    /**
     * Holds the messages page opened in setUp, which the list helper and the follow calls use.
     */
    private SimpleBackActivity messages;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
        final MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.idle(100);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        // The user-center item can only be clicked once the Me tab is shown, so the test polls for
        // that.
        AppHarness.waitFor(() -> main.findViewById(R.id.userCenterItemMessage).isShown());
        main.findViewById(R.id.userCenterItemMessage).performClick();
        messages = AppHarness.follow(main, SimpleBackActivity.class);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    private ListView list(final Class<? extends Fragment> tab, final int rows) {
        // A one-element array lets the polling lambda store the list it finds.
        final ListView[] found = new ListView[1];
        AppHarness.waitFor(() -> {
            // Every poll rescans all fragments, because pager fragments are created later; if
            // several fragments match, the last one found wins.
            for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.listview);
                }
            }
            return found[0] != null;
        });
        final ListView list = found[0];
        // Footer views are subtracted so only real rows are counted, and at least rows child views
        // must exist so that getChildAt can reach each of them.
        AppHarness.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == rows && list.getChildCount() >= rows);
        return list;
    }

    /**
     * Returns the message row with the given id, or null once it is gone, as the delete test
     * checks.
     */
    private static JsonElement message(int id) {
        for (JsonElement m : AppHarness.server.store().table("messages")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * Reads the status field, where 1 marks a read message; this throws if the message no longer
     * exists.
     */
    private static int status(int id) {
        return message(id).getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void noticesAndRepliesAreListedWithUnreadBadges() {
        // The reply is expected at position 0 and the notice at position 1.
        ListView list = list(NoticeFragment.class, 2);
        List<String> reply = AppHarness.texts(list.getChildAt(0));
        assertTrue(reply.toString(), reply.contains("阿杰 replied to you"));
        assertTrue(reply.contains("同款色号，很好看"));
        assertTrue(reply.contains("2016-05-07"));
        List<String> notice = AppHarness.texts(list.getChildAt(1));
        assertTrue(notice.toString(), notice.contains("Notice") && notice.contains("积分商城上新"));
        assertTrue(((BadgeView) list.getChildAt(1).findViewById(R.id.myNoticeBadge)).isShown());
    }

    @Test
    public void openingANoticeMarksItReadAndShowsItsContent() {
        ListView list = list(NoticeFragment.class, 2);
        View row = list.getChildAt(1);
        // Opening the notice at position 1 marks message 1 as read on the server and hides its
        // badge.
        list.performItemClick(row, 1, 1);
        AppHarness.waitFor(() -> status(1) == 1);
        assertFalse(((BadgeView) row.findViewById(R.id.myNoticeBadge)).isShown());
        SimpleBackActivity detail = AppHarness.follow(messages, SimpleBackActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.myNoticeContent);
        // The notice body is loaded into the WebView as HTML data.
        assertEquals("<p>保温杯可兑换啦</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void openingAReplyOpensTheProductsComments() {
        ListView list = list(NoticeFragment.class, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The reply is message 2, and opening it leads to CommentFragment for product 1.
        AppHarness.waitFor(() -> status(2) == 1);
        SimpleBackActivity comments = AppHarness.follow(messages, SimpleBackActivity.class);
        Fragment page = comments.getSupportFragmentManager().findFragmentById(R.id.simpleBackContainer);
        assertTrue(page instanceof CommentFragment);
        assertEquals(1, page.getArguments().getInt(CommentFragment.ARG_PRODUCT_ID));
    }

    @Test
    public void swipingAMessageAndConfirmingDeletesIt() {
        ListView list = list(NoticeFragment.class, 2);
        // The swipe reveals a 删除 button on the row, which find then locates by its text.
        swipeLeft(list, list.getChildAt(0));
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("删除"));
        find(list.getChildAt(0), "删除").performClick();
        View root = messages.getWindow().getDecorView();
        // The confirm dialog is looked up through the window's decor view, and its text is checked
        // there.
        assertTrue(AppHarness.texts(root).contains("确定取消该通知?"));
        root.findViewById(R.id.confirm).performClick();
        // Waits until the list shrinks to one row, which shows the server delete has been
        // reloaded.
        list(NoticeFragment.class, 1);
        assertNull(message(2));
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("积分商城上新"));
    }

    @Test
    public void likesTabListsLikesAndATapMarksThemRead() {
        ((ViewPager) messages.findViewById(R.id.myMessageViewPager)).setCurrentItem(1);
        AppHarness.idle(200);
        ListView list = list(ZanFragment.class, 1);
        View row = list.getChildAt(0);
        assertTrue(AppHarness.texts(row).contains("阿杰"));
        assertTrue(((BadgeView) row.findViewById(R.id.myZanBadge)).isShown());
        list.performItemClick(row, 0, 0);
        AppHarness.waitFor(() -> status(3) == 1);
        // The badge is polled because it hides only after the server call returns.
        AppHarness.waitFor(() -> !((BadgeView) row.findViewById(R.id.myZanBadge)).isShown());
    }

    /**
     * The gesture starts at 80% of the list width and at the row's vertical middle, makes four
     * moves 60 px left and 10 ms apart, and lifts 240 px left at 60 ms. For example, with a width
     * of 480 the events run 384, 324, 264, 204, 144, with the lift at 144.
     */
    private static void swipeLeft(ListView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 240, y, 0));
        AppHarness.idle(50);
    }

    /**
     * A depth-first search that returns the first TextView whose text exactly equals text, or null
     * if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
