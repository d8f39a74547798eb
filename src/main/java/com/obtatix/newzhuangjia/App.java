package com.obtatix.newzhuangjia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.utils.SPUitl;

import java.util.UUID;

/**
 * Holds what every request sends about the device and the user (deviceId, phoneType,
 * requestType, userCode) and the current city.
 */
public class App extends Application {

    public static String deviceId = "";
    public static String phoneType = Build.MODEL;
    public static String requestType = "android";
    public static String userCode = "";
    public static String city = "成都市";
    public static String province = "";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        deviceId = readDeviceId();
        phoneType = Build.MODEL;
        requestType = "android";
        UserEntity user = SPUitl.getLocalUser();
        userCode = user == null || user.getUser() == null ? "" : user.getUser().getUserCode();
        // AMap's location and search refuse to start until the app says its privacy terms were shown and agreed to
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
    }

    /**
     * ANDROID_ID, or a random id saved on first start when the system gives none.
     */
    private String readDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = getSharedPreferences("app_device", MODE_PRIVATE);
        id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
