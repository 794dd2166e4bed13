/*
 * Covers the video detail screen opened from the feed, with a local test server started and
 * stopped around each test. The tests check the video source, the texts, the tags and the hot
 * list, the app bar being hidden in landscape, unfavouriting a stored favourite, and the screen
 * being replaced by a hot video. openVideo waits until the title text is filled, so every test
 * reads a loaded screen.
 */
package com.bellarix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.ContentSteps;
import com.bellarix.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentProductDetailVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * position is the card index in the feed; cards 0 and 2 are the ones opened as videos here.
     */
    private static ContentProductDetailVideoActivity openVideo(int position) {
        final ContentProductDetailVideoActivity detail = ContentSteps.openCard(position, ContentProductDetailVideoActivity.class);
        AppHarness.waitFor(() -> ((TextView) detail.findViewById(R.id.contentProductDetailVideoTitle)).getText().length() > 0);
        return detail;
    }

    @Test
    public void watchesAVideoWithItsSectionTagsAndHotListFullScreenWhenTurned() {
        ContentProductDetailVideoActivity detail = openVideo(0);
        VideoView video = (VideoView) detail.findViewById(R.id.video_view);
        // Only the end of the URI is compared, so the host part of the address is not pinned.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/video/a4.mp4"));
        assertEquals("新品第一时间开箱", ((TextView) detail.findViewById(R.id.contentProductDetailVideoName)).getText().toString());
        assertEquals("开箱视频", ((TextView) detail.findViewById(R.id.contentProductDetailVideoTitle)).getText().toString());
        RecyclerView tags = (RecyclerView) detail.findViewById(R.id.contentProductDetailVideoRecycler);
        assertEquals("手环", ((TextView) ContentSteps.item(tags, 0).findViewById(R.id.contentProductDetailLabel)).getText().toString());
        assertEquals("送礼", ((TextView) ContentSteps.item(tags, 1).findViewById(R.id.contentProductDetailLabel)).getText().toString());
        assertEquals(1, ((GridView) detail.findViewById(R.id.contentProductDetailVideoHotShow)).getAdapter().getCount());

        // rotate with true turns the screen to landscape, which must hide the app bar; turning
        // back must show it again.
        ContentSteps.rotate(detail, true);
        assertFalse(ContentSteps.appBarShown(detail));
        ContentSteps.rotate(detail, false);
        assertTrue(ContentSteps.appBarShown(detail));
    }

    @Test
    public void unfavouritesAFavouriteVideoOnTheServer() {
        AppHarness.login("13800000001");
        // Card 2 is a video that this user already holds as a favourite, so one click on the
        // button removes it.
        ContentProductDetailVideoActivity detail = openVideo(2);
        // The favourite button is the first child of the first child of the header's right frame.
        LinearLayout buttons = (LinearLayout) ((ViewGroup) detail.findViewById(R.id.layout_header_right_frame)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        AppHarness.waitFor(() -> favourites(1, 2) == 0 && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Counts the favorites rows that match both the user id and the content id; rows that lack
     * contentId are skipped.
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
    public void hotVideoOpensInPlaceOfThisOne() {
        ContentProductDetailVideoActivity detail = openVideo(0);
        GridView hot = (GridView) detail.findViewById(R.id.contentProductDetailVideoHotShow);
        hot.getAdapter().getView(0, null, hot).findViewById(R.id.contentProductDetailHotItemLayout).performClick();
        // The hot entry must point at content 2, and peek keeps the start queued for
        // ContentSteps.open.
        assertEquals(2, shadowOf(detail).peekNextStartedActivity().getIntExtra("contentId", -1));
        final ContentProductDetailVideoActivity next = ContentSteps.open(detail, ContentProductDetailVideoActivity.class);
        assertTrue(detail.isFinishing());
        // The new screen counts as loaded once its video URI ends with the other file.
        AppHarness.waitFor(() -> shadowOf((VideoView) next.findViewById(R.id.video_view)).getVideoURIString().endsWith("/video/a2.mp4"));
    }
}
