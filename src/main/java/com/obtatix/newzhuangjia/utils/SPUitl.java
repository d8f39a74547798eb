/*
 * Wraps one private preferences file shared by the login state, the role and generic typed values.
 * saveLocalUser and removeLocalUser also set App.userCode, so the in-memory code stays in step
 * with what is stored. The user is stored as Gson JSON and rebuilt on each read, so every
 * getLocalUser call returns a new object. Every write uses commit, which writes synchronously
 * before returning.
 */
package com.obtatix.newzhuangjia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.javabean.UserEntity;

/**
 * The app's saved settings: the logged-in user (as JSON), the role and small values by key.
 */
public class SPUitl {
    private static final String FILE = "zhuangjia";
    private static final String KEY_USER = "localUser";
    private static final String KEY_ROLE = "roleId";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static UserEntity getLocalUser() {
        String json = sp(App.getContext()).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserEntity.class);
    }

    /** Saves the user and makes its code the one every request sends. */
    public static void saveLocalUser(UserEntity user) {
        // commit blocks until the file is written, so the user is stored before App.userCode
        // changes.
        sp(App.getContext()).edit().putString(KEY_USER, new Gson().toJson(user)).commit();
        // A user without a nested user object leaves the code empty, as after logout.
        App.userCode = user.getUser() == null ? "" : user.getUser().getUserCode();
    }

    public static void removeLocalUser() {
        sp(App.getContext()).edit().remove(KEY_USER).commit();
        App.userCode = "";
    }

    /** "1" landlord, "2" tenant (the default). */
    public static String getRoleId() {
        return sp(App.getContext()).getString(KEY_ROLE, "2");
    }

    public static void saveRoleId(String roleId) {
        sp(App.getContext()).edit().putString(KEY_ROLE, roleId).commit();
    }

    /**
     * The generic keys share the file with localUser and roleId, so a caller must not reuse those
     * two names.
     */
    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }
}
