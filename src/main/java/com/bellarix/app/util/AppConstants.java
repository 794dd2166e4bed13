/*
 * Holds app-wide constants: date and time patterns, page size, storage directory paths built onto
 * MAIN_PATH_DIR, on/off and install flags, request and result codes, broadcast action names,
 * preference keys and one shared AppVersion instance.
 */
package com.bellarix.app.util;

import com.bellarix.app.bean.AppVersion;

public class AppConstants {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final int PAGE_SIZE = 20;

    /**
     * The directory fields below are computed from this value once, when the class initializes, so
     * assigning MAIN_PATH_DIR later leaves them pointing at the old root.
     */
    public static String MAIN_PATH_DIR = "/xpyx";
    public static String WY_PORTRAIT_DIR = MAIN_PATH_DIR + "/PORTRAIT/";
    public static String WY_CACHE_DIR = MAIN_PATH_DIR + "/CACHE/";
    public static String WY_IMAGE_DIR = MAIN_PATH_DIR + "/IMAGE/";
    public static String WY_SHARE_ORDER_DIR = MAIN_PATH_DIR + "/SHARE_ORDER/";

    public static String WY_FILE_SHANPING = "shanping.png";
    /**
     * These paths end with a slash, so a file name such as WY_FILE_SHANPING can be appended
     * directly.
     */
    public static String WY_UPDATE_APK_PATH = MAIN_PATH_DIR + "/Update/";
    public static String WY_GRCODE_PATH = MAIN_PATH_DIR + "/GRCODE/";
    public static String WY_LOG_PATH = MAIN_PATH_DIR + "/Log/";

    /**
     * A single mutable AppVersion held in a static field, so every reader sees the same object for
     * the process lifetime.
     */
    public static AppVersion APPVERSION = new AppVersion();

    public static final String ON = "ON";
    public static final String OFF = "OFF";
    public static final String DEVICE_TYPE_ANDROID = "Adr";
    public static final String INSTALLED = "INSTALLED";
    public static String VOICE_SETTING = "APP_VOICE_SETTING";
    public static final String DOMAIN = "bellarix.com";

    /**
     * ZXING_RESULT and REQUEST_ZXING have distinct values (1 and 2), so they can be told apart
     * when compared.
     */
    public static final int ZXING_RESULT = 1;
    public static final int REQUEST_ZXING = 2;
    public static final int GET_ORDERLIST = 888;
    public static final int FAILED = 1002;

    public static final String ACTION_GET_CLIENT_ID = "ACTION_GET_CLIENT_ID";
    public static final String ACTION_RECEIVERED_MSG = "ACTION_RECEIVERED_MSG";
    public static final String ACTION_REFLUSH_MSGLIST = "ACTION_REFLUSH_MSGLIST";
    public static final String ACTION_SHOW_NEW_MSG = "ACTION_SHOW_NEW_MSG";

    public static final int SHARE_ORDER_MAX_NUM = 500;

    public static final String CLIENTID = "CLIENT_ID";

    public static final String VOICE_FILE_EXTENTION = ".amr";
}
