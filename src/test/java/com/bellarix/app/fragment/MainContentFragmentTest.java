/*
 * Robolectric tests of the content tab on the main screen. They cover feed rows from the server's
 * contents table, the banner slider and section chips, load more and refresh, and text versus
 * video cards. They also cover inline video with rotation and the pages that banners, cards and
 * chips open. setUp launches MainActivity, discards one recorded activity start, and keeps the tab
 * fragment, its list and the list's ContentAdapter in fields. Several tests call the tab's
 * listener methods directly, and ContentSteps lays out rows and runs frames.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.ContentSteps;
import com.bellarix.app.R;
import com.bellarix.app.adapter.ContentAdapter;
import com.bellarix.app.base.VideoPlayerStatus;
import com.bellarix.app.bean.MainContentHeaderResultItem;
import com.bellarix.app.bean.MainContentResultItem;
import com.bellarix.app.ui.ContentProductDetailTextActivity;
import com.bellarix.app.ui.ContentProductDetailVideoActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainContentFragmentTest {

    private MainActivity main;
    private MainContentFragment tab;
    private ListView list;
    private ContentAdapter feed;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        main = AppHarness.launch(MainActivity.class);
        // Pops one recorded activity start made during launch, so later getNextStartedActivity
        // calls see only starts caused by the test.
        shadowOf(main).getNextStartedActivity();
        tab = ContentSteps.contentTab(main);
        list = ContentSteps.list(tab.getView());
        feed = ContentSteps.rows(list);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** A header item holding the banners the tab loaded keeps its Serializable contract. */
    @Test
    public void theHeaderWithItsBannersSerializes() throws Exception {
        MainContentHeaderResultItem header = new MainContentHeaderResultItem();
        // Reads the tab's private banners field by reflection. The non-empty check makes sure the
        // serialized header really holds banners.
        header.setRecommendResult(ReflectionHelpers.getField(tab, "banners"));
        assertFalse(header.getRecommendResult().isEmpty());
        // writeObject throws NotSerializableException if any object reachable from the header is
        // not Serializable, which fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(header);
    }

    @Test
    public void feedShowsTheServersContentWithBannerAndSections() {
        JsonArray contents = AppHarness.server.store().table("contents");
        List<String> titles = new ArrayList<>();
        for (MainContentResultItem item : feed.getList()) {
            titles.add(item.getContentTitle());
        }
        assertEquals(contents.size(), titles.size());
        // The feed lists newest first: row 0 carries the title of the table's last entry.
        assertEquals(contents.get(contents.size() - 1).getAsJsonObject().get("title").getAsString(), titles.get(0));
        SliderLayout slider = (SliderLayout) list.findViewById(R.id.mainContentSlider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        RecyclerView sections = (RecyclerView) list.findViewById(R.id.mainContentRecyleView);
        assertEquals(2, sections.getAdapter().getItemCount());
        assertEquals("试用报告", ((TextView) ContentSteps.item(sections, 0).findViewById(R.id.mainContentColumnText)).getText().toString());
    }

    @Test
    public void loadMoreOnAnEmptyPageSaysNoMoreDataAndRefreshReplacesTheList() {
        // Lays out the last feed row, then selects the list's last position, which includes header
        // and footer views, so the idle check below sees the end.
        ContentSteps.row(list, feed.getCount() - 1);
        list.setSelection(list.getCount() - 1);
        ContentSteps.frames(100);
        // Calls the tab's scroll listener directly with an idle state, which triggers loading the
        // next page.
        tab.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHarness.waitFor(() -> main.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        // The empty next page leaves 4 items. The refresh below reloads the same 4 instead of
        // appending them.
        assertEquals(4, feed.getCount());

        tab.onRefresh();
        ContentSteps.frames(500);
        assertEquals(4, feed.getCount());
    }

    @Test
    public void textAndVideoCardsShowTheirOwnLayouts() {
        // Row 0 is a video card and row 1 a text card; each shows only its own layout.
        View video = ContentSteps.row(list, 0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.mainContentVideoLayout).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.mainContentTextLayout).getVisibility());
        View text = ContentSteps.row(list, 1);
        assertEquals(View.VISIBLE, text.findViewById(R.id.mainContentTextLayout).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.mainContentVideoLayout).getVisibility());
        assertEquals("面膜一周挑战", ((TextView) text.findViewById(R.id.mainContentTextTitle)).getText().toString());
    }

    @Test
    public void videoPlaysInlineGoesFullScreenOnRotationAndStopsWhenScrolledAway() {
        View row = ContentSteps.row(list, 0);
        row.findViewById(R.id.mainContentVideoCover).performClick();
        // Fetched again because the adapter rebinds the row to show the player.
        row = ContentSteps.row(list, 0);
        ViewGroup player = (ViewGroup) row.findViewById(R.id.mainContentVideoPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        VideoView video = (VideoView) player.findViewById(R.id.video_view);
        // The player gets the video path of the first content, and that item's status becomes
        // PLAY.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/video/a4.mp4"));
        assertEquals(VideoPlayerStatus.PLAY, feed.getItem(0).getPlayerStatus());

        // Landscape hides the app bar and the tab host for full screen; portrait shows the app bar
        // again.
        ContentSteps.rotate(main, true);
        assertFalse(ContentSteps.appBarShown(main));
        assertEquals(View.GONE, main.findViewById(R.id.mainTabHost).getVisibility());
        ContentSteps.rotate(main, false);
        assertTrue(ContentSteps.appBarShown(main));

        // Laying out row 3 scrolls row 0 away, which resets its player status to NONE.
        ContentSteps.row(list, 3);
        assertEquals(VideoPlayerStatus.NONE, feed.getItem(0).getPlayerStatus());
    }

    @Test
    public void bannerAndCardOpenTheirDetails() {
        SliderLayout slider = (SliderLayout) list.findViewById(R.id.mainContentSlider);
        // The shown slide's bundle holds its index among the recommended contents under the key
        // "MainContentFragment".
        int shown = slider.getCurrentSlider().getBundle().getInt("MainContentFragment");
        ViewPagerEx pager = (ViewPagerEx) slider.findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager holds several slide views; only the one whose left edge equals currentItem
            // times the pager width is on screen, and only that one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentProductDetailTextActivity.class.getName(), opened.getComponent().getClassName());
        List<Integer> recommended = new ArrayList<>();
        // Collects the ids of contents with recommend 1 in table order; the slide index picks the
        // contentId the text detail must receive.
        for (JsonElement c : AppHarness.server.store().table("contents")) {
            if (c.getAsJsonObject().get("recommend").getAsInt() == 1) recommended.add(c.getAsJsonObject().get("id").getAsInt());
        }
        assertEquals((int) recommended.get(shown), opened.getIntExtra("contentId", -1));

        // Tapping the video card's info area opens the video detail, whose name is awaited because
        // it loads from the server.
        ContentSteps.row(list, 0).findViewById(R.id.mainContentVideoInfoLayout).performClick();
        ContentProductDetailVideoActivity video = ContentSteps.open(main, ContentProductDetailVideoActivity.class);
        AppHarness.waitFor(() -> "新品第一时间开箱".equals(((TextView) video.findViewById(R.id.contentProductDetailVideoName)).getText().toString()));
    }

    @Test
    public void sectionChipOpensTheSectionAndACardsSectionAlsoClosesTheMainScreen() {
        RecyclerView sections = (RecyclerView) list.findViewById(R.id.mainContentRecyleView);
        // Chip 1 opens its section on top of the main screen, which keeps running.
        ContentSteps.item(sections, 1).findViewById(R.id.mainContentColumnsLayout).performClick();
        SimpleBackActivity page = ContentSteps.open(main, SimpleBackActivity.class);
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("新品第一时间开箱"));
        assertFalse(main.isFinishing());

        // A card's section text also opens a section page, but unlike the chip it finishes the
        // main screen.
        ContentSteps.row(list, 1).findViewById(R.id.mainContentTextTxt).performClick();
        SimpleBackActivity other = ContentSteps.open(main, SimpleBackActivity.class);
        assertTrue(AppHarness.texts(other.getWindow().getDecorView()).contains("达人真实试用"));
        assertTrue(main.isFinishing());
    }
}
