/*
 * Reads theme attribute values in one batch, returning an array in the same order as the attribute
 * ids passed in: colors from one method, pixel sizes from the other.
 */
package com.bellarix.app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;

public class ThemeUtil {

    public static int[] getValueOfColorAttr(Context context, @ColorInt int defaultValue, int ... attributeIds) {
        TypedArray array        = context.getTheme().obtainStyledAttributes(attributeIds);
        int[]      colorOfColor = new int[attributeIds.length];
        for (int i = 0; i < attributeIds.length; i++) {
            // Index i of the TypedArray matches attributeIds[i]; an attribute the theme does not
            // define yields defaultValue.
            colorOfColor[i] = array.getColor(i, defaultValue);
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line; values are copied out first.
        array.recycle();
        return colorOfColor;
    }
    public static int[] getValueOfTextSizeAttr(Context context, int defaultValue, int ... attributeIds) {
        TypedArray array        = context.getTheme().obtainStyledAttributes(attributeIds);
        int[]      sizeOfSize = new int[attributeIds.length];
        for (int i = 0; i < attributeIds.length; i++) {
            // getDimensionPixelSize converts the dimension to whole pixels; defaultValue is
            // returned unchanged, so it must already be in pixels.
            sizeOfSize[i] = array.getDimensionPixelSize(i, defaultValue);
        }
        array.recycle();
        return sizeOfSize;
    }

}
