/*
 * Shows short toasts; the one-argument form uses the application context, so no activity is
 * needed.
 */
package com.obtatix.newzhuangjia.utils;

import android.content.Context;
import android.widget.Toast;

import com.obtatix.newzhuangjia.App;

public class ToastUtil {

    public static void show(String msg) {
        show(App.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
