/*
 * The helpers are independent of each other.
 */
package net.bravevel.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Reads the stream to its end, decodes the bytes as UTF-8, and closes the stream in every
     * case. Returns null if reading fails.
     */
    public static String toConvertString(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            TLog.error(e.getMessage(), e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                TLog.error(e.getMessage(), e);
            }
        }
    }

    public static String getSubString(int start, int end, String str) {
        // end is capped at the length, so start 2 and end 10 on "abcdef" give "cdef".
        return str.substring(start, Math.min(end, str.length()));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as "just now", "5 minutes ago", "3 hours ago", "yesterday",
     * "4 days ago", or the date for older times.
     */
    public static String friendlyTime(String sdate) {
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdate);
        } catch (ParseException | NullPointerException e) {
            // Text that cannot be parsed, or null, is returned as it was given.
            return sdate;
        }
        // Minutes are truncated, so 119 seconds counts as 1 minute. A time in the future gives a
        // negative count and therefore "just now".
        long minutes = (System.currentTimeMillis() - time.getTime()) / 60000;
        if (minutes < 1) {
            return "just now";
        } else if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        } else if (minutes < 24 * 60) {
            long hours = minutes / 60;
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        }
        // 1800 minutes gives 1 day, which is "yesterday". 5000 minutes gives 3 days. 10 days or
        // more shows the date.
        long days = minutes / (24 * 60);
        if (days == 1) {
            return "yesterday";
        } else if (days < 10) {
            return days + " days ago";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }
}
