package com.bellarix.app;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.bellarix.app.base.BaseKeyBackActivity;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

import net.bravevel.app.AppContext;

/**
 * The app's Application: AppContext plus the app-wide flags, page transitions and the Back key of
 * the main screen.
 */
public class CommAppContext extends AppContext {

    // true while the app is in the foreground; the update check runs when it turns true
    public static boolean isActive;
    // the login screen opens by itself once, on the main screen, while logged out
    public static boolean showLogin = true;

    private static final long EXIT_INTERVAL = 2000;
    private static long lastBackTime;

    @Override
    public void onCreate() {
        Iconify.with(new FontAwesomeModule());
        super.onCreate();
    }

    public static CommAppContext getInstance() {
        return (CommAppContext) AppContext.getInstance();
    }

    public static LoginResultItem getLoginItemTemp() {
        return loginItemTemp;
    }

    public static void setLoginItemTemp(LoginResultItem item) {
        loginItemTemp = item;
    }

    public static void moveWithNoAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void moveToNextPage(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The first Back asks for a second one; a second Back within EXIT_INTERVAL closes the screen.
     */
    public static boolean onKeyBackMain(BaseKeyBackActivity activity, int keyCode, KeyEvent event) {
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime > 0 && now - lastBackTime < EXIT_INTERVAL) {
            lastBackTime = 0;
            activity.finish();
        } else {
            lastBackTime = now;
            AppUIHelper.ToastMessageMiddle(activity, activity.getString(R.string.exitAgain));
        }
        return true;
    }
}
