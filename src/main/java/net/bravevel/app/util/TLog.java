package net.bravevel.app.util;

import android.util.Log;

/**
 * Log helper: log() only when DEBUG, error() always.
 */
public class TLog {

    public static final String LOG_TAG = "App";
    public static boolean DEBUG = false;

    public static void log(String log) {
        if (DEBUG) {
            Log.i(LOG_TAG, "" + log);
        }
    }

    public static void log(String tag, String log) {
        if (DEBUG) {
            Log.i(tag, "" + log);
        }
    }

    public static void error(String log) {
        Log.e(LOG_TAG, "" + log);
    }

    public static void error(String log, Throwable tr) {
        Log.e(LOG_TAG, "" + log, tr);
    }
}
