package com.bellarix.app.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.daimajia.slider.library.SliderLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XPYXFragmentTest {

    /**
     * Set by openGame and null until it has run, so no helper below can be used before it.
     */
    private SimpleBackActivity game;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000001");
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Depth-first search that checks v itself before its children, in index order, and returns the
     * first view that is an instance of type. It returns null when nothing matches, so a caller
     * that uses the result straight away fails with a NullPointerException if that view is absent.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Me -> points shop -> the banner of type 2 (the second slide) -> the game page. */
    private void openGame() {
        // Tab 3 is selected so that the shop entry can be found and clicked once the idle has let
        // the tab's content appear.
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.mainTabHost)).setCurrentTab(3);
        AppHarness.idle(300);
        main.findViewById(R.id.userCenterItemScroShop).performClick();
        SimpleBackActivity shop = AppHarness.follow(main, SimpleBackActivity.class);
        SliderLayout slider = (SliderLayout) shop.findViewById(R.id.integralSlider);
        // The slider is moved only once it reports a current slide, so setCurrentPosition has a
        // slide to select.
        AppHarness.waitFor(() -> slider.getCurrentSlider() != null);
        // Position 1 is the second slide, and false turns the animation off so that the scroll is
        // settled within the short idle that follows.
        slider.setCurrentPosition(1, false);
        AppHarness.idle(200);
        ViewGroup pager = find(slider, com.daimajia.slider.library.Tricks.ViewPagerEx.class);
        // The pager may keep several pages laid out, but only the page whose left edge equals the
        // scroll offset is on screen. For example, with pages 720 px wide and scrollX at 720, only
        // the page at left 720 is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.performClick(); // the slide in view
        }
        game = AppHarness.follow(shop, SimpleBackActivity.class);
        // The WebView is found by its type under the decor view, not by an id.
        web = find(game.getWindow().getDecorView(), WebView.class);
    }

    private String gameUrl() {
        // Tests compare the WebView's last loaded URL with this string exactly, so any extra query
        // or path on the page's address would make them fail.
        return AppHarness.server.baseUrl() + "/web/game/5";
    }

    /** The page navigates to a js2app:// URL, as its script does. */
    private void page(String json) {
        // The JSON is appended to the scheme raw, without escaping, and the client's override is
        // called directly, as a navigation from the script would call it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js2app://" + json);
    }

    private View dialogView(int id) {
        return game.getWindow().getDecorView().findViewById(id);
    }

    private List<String> shown() {
        return AppHarness.texts(game.getWindow().getDecorView());
    }

    /** The page asks for a draw; returns once its callback {@code cb} was called. */
    private void draw(String cb) {
        // The callback name goes into the success field, and the answer arrives as a javascript:
        // URL that starts with that name. Each draw in one test uses a distinct name, because
        // reusing one would let the previous answer end the wait at once.
        page("{\"functionName\":\"selectLine\",\"success\":\"" + cb + "\"}");
        AppHarness.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:" + cb));
    }

    /** The page reports the game's outcome; returns once the result dialog is up. */
    private void submit(String outcome) {
        page("{\"functionName\":\"" + outcome + "\"}");
        // The result message view appearing marks the end of the submit round trip.
        AppHarness.waitFor(() -> dialogView(R.id.gameResultMessage) != null);
    }

    private void shareFromHeader() {
        ((ViewGroup) game.findViewById(R.id.layout_header_right_frame)).getChildAt(0).performClick();
        AppHarness.idle(1000);
    }

    private String message() {
        // Fails if the result dialog is not up, because dialogView then returns null.
        return ((TextView) dialogView(R.id.gameResultMessage)).getText().toString();
    }

    @Test
    public void shopBannerOpensTheProductsGamePage() {
        openGame();
        // The only check is that the WebView's load reaches exactly gameUrl().
        AppHarness.waitFor(() -> gameUrl().equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void drawAnswersThePageCallback() {
        openGame();
        draw("onDraw");
        // The whole callback URL is compared: ret false with point 5, the same 5 points that the
        // next test expects to be credited.
        assertEquals("javascript:onDraw({\"result\":{\"ret\":\"false\",\"point\":5}})", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void submittedLossShowsThePointsEarned() {
        openGame();
        // Read before the draw so that the check below measures the change rather than a total.
        int before = AppHarness.server.store().points("13800000001");
        draw("onDraw");
        submit("failureLottery");
        // The message is the string resource with the number appended directly, for example the
        // resource text followed by 5.
        assertEquals(game.getString(R.string.gameResultMsgAddPoint) + 5, message());
        assertEquals(before + 5, AppHarness.server.store().points("13800000001"));
    }

    @Test
    public void headerShareEarnsAChanceThatTheCheckStarts() {
        openGame();
        // Sharing gives an extra chance. Because draw left a javascript: URL as the last load, the
        // wait below passes only if checkUserQC loads the game page again.
        shareFromHeader();
        draw("onDraw");
        page("{\"functionName\":\"checkUserQC\"}");
        AppHarness.waitFor(() -> gameUrl().equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void taobaoButtonOpensTheProductInTheShop() {
        openGame();
        AppHarness.waitFor(() -> gameUrl().equals(shadowOf(web).getLastLoadedUrl()));
        page("{\"functionName\":\"toTaobaoShop\"}");
        // The shop button must leave the app through an ACTION_VIEW intent, started from the game
        // activity, that carries the item URL.
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://item.taobao.com/item.htm?id=1005", open.getDataString());
    }

    @Test
    public void usedChanceOffersTheShareWhichGivesAnother() {
        openGame();
        draw("onDraw");
        page("{\"functionName\":\"checkUserQC\"}");
        // The single chance has been used and nothing has been shared yet, so the check shows a
        // share offer. Confirming it must allow a second draw, answered on a new callback name.
        AppHarness.waitFor(() -> shown().contains("分享朋友圈再获得一次机会"));
        dialogView(R.id.confirm).performClick();
        AppHarness.idle(1000);
        draw("onDraw2");
    }

    @Test
    public void noChanceLeftSaysSoAndTheServerRefusesADraw() {
        openGame();
        // The share gives two draws, and both are used before the check, so it reports that none
        // are left.
        shareFromHeader();
        draw("onDraw");
        draw("onDraw2");
        page("{\"functionName\":\"checkUserQC\"}");
        AppHarness.waitFor(() -> shown().contains("没有机会了"));
        // A third draw is refused with a toast. The last load still starts with
        // javascript:onDraw2, which is 11 + 7 = 18 characters, so no new callback was made.
        page("{\"functionName\":\"selectLine\",\"success\":\"onDraw3\"}");
        AppHarness.waitFor(() -> "没有机会了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:onDraw2", shadowOf(web).getLastLoadedUrl().substring(0, 18));
    }

    @Test
    public void wonGameMakesAPrizeAndOpensMyPrizes() {
        // Counted before any step so that exactly one new prize row can be asserted.
        int prizes = AppHarness.server.store().table("prizes").size();
        openGame();
        shareFromHeader();
        draw("onDraw");
        draw("onWin");
        // The second draw after a share answers ret true, and only then is the win submitted.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"ret\":\"true\""));
        submit("winLottery");
        assertEquals(game.getString(R.string.gameResultMsgSuccess), message());
        assertEquals(prizes + 1, AppHarness.server.store().table("prizes").size());
        dialogView(R.id.gameResultMyBtn).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        // The prize page is identified by the page value under BUNDLE_KEY_PAGE; 0 is the default
        // if that extra is missing.
        assertEquals(SimpleBackPage.MY_REWARD.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
    }
}
