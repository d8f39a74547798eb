/*
 * Starts the login screen from the given activity with a plain explicit intent that carries no
 * extras.
 */
package com.obtatix.newzhuangjia.utils;

import android.app.Activity;
import android.content.Intent;

import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;

public class IntentHelper {

    public static void gotoLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
