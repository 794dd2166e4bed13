// Stand-in for ShareSDK's Platform: a third-party account on this device. showUser signs in with a
// local account for the platform (kept by PlatformDb) and answers the listener; nothing is sent anywhere.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.db = new PlatformDb(this.context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(db.getUserId());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        // No platform client is installed here: sign-in is always the local one.
    }

    /** Signs in (once) with this device's local account for the platform and answers onComplete on the main thread. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isValid()) {
                    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    String id = UUID.nameUUIDFromBytes((device + "/" + name).getBytes()).toString().replace("-", "");
                    SharedPreferences.Editor editor = db.prefs.edit();
                    newAccount(editor, id);
                    editor.apply();
                }
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, db.toMap());
                }
            }
        });
    }

    protected void newAccount(SharedPreferences.Editor account, String id) {
        account.putString(PlatformDb.USER_ID, id)
                .putString(PlatformDb.USER_NAME, name + "_" + id.substring(0, 6))
                .putString(PlatformDb.USER_ICON, "")
                .putString(PlatformDb.USER_GENDER, "");
    }

    public void removeAccount(boolean removeCookie) {
        db.prefs.edit().clear().apply();
    }
}
