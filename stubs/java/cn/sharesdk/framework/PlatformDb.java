// Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform, kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PlatformDb {
    static final String USER_ID = "userID";
    static final String USER_NAME = "nickname";
    static final String USER_ICON = "icon";
    static final String USER_GENDER = "gender";

    final transient SharedPreferences prefs;
    private final String platformNname;

    PlatformDb(Context context, String platformName) {
        this.prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
        this.platformNname = platformName;
    }

    public String getPlatformNname() {
        return platformNname;
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public String getUserIcon() {
        return get(USER_ICON);
    }

    public String getUserGender() {
        return get(USER_GENDER);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(prefs.getAll());
    }
}
