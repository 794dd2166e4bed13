/*
 * Tests the login screen as the main screen opens it on a logged-out start. setUp starts a fresh
 * test server, starts the main screen and keeps the login activity it opened, and each test drives
 * that activity through the layout's fields and buttons. Outcomes are checked in toasts, in the
 * shared login context, in the activity result and in the server's store of SMS codes and users.
 * The countdown test advances the main looper's clock directly to step the resend timer.
 */
package com.bellarix.app.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Replaced inside a test when the app is restarted.
     */
    private ActivityController<MainActivity> main;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        main = AccountHarness.start();
        login = AppHarness.follow(main.get(), LoginActivity.class);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendCodeGetsAnSmsAndStartsTheCountdown() {
        type(R.id.loginMobileInput, "13900000009");
        AccountHarness.click(login.findViewById(R.id.loginSendSmsBtn));
        AppHarness.waitFor(() -> login.getString(R.string.loginTokenSent).equals(toast()));
        // The code the server stored for that number is six characters long.
        assertEquals(6, AppHarness.server.store().lastSmsCode("13900000009").length());
        Button send = (Button) login.findViewById(R.id.loginSendSmsBtn);
        // Two simulated seconds in, the label must match a count between 50 and 59 and the button
        // must not be clickable; sixty seconds later it reads Resend and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(send.getText().toString().matches("Resend in 5\\ds"));
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Resend", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void emptyFieldsShowTheirMessages() {
        // With no number entered, the empty-mobile message is shown in a dialog, which is
        // dismissed by its confirm button before the next step.
        AccountHarness.click(login.findViewById(R.id.loginSendSmsBtn));
        assertTrue(AccountHarness.shown(login).contains(login.getString(R.string.loginErrorEmptyMobile)));
        AccountHarness.tap(login, R.id.confirm);
        AppHarness.idle(500);
        type(R.id.loginMobileInput, "13900000009");
        AccountHarness.click(login.findViewById(R.id.loginConfirmBtn));
        assertTrue(AccountHarness.shown(login).contains(login.getString(R.string.loginErrorEmptyToken)));
        // No code may have been sent, since the send button was only pressed while the number was
        // empty.
        assertNull(AppHarness.server.store().lastSmsCode("13900000009"));
    }

    @Test
    public void loginWithTheSmsCodeStoresTheUser() {
        type(R.id.loginMobileInput, "13800000002");
        AccountHarness.click(login.findViewById(R.id.loginSendSmsBtn));
        AppHarness.waitFor(() -> AppHarness.server.store().lastSmsCode("13800000002") != null);
        // The code is taken from the server's store, standing in for reading the SMS.
        type(R.id.loginTokenInput, AppHarness.server.store().lastSmsCode("13800000002"));
        AccountHarness.click(login.findViewById(R.id.loginConfirmBtn));
        AppHarness.waitFor(() -> login.isFinishing());
        assertEquals(login.getString(R.string.loginSuccess), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(CommAppContext.getInstance().isLogin());
        assertEquals("阿杰", CommAppContext.getInstance().getLoginUser().getNickName());
        // The token held in memory must equal the one saved under the key token, so a restart can
        // restore the user.
        assertEquals(CommAppContext.get("token", ""), CommAppContext.getInstance().getLoginUser().getToken());
        // After the restart the main screen opens no login and the launch points reach 50, which
        // shows the stored user survived.
        AccountHarness.restart();
        main = AccountHarness.start();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        AppHarness.waitFor(() -> AppHarness.server.store().points("13800000002") == 50);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        type(R.id.loginMobileInput, "13800000002");
        AccountHarness.click(login.findViewById(R.id.loginSendSmsBtn));
        AppHarness.waitFor(() -> AppHarness.server.store().lastSmsCode("13800000002") != null);
        // Chooses a code that surely differs from the one sent: 000000, unless that was the code
        // sent, in which case 111111.
        type(R.id.loginTokenInput, "000000".equals(AppHarness.server.store().lastSmsCode("13800000002")) ? "111111" : "000000");
        AccountHarness.click(login.findViewById(R.id.loginConfirmBtn));
        AppHarness.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(CommAppContext.getInstance().isLogin());
    }

    @Test
    public void weChatLoginCreatesTheUserOnTheServer() {
        AccountHarness.click(login.findViewById(R.id.loginWeChatLayout));
        AppHarness.waitFor(() -> login.isFinishing());
        JsonObject user = lastUser();
        // The login type is 2 as an int on the server and "2" as a string in the local user.
        assertEquals(2, user.get("loginType").getAsInt());
        // The server user's thirdUid must equal the unionid kept in the sharesdk_Wechat
        // preferences.
        assertEquals(login.getSharedPreferences("sharesdk_Wechat", 0).getString("unionid", null), user.get("thirdUid").getAsString());
        assertEquals("2", CommAppContext.getInstance().getLoginUser().getLoginType());
        assertEquals(user.get("nickName").getAsString(), CommAppContext.getInstance().getLoginUser().getNickName());
    }

    @Test
    public void anAuthorisedQqAccountLogsInAtOnce() {
        // The preferences are filled in beforehand so the account looks authorised and one click
        // logs in. The two icons differ so that the test can show the iconQzone value is the one
        // sent as the avatar.
        login.getSharedPreferences("sharesdk_QQ", 0).edit().putString("userID", "qq-77").putString("nickname", "qqer")
                .putString("icon", "http://127.0.0.1/q.png").putString("iconQzone", "http://127.0.0.1/qz.png").apply();
        AccountHarness.click(login.findViewById(R.id.loginQQLayout));
        AppHarness.waitFor(() -> login.isFinishing());
        assertTrue(ShadowToast.showedToast("Logging in as qqer"));
        JsonObject user = lastUser();
        assertEquals("qq-77", user.get("thirdUid").getAsString());
        assertEquals(3, user.get("loginType").getAsInt());
        assertEquals("http://127.0.0.1/qz.png", user.get("avatarUrl").getAsString());
    }

    @Test
    public void closingTheLoginScreenKeepsTheUserLoggedOut() {
        // The header's back button closes the screen without logging anyone in.
        AccountHarness.click(login.findViewById(R.id.layout_header_back_btn));
        assertTrue(login.isFinishing());
        assertFalse(CommAppContext.getInstance().isLogin());
    }

    /**
     * Returns the last row of the users table in iteration order, or null when the table is empty.
     */
    private JsonObject lastUser() {
        JsonObject last = null;
        for (JsonElement e : AppHarness.server.store().table("users")) {
            last = e.getAsJsonObject();
        }
        return last;
    }
}
