// Stand-in for TalkingData's TCAgent (analytics): keeps events and page starts/ends in memory and
// logs them; sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";
    private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context) {
        record("init " + context.getPackageName());
    }

    public static void setReportUncaughtExceptions(boolean report) {
        record("reportUncaughtExceptions " + report);
    }

    public static void onPageStart(Context context, String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        record("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> data) {
        record("event " + eventId + " " + label + " " + data);
    }

    private static void record(String line) {
        synchronized (records) {
            // Only the newest 1000 records are kept: at the limit the oldest is dropped before the
            // new one is added.
            if (records.size() >= 1000) {
                records.remove(0);
            }
            records.add(line);
        }
        Log.i(TAG, line);
    }
}
