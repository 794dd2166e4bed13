/*
 * Builds the User-Agent string as a fixed prefix followed by slash-separated app version name and
 * code, platform, OS release, device model and app id; version 1.2 with code 12 on Android 9
 * starts appclient.example/1.2_12/Android/9/.
 */
package com.bellarix.app.api;

import android.os.Build;

import net.bravevel.app.AppContext;

public class ApiClientHelper {

    public static String getUserAgent(AppContext appContext) {
        StringBuilder ua = new StringBuilder("appclient.example");
        ua.append('/' + appContext.getPackageInfo().versionName + '_'
                + appContext.getPackageInfo().versionCode);// app版本信息
        ua.append("/Android");// 手机系统平台
        ua.append("/" + android.os.Build.VERSION.RELEASE);// 手机系统版本
        ua.append("/" + android.os.Build.MODEL); // 手机型号
        ua.append("/" + appContext.getAppId());// 客户端唯一标识
        return ua.toString();
    }

}
