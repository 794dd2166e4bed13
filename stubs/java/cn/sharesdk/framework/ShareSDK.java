// Stand-in for ShareSDK's ShareSDK entry point: keeps the context platforms are looked up with.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        initSDK(context, true);
    }

    public static void initSDK(Context context, boolean statistics) {
        ShareSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void stopSDK() {
        context = null;
    }

    public static Platform getPlatform(String name) {
        return new Platform(context, name);
    }
}
