/*
 * Robolectric tests for the search screen. Before each test, setUp starts the local server,
 * launches the main screen, clicks the first button in its header's right frame and follows the
 * start to SearchActivity. It then waits until the hot-tag list has children and the category list
 * has exactly two sections. Each test then types a keyword, taps a hot tag or a sub-topic, or
 * closes the screen. The products helper checks that the opened SimpleBackActivity holds a
 * SubjectProductFragment and returns its first tab's product list.
 */
package com.bellarix.app.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.TopicPages;
import com.bellarix.app.fragment.SubjectProductFragment;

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

/** Search, opened from the header of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Set in setUp from the screen reached through the home header, so each test starts on a
     * freshly opened search.
     */
    private SearchActivity search;
    private RecyclerView hot;
    private RecyclerView categories;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        MainActivity main = AppHarness.launch(MainActivity.class);
        final ViewGroup header = (ViewGroup) main.findViewById(R.id.layout_header_right_frame);
        // The header's buttons are not there right after launch, so the test waits for a first
        // child before clicking it.
        AppHarness.waitFor(() -> header.getChildCount() > 0);
        header.getChildAt(0).performClick();
        search = AppHarness.follow(main, SearchActivity.class);
        hot = (RecyclerView) search.findViewById(R.id.searchHotResyler);
        categories = (RecyclerView) search.findViewById(R.id.searchCategoryRecyler);
        // Both lists must be filled before any test runs; the count of 2 matches the two topic
        // sections checked in searchShowsHotTagsAndTopicsWithSubTopics.
        AppHarness.waitFor(() -> hot.getChildCount() > 0 && categories.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    private ListView products(SimpleBackActivity result) {
        // Fails the test unless the opened page is a SubjectProductFragment, then returns the list
        // of tab 0.
        assertTrue(AppHarness.page(result) instanceof SubjectProductFragment);
        return TopicPages.tab(result, result.findViewById(R.id.mySubjectProductTab), (ViewPager) result.findViewById(R.id.mySubjectProductPager), 0);
    }

    /** The header button opens search with the hottest tags (at most 5) and each topic with its sub-topics. */
    @Test
    public void searchShowsHotTagsAndTopicsWithSubTopics() {
        // The adapter holds exactly 5 items, the cap on hot tags, and the next line fixes their
        // order.
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals(Arrays.asList("新品首发", "性价比", "限量", "送礼", "小众"), AppHarness.texts(hot));
        // Each section's texts start with the topic's name, followed by its sub-topics in order.
        assertEquals(Arrays.asList("美妆护肤", "口红", "面膜"), AppHarness.texts(categories.getChildAt(0)));
        assertEquals(Arrays.asList("数码潮品", "耳机", "手环"), AppHarness.texts(categories.getChildAt(1)));
    }

    /** A typed keyword and Enter open its result page with the matching products; the box is cleared. */
    @Test
    public void enterSearchesTheTypedKeyword() {
        EditText box = (EditText) search.findViewById(R.id.searchHeaderEdt);
        // The keyword is padded with spaces; the asserts below only check that the result page
        // contains the bare word.
        box.setText("  降噪 ");
        // Both the down and the up event of Enter are dispatched, as a real key press sends them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The box is expected to be empty right after Enter, before the result page is followed.
        assertEquals("", box.getText().toString());
        SimpleBackActivity result = AppHarness.follow(search, SimpleBackActivity.class);
        ListView list = products(result);
        assertEquals(1, TopicPages.rows(list));
        assertTrue(AppHarness.texts(list).contains("降噪蓝牙耳机"));
        assertTrue(AppHarness.texts(result.getWindow().getDecorView()).contains("降噪"));
    }

    /** A hot tag opens the products carrying that tag (its id goes as topicSubId). */
    @Test
    public void aHotTagOpensItsProducts() {
        TopicPages.tap(hot, 0, R.id.searchHotItemLabelLayout);
        SimpleBackActivity result = AppHarness.follow(search, SimpleBackActivity.class);
        // The first hot tag is expected to be tag 31, passed in the "BUNDLE_KEY_ARGS" bundle under
        // topicSubId.
        assertEquals(31, result.getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getInt("topicSubId"));
        List<String> texts = AppHarness.texts(products(result));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("降噪蓝牙耳机", "丝绒哑光口红")));
        assertFalse(texts.contains("补水保湿面膜"));
    }

    /** A sub-topic of a topic section opens its products. */
    @Test
    public void aCategoryOpensItsProducts() {
        // Takes the second topic section and taps the sub-topic at position 1 of its grid.
        RecyclerView grid = (RecyclerView) categories.getChildAt(1).findViewById(R.id.searchCategoryGrid);
        TopicPages.tap(grid, 1, R.id.searchCategoryItemLayout);
        SimpleBackActivity result = AppHarness.follow(search, SimpleBackActivity.class);
        ListView list = products(result);
        assertEquals(1, TopicPages.rows(list));
        assertTrue(AppHarness.texts(list).contains("运动心率手环"));
    }

    /** The close button ends search. */
    @Test
    public void closeEndsSearch() {
        search.findViewById(R.id.searchHeaderCloseBtn).performClick();
        assertTrue(search.isFinishing());
    }
}
