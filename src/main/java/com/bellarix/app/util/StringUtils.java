/*
 * Null-tolerant string checks, where null counts as empty, blank and length 0, plus a splitter
 * that turns a url's query string into a key-value map.
 */
package com.bellarix.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        // Blank also covers whitespace-only text, so "  " is blank but not empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static int length(String str) {
        return str == null ? 0 : str.length();
    }

    /**
     * The query parameters of a url, e.g. "http://a/b?id=1&x=2" gives {id=1, x=2}.
     */
    public static Map<String, Object> parseUrlParams(String url) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A url with no '?' gives an empty map, not null.
        if (url == null || url.indexOf('?') < 0) {
            return params;
        }
        // Takes everything after the first '?', so a later '?' stays inside a value.
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        // Values are kept as written, not percent-decoded, and a repeated key keeps its last value
        // because put overwrites.
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            // i > 0 skips pairs that start with '=', such as "=5"; a pair with no '=', such as
            // "flag", is stored with an empty value.
            if (i > 0) {
                params.put(pair.substring(0, i), pair.substring(i + 1));
            } else if (pair.length() > 0) {
                params.put(pair, "");
            }
        }
        return params;
    }
}
