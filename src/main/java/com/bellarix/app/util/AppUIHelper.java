/*
 * Shows short toasts either at the default place or centred on screen; the integral variant builds
 * its text from a string resource and the point count and shows it centred.
 */
package com.bellarix.app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bellarix.app.R;

/**
 * Toasts.
 */
public class AppUIHelper {

    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, int msgResId) {
        Toast.makeText(context, msgResId, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessageMiddle(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void ToastIntegralMessageMiddle(Context context, int point) {
        // Plain concatenation: for point 5 the text is the resource string followed directly by 5,
        // with no separator added.
        ToastMessageMiddle(context, context.getString(R.string.gameResultMsgAddPoint) + point);
    }
}
