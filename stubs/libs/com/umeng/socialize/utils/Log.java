// Stand-in for Umeng social share (com.umeng.socialize), which no registry serves: own code, only
// the members this app calls. Debug log under the tag "umengsocial".
package com.umeng.socialize.utils;

public class Log {

    private static final String TAG = "umengsocial";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
