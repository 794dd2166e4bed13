/*
 * Robolectric tests of the points shop page opened from the Me tab: the user's points, product
 * prices and stock, the rules link and a web banner. openShop reuses MePages to log in, tap the
 * shop row and wait for a known product. assertWebPage checks that a tap opened a
 * CommonWebViewFragment with the given title and loaded URL.
 */
package com.bellarix.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.SimpleBackActivity;
import com.daimajia.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Opens the points shop from the Me tab and waits for its products. */
    static SimpleBackActivity openShop(String mobile) {
        // Logs in, taps the shop row of the Me tab and returns the SimpleBackActivity it started.
        SimpleBackActivity host = MePages.open(mobile, R.id.userCenterItemScroShop);
        ListView list = (ListView) host.findViewById(R.id.listview);
        // Waits on the texts of laid-out rows rather than on the adapter count, so tests can
        // search the row views directly.
        AppHarness.waitFor(() -> MePages.rows(list).contains("品牌帆布袋"));
        return host;
    }

    private static void assertWebPage(SimpleBackActivity page, String title, String url) {
        assertTrue(AppHarness.page(page) instanceof CommonWebViewFragment);
        assertEquals(title, ((TextView) page.findViewById(R.id.layout_header_title_tv)).getText().toString());
        // The fragment's root view is cast to WebView, and its shadow records the last URL it was
        // given.
        assertEquals(url, shadowOf((WebView) AppHarness.page(page).getView()).getLastLoadedUrl());
    }

    @Test
    public void shopShowsMyPointsAndProductsWithPriceAndStock() {
        SimpleBackActivity host = openShop("13800000001");
        ListView list = (ListView) host.findViewById(R.id.listview);
        // The header number must equal the points the server store holds for this user.
        assertEquals(String.valueOf(AppHarness.server.store().points("13800000001")),
                ((TextView) host.findViewById(R.id.integralNum)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.integralSlider).getVisibility());
        // Each row holds a left and a right product cell. The cell showing the product name is
        // found first, then its price and stock texts are checked.
        List<String> bag = AppHarness.texts(MePages.withText(list, R.id.integralProductLeft, "品牌帆布袋"));
        assertTrue(bag.toString(), bag.contains("100") && bag.contains("5"));
        List<String> cup = AppHarness.texts(MePages.withText(list, R.id.integralProductRight, "保温杯"));
        assertTrue(cup.toString(), cup.contains("500") && cup.contains("3"));
    }

    @Test
    public void rulesLinkOpensTheRulesPage() {
        SimpleBackActivity host = openShop("13800000001");
        host.findViewById(R.id.integralRule).performClick();
        assertWebPage(MePages.follow(host), host.getString(R.string.integralRule), AppHarness.server.baseUrl() + "/web/rules");
    }

    @Test
    public void webBannerOpensItsPage() {
        SimpleBackActivity host = openShop("13800000001");
        SliderLayout slider = (SliderLayout) host.findViewById(R.id.integralSlider);
        // Selects the first slide without animation. The loop then clicks the clickable ImageView
        // whose left edge equals its parent's scroll offset, which is the slide on screen.
        slider.setCurrentPosition(0, false);
        AppHarness.idle(100);
        for (View v : AppHarness.all(slider, View.NO_ID))
            if (v instanceof ImageView && v.hasOnClickListeners() && v.getLeft() == ((View) v.getParent()).getScrollX()) {
                v.performClick();
                break;
            }
        // The first banner links to the rules page, so it expects the same URL as the rules link.
        assertWebPage(MePages.follow(host), "积分规则", AppHarness.server.baseUrl() + "/web/rules");
    }
}
