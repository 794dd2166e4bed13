/*
 * Opens SubjectProductFragment's result page in three ways and checks its products and content
 * tabs: through a category cell on the search screen, through a typed search key, and by building
 * SimpleBackActivity directly from a page value and an argument bundle. Each test starts and stops
 * the harness server around itself. search launches MainActivity, clicks the first view in the
 * header's right frame to reach SearchActivity, and returns once the category list shows two rows.
 * searchFor types a key, sends Enter and follows the result page. productsFor skips the UI and
 * passes the arguments straight in, which is how the order in which the query's arguments take
 * effect is tested.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.TopicPages;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SearchActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The result pages: matching products and content, the query's precedence, no match. */
@RunWith(RobolectricTestRunner.class)
public class SubjectProductFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * The caller may index child 0 of the category list right away, because this returns only
     * after two children are laid out.
     */
    private static SearchActivity search() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        final ViewGroup header = (ViewGroup) main.findViewById(R.id.layout_header_right_frame);
        // The header's button is not there right at launch, so the click waits for the frame to
        // have a child.
        AppHarness.waitFor(() -> header.getChildCount() > 0);
        header.getChildAt(0).performClick();
        final SearchActivity search = AppHarness.follow(main, SearchActivity.class);
        AppHarness.waitFor(() -> ((RecyclerView) search.findViewById(R.id.searchCategoryRecyler)).getChildCount() == 2);
        return search;
    }

    private static SimpleBackActivity searchFor(String key) {
        SearchActivity search = search();
        EditText box = (EditText) search.findViewById(R.id.searchHeaderEdt);
        box.setText(key);
        // Sends a full key press, down then up, as a hardware keyboard would.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The result page is started by the search screen, so that is the activity to follow.
        return AppHarness.follow(search, SimpleBackActivity.class);
    }

    /**
     * i selects the pager page: 0 is products, 1 is content.
     */
    private static ListView tab(SimpleBackActivity result, int i) {
        return TopicPages.tab(result, result.findViewById(R.id.mySubjectProductTab), (ViewPager) result.findViewById(R.id.mySubjectProductPager), i);
    }

    /** Products two to a row, each with at most 4 chips (its sub-topic first); a chip opens its own result page. */
    @Test
    public void matchingProductsShowTwoARowWithChipsThatOpenAnotherResult() {
        SearchActivity search = search();
        // Picks the grid nested inside the first category row; tapping its cell 0 opens that
        // category's result page.
        RecyclerView grid = (RecyclerView) ((RecyclerView) search.findViewById(R.id.searchCategoryRecyler)).getChildAt(0).findViewById(R.id.searchCategoryGrid);
        TopicPages.tap(grid, 0, R.id.searchCategoryItemLayout);
        SimpleBackActivity result = AppHarness.follow(search, SimpleBackActivity.class);
        ListView list = tab(result, 0);
        // Two matching products fill exactly one row, with one on the left and one on the right.
        assertEquals(1, TopicPages.rows(list));
        assertEquals("限定礼盒口红", ((TextView) list.getChildAt(0).findViewById(R.id.productLeftName)).getText().toString());
        assertEquals("丝绒哑光口红", ((TextView) list.getChildAt(0).findViewById(R.id.productRightName)).getText().toString());
        RecyclerView chips = (RecyclerView) list.getChildAt(0).findViewById(R.id.productLeftRecyler);
        assertEquals(4, chips.getAdapter().getItemCount());
        // Chip 0 is the product's own sub-topic name.
        assertEquals("口红", AppHarness.texts(chips).get(0));
        // Only laid-out chips are visible to texts, so the list scrolls to chip 3 and idles before
        // the read.
        chips.scrollToPosition(3);
        AppHarness.idle(100);
        assertTrue(AppHarness.texts(chips).contains("小众"));

        // Scrolls back so that chip 2 is laid out before it is tapped.
        chips.scrollToPosition(2);
        AppHarness.idle(100);
        TopicPages.tap(chips, 2, R.id.productlabelLayout);
        // A chip finishes the current result page as it opens the next one, so Back skips the old
        // page.
        assertTrue(result.isFinishing());
        SimpleBackActivity tagged = AppHarness.follow(result, SimpleBackActivity.class);
        // Chip 2 passes tag id 34 under tagId inside the BUNDLE_KEY_ARGS bundle.
        assertEquals(34, tagged.getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getInt("tagId"));
        List<String> texts = AppHarness.texts(tab(tagged, 0));
        // The tagged list mixes products from both topics; the right-hand product from before
        // lacks the tag.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("限定礼盒口红", "运动心率手环")));
        assertFalse(texts.contains("丝绒哑光口红"));
    }

    /** The content tab lists the matching articles and videos. */
    @Test
    public void matchingContentIsListed() {
        ListView list = tab(searchFor("耳机"), 1);
        // The key matches a single content item, giving one row.
        assertEquals(1, TopicPages.rows(list));
        assertTrue(AppHarness.texts(list).contains("降噪耳机开箱"));
    }

    /** A search with no match shows the empty view on both tabs. */
    @Test
    public void noMatchShowsTheEmptyView() {
        SimpleBackActivity result = searchFor("没有这个");
        for (int i = 0; i < 2; i++) {
            ListView list = tab(result, i);
            assertEquals(0, TopicPages.rows(list));
            // The empty view sits in the list's grandparent, not inside the list.
            TextView empty = (TextView) ((ViewGroup) list.getParent().getParent()).findViewById(R.id.emptyView);
            // Each tab has its own message: emptyProduct for tab 0 and emptyContent for tab 1.
            assertEquals(result.getString(i == 0 ? R.string.emptyProduct : R.string.emptyContent), empty.getText().toString());
        }
    }

    private static List<String> productsFor(Bundle args) {
        // Builds the same extras a chip sends: the page value picks the fragment and the bundle
        // carries its arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUBJECT_PRODUCT.getValue()).putExtra("BUNDLE_KEY_ARGS", args);
        // setup takes the activity through create, start and resume; the 300 ms idle gives the
        // first load time to return.
        SimpleBackActivity result = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        AppHarness.idle(300);
        return AppHarness.texts(tab(result, 0));
    }

    /** The query takes the sub-topic id, else the tag id, else the search key. */
    @Test
    public void subTopicIdGoesBeforeTagIdBeforeSearchKey() {
        // All three keys are set at once, then removed one by one to move down the order of
        // precedence.
        Bundle args = new Bundle();
        args.putString("subjectName", "面膜");
        args.putInt("tagId", 34);
        args.putInt("topicSubId", 21);
        List<String> texts = productsFor(args);
        // With topicSubId 21 present, only that sub-topic's products show; nothing from tag 34 or
        // the key appears.
        assertTrue(texts.toString(), texts.contains("降噪蓝牙耳机") && !texts.contains("运动心率手环") && !texts.contains("补水保湿面膜"));
        // Without the sub-topic id, tag 34 decides, and the key is still ignored.
        args.remove("topicSubId");
        texts = productsFor(args);
        assertTrue(texts.toString(), texts.contains("运动心率手环") && !texts.contains("补水保湿面膜"));
        // Only the key remains, so the list comes from the search.
        args.remove("tagId");
        texts = productsFor(args);
        assertTrue(texts.toString(), texts.contains("补水保湿面膜") && !texts.contains("运动心率手环"));
    }
}
