/*
 * Drives the app's third main tab under Robolectric against the harness server and checks the
 * topic list, each topic's recommended products, the refresh throttle and the pages a topic opens.
 * setUp starts the server, launches MainActivity, switches the tab host to the topic tab and holds
 * until the list has two topic rows laid out; tearDown stops the server after every test. Deeper
 * pages are reached by clicking a view and then following the activity it started. A topic row
 * leads to a SimpleBackActivity hosting SubjectCategoryFragment, and a cell of that page's grid
 * leads to another one hosting SubjectProductFragment. The helpers recommended, openTopic and
 * openFirstSubTopic all read the topics list that setUp fills in.
 */
package com.bellarix.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.HomeHarness;
import com.bellarix.app.R;
import com.bellarix.app.TopicPages;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.NewProductDetailActivity;
import com.bellarix.app.ui.SimpleBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The topic tab: topics with recommended products, a topic's category page and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubjectFragmentTest {

    /**
     * Launched fresh in each setUp; the tests look up fragments in it and follow the activities it
     * starts.
     */
    private MainActivity main;
    /**
     * The row indexes 0 and 1 used below are only valid because setUp waits for two rows to be
     * laid out.
     */
    private ListView topics;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        main = AppHarness.launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(2);
        // Gives the tab switch time to attach the fragment and create its view before the fragment
        // is looked up.
        AppHarness.idle(200);
        SubjectFragment tab = (SubjectFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.scene_title_subject));
        topics = (ListView) tab.getView().findViewById(R.id.listview);
        // Both checks are needed: rows counts loaded data, while getChildCount counts laid-out row
        // views. getChildAt(0) and getChildAt(1) in the tests stay null until the views exist.
        AppHarness.waitFor(() -> TopicPages.rows(topics) == 2 && topics.getChildCount() > 1);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Reads from the row view at a child index, which matches the data row only while the list is
     * not scrolled.
     */
    private RecyclerView recommended(int row) {
        return (RecyclerView) topics.getChildAt(row).findViewById(R.id.subjectItemRecyclerView);
    }

    /** Each topic row shows its name and the products of its sub-topics, newest first. */
    @Test
    public void topicsShowTheirRecommendedProducts() {
        assertEquals("美妆护肤", ((TextView) topics.getChildAt(0).findViewById(R.id.subjectItemText)).getText().toString());
        assertEquals("数码潮品", ((TextView) topics.getChildAt(1).findViewById(R.id.subjectItemText)).getText().toString());
        // The topics have 3 and 2 products, so the counts show that each row is bound to its own
        // topic's products.
        assertEquals(3, recommended(0).getAdapter().getItemCount());
        assertEquals(2, recommended(1).getAdapter().getItemCount());
        // Item 0 of each row is checked against a single product name, which pins the ordering
        // rather than just the contents.
        assertEquals("限定礼盒口红", AppHarness.texts(recommended(0)).get(0));
        assertEquals("运动心率手环", AppHarness.texts(recommended(1)).get(0));
    }

    /** After the first load, a refresh within 500 ms of the last one is dropped; a later one goes out. */
    @Test
    public void aRefreshWithin500msOfTheLastIsDropped() {
        SubjectFragment tab = (SubjectFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.scene_title_subject));
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab.getView().findViewById(R.id.swiperefreshlayout);
        // The throttle compares against the time stored in this private file. Writing that time
        // directly sets the gap without the test having to sleep.
        SharedPreferences last = main.getSharedPreferences("subjectDate", Context.MODE_PRIVATE);
        // 100 ms ago falls inside the 500 ms window, so the onRefresh below must leave the spinner
        // off.
        last.edit().putLong("subjectTime", System.currentTimeMillis() - 100).commit();
        tab.onRefresh();
        assertFalse(swipe.isRefreshing());
        // 600 ms ago is past the window, so the spinner turns on at once, before any reply
        // arrives.
        last.edit().putLong("subjectTime", System.currentTimeMillis() - 600).commit();
        tab.onRefresh();
        assertTrue(swipe.isRefreshing());
        AppHarness.waitFor(() -> !swipe.isRefreshing());
        // After the reload the list still holds two rows, so a refresh replaces rows instead of
        // appending them again.
        assertEquals(2, TopicPages.rows(topics));
    }

    /** Tapping a recommended product opens its detail page. */
    @Test
    public void aRecommendedProductOpensItsDetail() {
        // Taps the first product of the second topic; its id, 4, must travel as the productId
        // extra.
        TopicPages.tap(recommended(1), 0, R.id.mainSubjectItemColumnsLayout);
        // Peeking leaves the intent queued, so follow on the next line can still start the detail
        // page from it.
        assertEquals(4, shadowOf(main).peekNextStartedActivity().getIntExtra("productId", 0));
        final NewProductDetailActivity detail = AppHarness.follow(main, NewProductDetailActivity.class);
        // The product's name showing up on the detail page proves the id reached the server and
        // was loaded there.
        AppHarness.waitFor(() -> AppHarness.texts(detail.getWindow().getDecorView()).contains("运动心率手环"));
    }

    private SimpleBackActivity openTopic(int row) {
        // Clicks the row's inner layout rather than performing a ListView item click, so the
        // layout's own click listener is the one exercised.
        topics.getChildAt(row).findViewById(R.id.subjectItemLayout).performClick();
        SimpleBackActivity page = AppHarness.follow(main, SimpleBackActivity.class);
        // The same activity class hosts many pages, so this check guards the view lookups that
        // callers make afterwards.
        assertTrue(AppHarness.page(page) instanceof SubjectCategoryFragment);
        return page;
    }

    /** A topic's category page shows the grid of its sub-topics. */
    @Test
    public void aTopicOpensItsSubTopicGrid() {
        SimpleBackActivity page = openTopic(1);
        final RecyclerView grid = (RecyclerView) page.findViewById(R.id.SubjectCategoryRecyclerView);
        // Waits until the grid has two items in the adapter and two cells laid out, because texts
        // reads rendered cells.
        AppHarness.waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        // asList compares in order, so the grid must keep the server's sub-topic order.
        assertEquals(Arrays.asList("耳机", "手环"), AppHarness.texts(grid));
        // The topic's own name must appear somewhere on the page, not just the names of its
        // sub-topics.
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("数码潮品"));
    }

    /** The products tab lists the topic's products two to a row. */
    @Test
    public void theProductsTabListsTheTopicsProducts() {
        SimpleBackActivity page = openTopic(0);
        // Tab index 0 is the products page of the category pager.
        ListView list = TopicPages.tab(page, page.findViewById(R.id.SubjectCategoryTab), (ViewPager) page.findViewById(R.id.SubjectCategoryPager), 0);
        // The three products of topic 0, placed two to a row, give 2 rows (2 + 1).
        assertEquals(2, TopicPages.rows(list));
        List<String> texts = AppHarness.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("限定礼盒口红", "补水保湿面膜", "丝绒哑光口红")));
        // This product belongs to the other topic and must not leak into this list.
        assertFalse(texts.contains("降噪蓝牙耳机"));
    }

    /** A failed refresh of the products tab ends the load: the spinner stops and the footer says so. */
    @Test
    public void aFailedRefreshOfTheProductsTabEndsTheLoad() {
        SimpleBackActivity page = openTopic(0);
        ListView list = TopicPages.tab(page, page.findViewById(R.id.SubjectCategoryTab), (ViewPager) page.findViewById(R.id.SubjectCategoryPager), 0);
        assertFalse(HomeHarness.failedRefresh(list).isRefreshing());
        // The footer text is compared with the string resource as read from the page, so it
        // matches whatever locale the page resolves.
        assertEquals(page.getString(R.string.load_error), ((TextView) list.findViewById(R.id.listFooterText)).getText().toString());
    }

    /** The content tab lists the topic's articles and videos. */
    @Test
    public void theContentTabListsTheTopicsContent() {
        SimpleBackActivity page = openTopic(0);
        // Tab index 1 is the content page.
        ListView list = TopicPages.tab(page, page.findViewById(R.id.SubjectCategoryTab), (ViewPager) page.findViewById(R.id.SubjectCategoryPager), 1);
        // Two items give two rows, so the content tab shows one item per row.
        assertEquals(2, TopicPages.rows(list));
        List<String> texts = AppHarness.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("面膜一周挑战", "口红试色全记录")));
    }

    /** Opens the first topic's first sub-topic from its grid and returns the result page. */
    private SimpleBackActivity openFirstSubTopic() {
        SimpleBackActivity page = openTopic(0);
        final RecyclerView grid = (RecyclerView) page.findViewById(R.id.SubjectCategoryRecyclerView);
        // Only laid-out cells are counted, because the tap below targets cell 0 by position.
        AppHarness.waitFor(() -> grid.getChildCount() == 2);
        TopicPages.tap(grid, 0, R.id.SubjectCategoryItemLayout);
        // Follows from page rather than main, since the category page is the activity that starts
        // the result page.
        SimpleBackActivity result = AppHarness.follow(page, SimpleBackActivity.class);
        return result;
    }

    /** A sub-topic of the grid opens its result page with its products only. */
    @Test
    public void aSubTopicOpensItsResultPage() {
        SimpleBackActivity result = openFirstSubTopic();
        assertTrue(AppHarness.page(result) instanceof SubjectProductFragment);
        // The result page uses its own tab and pager ids, not the category page's.
        ListView list = TopicPages.tab(result, result.findViewById(R.id.mySubjectProductTab), (ViewPager) result.findViewById(R.id.mySubjectProductPager), 0);
        List<String> texts = AppHarness.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("限定礼盒口红", "丝绒哑光口红")));
        // This product is in topic 0 but not in its first sub-topic, so it must be left out.
        assertFalse(texts.contains("补水保湿面膜"));
        assertTrue(AppHarness.texts(result.getWindow().getDecorView()).contains("口红"));
    }

    /** A failed refresh of a sub-topic's products ends the load as well. */
    @Test
    public void aFailedRefreshOfASubTopicsProductsEndsTheLoad() {
        SimpleBackActivity result = openFirstSubTopic();
        ListView list = TopicPages.tab(result, result.findViewById(R.id.mySubjectProductTab), (ViewPager) result.findViewById(R.id.mySubjectProductPager), 0);
        // Same check as on the category page, this time on the result page's own products list.
        assertFalse(HomeHarness.failedRefresh(list).isRefreshing());
        assertEquals(result.getString(R.string.load_error), ((TextView) list.findViewById(R.id.listFooterText)).getText().toString());
    }
}
