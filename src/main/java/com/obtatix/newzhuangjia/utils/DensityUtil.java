/*
 * Converts integer sizes to pixels using the display metrics from App.getContext(), and reports
 * the screen width in pixels.
 */
package com.obtatix.newzhuangjia.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.obtatix.newzhuangjia.App;

public class DensityUtil {
    public static float dp(int dpValue) {
        // Multiplies by the display density: dp(16) at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getContext().getResources().getDisplayMetrics());
    }

    public static float px(int pxValue) {
        // Pixel units pass through unchanged, so px(10) returns 10.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pxValue, App.getContext().getResources().getDisplayMetrics());
    }

    public static float sp(int spValue) {
        // Uses the scaled density, which also follows the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, App.getContext().getResources().getDisplayMetrics());
    }

    public static float getWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
