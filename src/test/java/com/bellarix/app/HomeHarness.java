package com.bellarix.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bellarix.app.bean.MainResultItem;
import com.bellarix.app.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the home tab and product detail jobs: the home list as the app shows it. */
public final class HomeHarness {

    private HomeHarness() {
    }

    /**
     * A user's tap: the click, then the frames after it. (ButterKnife's click listeners ignore every
     * click until a runnable the first one posts has run; the flag is static, so a click left
     * without idling would swallow the clicks of later tests.)
     */
    public static void tap(View view) {
        view.performClick();
        frames();
    }

    /** Runs a few frames (layout, window attach), then what they posted. */
    public static void frames() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** AppHarness.follow, then a few frames so the new screen is laid out and attached. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        T activity = AppHarness.follow(from, next);
        frames();
        return activity;
    }

    /** Starts the app and waits until the home tab shows its first page. */
    public static MainActivity openHome() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        frames();
        final ListView list = list(main);
        AppHarness.waitFor(() -> rows(list) > 0);
        return main;
    }

    public static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    /** Product rows shown, without the footer. */
    public static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a == null ? 0 : a.getCount() - list.getFooterViewsCount();
    }

    public static MainResultItem item(ListView list, int pos) {
        return (MainResultItem) list.getAdapter().getItem(pos);
    }

    /** The position of the row of {@code productId}. */
    public static int position(ListView list, int productId) {
        for (int i = 0; i < rows(list); i++) {
            if (item(list, i).getProductId() == productId) {
                return i;
            }
        }
        throw new AssertionError("no row for product " + productId);
    }

    /** The row at {@code pos} as the list's adapter builds it. */
    public static View row(ListView list, int pos) {
        return list.getAdapter().getView(pos, null, list);
    }

    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Taps the row of {@code productId} and returns the intent that tap started. */
    public static Intent tapRow(Activity main, int productId) {
        ListView list = list(main);
        int pos = position(list, productId);
        list.performItemClick(row(list, pos), pos, pos);
        return shadowOf(main).peekNextStartedActivity();
    }

    /** Forgets the screens started so far (the login screen MainActivity opens once when logged out). */
    public static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    public static void waitForToast(final String text) {
        AppHarness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static boolean favourite(int uid, int productId) {
        for (JsonElement e : AppHarness.server.store().table("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsInt() == uid && f.has("productId") && f.get("productId").getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }

    public static int uid(String mobile) {
        for (JsonElement e : AppHarness.server.store().table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) {
                return u.get("uid").getAsInt();
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    /** Another client's request to the server (form fields as name, value pairs); returns the reply body. */
    public static String post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server.apiUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Makes every later request of the app fail: its API base then names no path of the server. */
    public static void breakApi() {
        System.setProperty("api.base", AppHarness.server.baseUrl() + "/gone");
    }

    /** Breaks the API and pulls {@code list} to refresh; returns its pull-to-refresh once the network message shows. */
    public static SwipeRefreshLayout failedRefresh(ListView list) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        breakApi();
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitForToast(list.getContext().getString(R.string.networkingError));
        return swipe;
    }
}
