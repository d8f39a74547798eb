/*
 * Logcat helpers under one tag; String.valueOf turns a null message into "null" instead of
 * throwing.
 */
package com.obtatix.newzhuangjia.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "zhuangjia";
    /** Logcat cuts longer lines, so iFull splits at this length. */
    private static final int MAX = 3000;

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void iFull(String msg) {
        String s = String.valueOf(msg);
        // A 7000-character message logs as chunks of 3000, 3000 and 1000; an empty one logs
        // nothing.
        for (int i = 0; i < s.length(); i += MAX) {
            Log.i(TAG, s.substring(i, Math.min(s.length(), i + MAX)));
        }
    }
}
