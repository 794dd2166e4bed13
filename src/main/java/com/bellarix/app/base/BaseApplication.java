/*
 * Application base that records the application context on creation and offers a private
 * SharedPreferences file plus a connectivity check. Every static helper depends on onCreate having
 * run first.
 */
package com.bellarix.app.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Application base: the app context, its shared preferences and the network state.
 */
public class BaseApplication extends Application {

    private static final String PREF_NAME = "app.pref";
    private static Context _context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, context() returns null and the preferences helpers fail.
        _context = getApplicationContext();
    }

    public static Context context() {
        return _context;
    }

    public static SharedPreferences getPreferences() {
        return context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        // apply writes to disk in the background, while the new value can be read back right away.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives false, and a network that is still connecting counts as
        // connected.
        return info != null && info.isConnectedOrConnecting();
    }
}
