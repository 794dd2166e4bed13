/*
 * Exercises the article detail screen opened from the content feed against a local test server.
 * The tests cover the rendered texts, the tag list, the image and text blocks and the hot list,
 * favouriting checked against the server's favorites table, sharing, navigation to the section, to
 * a hot article and to tags, and an intent that carries no id. Each test except the last goes
 * through openArticle, which waits until the section text is filled, so the assertions read loaded
 * data. Favourite counts and tag hits are read straight from the store's JSON rows.
 */
package com.bellarix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.ContentSteps;
import com.bellarix.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentProductDetailTextActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * The id must belong to a TextView in the activity's layout, otherwise the cast or the call
     * fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The article "口红试色全记录" (content 1) is the last card of the feed. */
    private ContentProductDetailTextActivity openArticle() {
        // Card 3 of the feed is opened, and a non-empty section text is taken as the sign that the
        // article's data has been bound.
        final ContentProductDetailTextActivity detail = ContentSteps.openCard(3, ContentProductDetailTextActivity.class);
        AppHarness.waitFor(() -> text(detail, R.id.contentProductDetailTextText).length() > 0);
        return detail;
    }

    /**
     * Counts the favorites rows that match both the user id and the content id. Rows without
     * contentId are skipped, so other kinds of favourite never count, and the result is 0 when no
     * row matches.
     */
    private static int favourites(int uid, int contentId) {
        int n = 0;
        for (JsonElement e : AppHarness.server.store().table("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsInt() == uid && f.has("contentId") && f.get("contentId").getAsInt() == contentId) n++;
        }
        return n;
    }

    @Test
    public void readsAnArticleWithItsSectionTagsBlocksAndHotList() {
        ContentProductDetailTextActivity detail = openArticle();
        assertEquals("达人真实试用", text(detail, R.id.contentProductDetailTextName));
        assertEquals("试用报告", text(detail, R.id.contentProductDetailTextText));
        RecyclerView tags = (RecyclerView) detail.findViewById(R.id.contentProductDetailTextRecycler);
        // Two tags, read in adapter order.
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals("口红", ((TextView) ContentSteps.item(tags, 0).findViewById(R.id.contentProductDetailLabel)).getText().toString());
        assertEquals("新品首发", ((TextView) ContentSteps.item(tags, 1).findViewById(R.id.contentProductDetailLabel)).getText().toString());
        LinearLayout blocks = (LinearLayout) detail.findViewById(R.id.contentProductDetailTextImgAndTextLayout);
        // The blocks are checked from the end: the last three children must be an image, a black
        // text and a grey text, and any blocks before them are not checked.
        int n = blocks.getChildCount();
        assertTrue(blocks.getChildAt(n - 3) instanceof ImageView);
        TextView black = (TextView) blocks.getChildAt(n - 2);
        TextView grey = (TextView) blocks.getChildAt(n - 1);
        assertEquals("第一支是正红色", black.getText().toString());
        // Colours are compared as the int values resolved from resources.
        assertEquals(detail.getResources().getColor(R.color.blackText), black.getCurrentTextColor());
        assertEquals("图片为自然光拍摄", grey.getText().toString());
        assertEquals(detail.getResources().getColor(R.color.grayText1), grey.getCurrentTextColor());
        GridView hot = (GridView) detail.findViewById(R.id.contentProductDetailTextHotShow);
        assertEquals(1, hot.getAdapter().getCount());
    }

    @Test
    public void favouritesAndUnfavouritesTheArticleOnTheServer() {
        AppHarness.login("13800000001");
        ContentProductDetailTextActivity detail = openArticle();
        View heart = detail.findViewById(R.id.textFavoriteBtn);
        heart.performClick();
        // Each wait needs both the server row and the matching toast. After the second click the
        // row must be gone again.
        AppHarness.waitFor(() -> favourites(1, 1) == 1 && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        heart.performClick();
        AppHarness.waitFor(() -> favourites(1, 1) == 0 && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        detail.onBackPressed();
        // Leaving the screen after a change reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void favouriteWhenLoggedOutOpensTheLoginScreen() {
        ContentProductDetailTextActivity detail = openArticle();
        // Drains every queued start so that the only start found afterwards is the one caused by
        // the click.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // the login screen the main screen opened once at the start, and earlier screens
        }
        detail.findViewById(R.id.textFavoriteBtn).performClick();
        AppHarness.waitFor(() -> {
            Intent next = shadowOf(detail).getNextStartedActivity();
            // The login start may be queued on the activity or on the application, so both places
            // are checked.
            if (next == null) next = shadowOf(detail.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // No favorites row may be written for a logged-out user.
        assertEquals(0, favourites(1, 1));
    }

    @Test
    public void sharesTheArticlesTitleAndLink() {
        ContentProductDetailTextActivity detail = openArticle();
        LinearLayout buttons = (LinearLayout) detail.findViewById(R.id.textFavoriteBtn).getParent();
        buttons.getChildAt(1).performClick();
        // Sharing is seen through the first log entry under the share tag. That entry must contain
        // the article's title text and the web path for content 1, and it is used as the failure
        // message so a mismatch shows what was logged.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        assertTrue(shared, shared.contains("口红试色全记录, 您想试用吗") && shared.contains("/web/content/1"));
    }

    @Test
    public void sectionOpensTheSectionsPage() {
        ContentProductDetailTextActivity detail = openArticle();
        detail.findViewById(R.id.contentProductDetailTextText).performClick();
        final SimpleBackActivity page = ContentSteps.open(detail, SimpleBackActivity.class);
        // The section page counts as loaded once its list holds two rows.
        AppHarness.waitFor(() -> ContentSteps.rows(ContentSteps.list(page.getWindow().getDecorView())).getCount() == 2);
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("达人真实试用"));
    }

    @Test
    public void hotArticleOpensInPlaceOfThisOne() {
        ContentProductDetailTextActivity detail = openArticle();
        GridView hot = (GridView) detail.findViewById(R.id.contentProductDetailTextHotShow);
        hot.getAdapter().getView(0, null, hot).findViewById(R.id.contentProductDetailTextHotItemLayout).performClick();
        // The hot item must carry content id 3. peek leaves the start queued so that
        // ContentSteps.open can pick it up.
        assertEquals(3, shadowOf(detail).peekNextStartedActivity().getIntExtra("contentId", -1));
        final ContentProductDetailTextActivity next = ContentSteps.open(detail, ContentProductDetailTextActivity.class);
        // The current article finishes, so the hot article replaces it rather than stacking on top
        // of it.
        assertTrue(detail.isFinishing());
        RecyclerView tags = (RecyclerView) next.findViewById(R.id.contentProductDetailTextRecycler);
        AppHarness.waitFor(() -> tags.getAdapter() != null);
        assertEquals("面膜", ((TextView) ContentSteps.item(tags, 0).findViewById(R.id.contentProductDetailLabel)).getText().toString());
    }

    @Test
    public void tagCountsItsHitAndOpensItsContentWhileTheTopicDoesNot() {
        ContentProductDetailTextActivity detail = openArticle();
        RecyclerView tags = (RecyclerView) detail.findViewById(R.id.contentProductDetailTextRecycler);
        ContentSteps.item(tags, 1).findViewById(R.id.contentProductDetaillabelLayout).performClick();
        // Waits for tag 31's hits in the server row to become exactly 10, which shows that the
        // click was counted.
        AppHarness.waitFor(() -> hits(31) == 10);
        Bundle args = shadowOf(detail).peekNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals(31, args.getInt("tagId"));
        // pageType 2 goes with the tag id in the arguments of the page that is opened.
        assertEquals(2, args.getInt("pageType"));
        final SimpleBackActivity results = ContentSteps.open(detail, SimpleBackActivity.class);
        AppHarness.waitFor(() -> AppHarness.texts(results.getWindow().getDecorView()).contains("降噪耳机开箱"));

        // The first item is a topic: its arguments carry topicSubId 11, tagId reads 0 because
        // getInt falls back to 0 when the key is absent, and no hit count is waited on.
        ContentSteps.item(tags, 0).findViewById(R.id.contentProductDetaillabelLayout).performClick();
        args = shadowOf(detail).getNextStartedActivity().getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals(11, args.getInt("topicSubId"));
        assertEquals(0, args.getInt("tagId"));
    }

    /**
     * Returns the hits of the tags row with that id, or -1 when no row has it, so a missing tag
     * never matches a real count.
     */
    private static int hits(int tag) {
        for (JsonElement e : AppHarness.server.store().table("tags")) {
            if (e.getAsJsonObject().get("id").getAsInt() == tag) return e.getAsJsonObject().get("hits").getAsInt();
        }
        return -1;
    }

    @Test
    public void openedWithoutAnIdItAsksForNothing() {
        // A view intent with no contentId extra.
        ContentProductDetailTextActivity detail = Robolectric.buildActivity(ContentProductDetailTextActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();
        // After a second of frames the name is still empty and the adapter is still unset, which
        // shows that nothing was requested or bound.
        ContentSteps.frames(1000);
        assertEquals("", text(detail, R.id.contentProductDetailTextName));
        assertNull(((RecyclerView) detail.findViewById(R.id.contentProductDetailTextRecycler)).getAdapter());
    }
}
