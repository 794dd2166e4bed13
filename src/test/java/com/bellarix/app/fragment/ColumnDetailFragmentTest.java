/*
 * Robolectric tests of the section detail page, run against the test server that each test starts
 * and stops. setUp opens the main screen, taps the second section chip on the content tab and
 * follows the SimpleBackActivity it starts. It then waits until the page's list adapter has rows,
 * so every test begins on a loaded section page. The tests check the header and rows, a card's
 * section link that replaces this page, and a page built directly from newInstance arguments.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.ContentSteps;
import com.bellarix.app.R;
import com.bellarix.app.adapter.ContentCategoryAdapter;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ColumnDetailFragmentTest {

    /**
     * The section page opened in setUp; tests that open further pages start them from here.
     */
    private SimpleBackActivity page;
    private ListView list;
    /**
     * Captured only after the wait in setUp sees at least one row.
     */
    private ContentCategoryAdapter rows;

    @Before
    public void setUp() throws Exception {
        // Started before the launch so the main screen can load its content from it.
        AppHarness.startServer();
        MainActivity main = AppHarness.launch(MainActivity.class);
        View chips = ContentSteps.list(ContentSteps.contentTab(main).getView());
        // Index 1 picks the second chip in the sections RecyclerView; the header and rows asserted
        // below belong to that section.
        ContentSteps.item((RecyclerView) chips.findViewById(R.id.mainContentRecyleView), 1)
                .findViewById(R.id.mainContentColumnsLayout).performClick();
        page = ContentSteps.open(main, SimpleBackActivity.class);
        list = ContentSteps.list(page.getWindow().getDecorView());
        // Rows arrive asynchronously, so this polls the adapter until it has at least one item
        // before keeping it.
        AppHarness.waitFor(() -> ContentSteps.rows(list).getCount() > 0);
        rows = ContentSteps.rows(list);
        // Runs 300 ms of frames so rows are laid out before tests look up row views.
        ContentSteps.frames(300);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    @Test
    public void showsTheSectionsVideosUnderAHeaderFromItsArguments() {
        assertEquals("新品第一时间开箱", ((TextView) list.findViewById(R.id.columnDetailTitle)).getText().toString());
        assertEquals("开箱视频", ((TextView) list.findViewById(R.id.columnDetailText)).getText().toString());
        assertEquals(2, rows.getCount());
        assertEquals("手环跑步实测", rows.getItem(0).getContentTitle());
        assertEquals("降噪耳机开箱", rows.getItem(1).getContentTitle());
        View row = ContentSteps.row(list, 1);
        // Tapping the cover of the second row should switch that row to its inline player. The row
        // is looked up again after the frames because the list may have rebound its views.
        row.findViewById(R.id.mainContentVideoCover).performClick();
        ContentSteps.frames(100);
        assertEquals(View.VISIBLE, ContentSteps.row(list, 1).findViewById(R.id.mainContentVideoPlayer).getVisibility());
    }

    @Test
    public void aCardsSectionOpensThatSectionAndClosesThisPage() {
        // Tapping the first card's section text starts another section page from this one.
        ContentSteps.row(list, 0).findViewById(R.id.mainContentVideoText).performClick();
        SimpleBackActivity next = ContentSteps.open(page, SimpleBackActivity.class);
        // The current page is expected to finish once the next section page is started.
        assertTrue(page.isFinishing());
        assertTrue(AppHarness.texts(next.getWindow().getDecorView()).contains("开箱视频"));
    }

    @Test
    public void aFragmentFromNewInstanceListsTheGivenSection() {
        // newInstance is called on a throwaway instance and only its arguments Bundle is kept: the
        // header title, header text, image path and section id 2.
        Bundle args = new ColumnDetailFragment().newInstance("新品第一时间开箱", "开箱视频", "/img/c2.png", 2).getArguments();
        // BUNDLE_KEY_PAGE selects the COLUMS_DETAIL page and BUNDLE_KEY_ARGS carries the bundle,
        // so the activity is built the way the chip builds it.
        Intent intent = new Intent(page, SimpleBackActivity.class)
                .putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.COLUMS_DETAIL.getValue())
                .putExtra("BUNDLE_KEY_ARGS", args);
        // setup() drives create, start and resume, so the fragment loads its list as on a normal
        // launch.
        SimpleBackActivity other = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        ListView otherList = ContentSteps.list(other.getWindow().getDecorView());
        AppHarness.waitFor(() -> ContentSteps.rows(otherList).getCount() > 0);
        ContentCategoryAdapter otherRows = ContentSteps.rows(otherList);
        assertEquals(2, otherRows.getCount());
        // Same section as in setUp, so the second title matches the one the chip-opened page
        // shows.
        assertEquals("降噪耳机开箱", otherRows.getItem(1).getContentTitle());
    }
}
