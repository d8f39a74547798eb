package com.obtatix.newzhuangjia.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    /**
     * An activity stays listed until the close method of its list finishes it.
     */
    public static List<Activity> modifyPwdlist = new ArrayList<>();
    public static List<Activity> begrentlist = new ArrayList<>();


    public static void addModifyPwdActivity(Activity activity) {
        modifyPwdlist.add(activity);
    }

    public static void addBegRentActivity(Activity activity) {
        begrentlist.add(activity);
    }


    /**
     * Calls finish on each listed activity in the order it was added, then empties the list.
     */
    public static void closeModifyPwdActivities() {

        if (modifyPwdlist.size() > 0) {
            for (int i = 0; i < modifyPwdlist.size(); i++) {

                modifyPwdlist.get(i).finish();
            }
        }
        modifyPwdlist.clear();
    }

    public static void closeBegRentActivities() {

        if (begrentlist.size() > 0) {
            for (int i = 0; i < begrentlist.size(); i++) {

                begrentlist.get(i).finish();
            }
        }
        begrentlist.clear();
    }

}
