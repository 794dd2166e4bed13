/*
 * Checks MainActivity's Me tab both logged in and logged out: the profile it fetches, its two
 * badges, and where each of its six rows leads. Logged-in tests log in through the harness with a
 * seeded phone number and set the reward flag on the temporary login item before starting the
 * activity. Logged-out tests first finish the LoginActivity that starting MainActivity opens. ROWS
 * and PAGES are parallel arrays: clicking ROWS[i] must open a page of class PAGES[i].
 */
package com.bellarix.app.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * Must stay aligned with PAGES index by index; a new row needs its page at the same index.
     */
    private static final int[] ROWS = {R.id.userCenterItemReward, R.id.userCenterItemIntegral, R.id.userCenterItemFavorite,
            R.id.userCenterItemMessage, R.id.userCenterItemScroShop, R.id.userCenterItemSetting};
    private static final Class<?>[] PAGES = {MyRewardFragment.class, MyIntegralFragment.class, MyFavoriteFragment.class,
            MyMessageFragment.class, IntegralShopFragment.class, SettingFragment.class};

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Returns child 1 of the given view's parent, which these tests treat as the badge.
     */
    private static View badge(View me, int target) {
        return ((ViewGroup) me.findViewById(target).getParent()).getChildAt(1);
    }

    @Test
    public void meTabShowsTheServersProfileAndBadges() {
        AppHarness.login("13800000001");
        // Set on the temporary login item before start, so the reward badge has a flag to show.
        CommAppContext.getLoginItemTemp().setHasRewardFlg(true);
        View me = AccountHarness.meTab(AccountHarness.start().get()).getView();
        TextView name = (TextView) me.findViewById(R.id.userCenterProfileUsername);
        // The nickname comes from the server's profile, so the test waits for it, then checks that
        // the stored login user was updated as well.
        AppHarness.waitFor(() -> "小雅".equals(name.getText().toString()));
        assertEquals("小雅", CommAppContext.getInstance().getLoginUser().getNickName());
        assertEquals(View.VISIBLE, badge(me, R.id.userCenterItemRewardBadge).getVisibility());
        assertEquals(View.VISIBLE, badge(me, R.id.userCenterItemMessageBadge).getVisibility());
        ImageView bg = (ImageView) me.findViewById(R.id.userCenterProfileBg);
        // The background bitmap arrives later than the text, so it has its own wait.
        AppHarness.waitFor(() -> ((BitmapDrawable) bg.getDrawable()).getBitmap() != null);
    }

    @Test
    public void loggedOutTheMeTabShowsThePlaceholderAndTheAvatarOpensLogin() {
        MainActivity main = AccountHarness.start().get();
        // Starting while logged out opens LoginActivity; finishing it returns to the Me tab.
        AppHarness.follow(main, LoginActivity.class).finish();
        View me = AccountHarness.meTab(main).getView();
        assertEquals(main.getString(R.string.profile_username), ((TextView) me.findViewById(R.id.userCenterProfileUsername)).getText().toString());
        // Logged out, the background drawable holds no bitmap.
        assertNull(((BitmapDrawable) ((ImageView) me.findViewById(R.id.userCenterProfileBg)).getDrawable()).getBitmap());
        assertEquals(View.GONE, badge(me, R.id.userCenterItemRewardBadge).getVisibility());
        assertEquals(View.GONE, badge(me, R.id.userCenterItemMessageBadge).getVisibility());
        AccountHarness.click(me.findViewById(R.id.userCenterProfileImage));
        AppHarness.follow(main, LoginActivity.class);
    }

    @Test
    public void theRowsOpenTheirPages() {
        AppHarness.login("13800000001");
        CommAppContext.getLoginItemTemp().setHasRewardFlg(true);
        MainActivity main = AccountHarness.start().get();
        View me = AccountHarness.meTab(main).getView();
        // the list pages' footers spin an icon forever: frames only when the clock moves, or idling never ends
        for (int i = 0; i < ROWS.length; i++) {
            AccountHarness.click(me.findViewById(ROWS[i]));
            // Reads whichever page the click opened, so the order of ROWS is the order of the
            // pages checked.
            Fragment page = AccountHarness.page(main);
            assertEquals(PAGES[i], page.getClass());
        }
        // Visiting the reward page clears the user's reward flag and hides the badge, while the
        // message badge is not checked.
        assertFalse(CommAppContext.getInstance().getLoginUser().getHasRewardFlg());
        assertEquals(View.GONE, badge(me, R.id.userCenterItemRewardBadge).getVisibility());
    }

    @Test
    public void loggedOutEachRowOpensLogin() {
        MainActivity main = AccountHarness.start().get();
        AppHarness.follow(main, LoginActivity.class).finish();
        View me = AccountHarness.meTab(main).getView();
        // Each row, without exception, must send a logged-out user to LoginActivity.
        for (int row : ROWS) {
            AccountHarness.click(me.findViewById(row));
            AppHarness.follow(main, LoginActivity.class);
        }
        // Following the login screens does not log anyone in.
        assertFalse(CommAppContext.getInstance().isLogin());
    }
}
