package com.obtatix.newzhuangjia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;

import java.io.File;
import java.util.Map;

public class AppHelper {

    /** The request map as the "data" field: AES of its JSON. */
    public static String enCodeParamForRetrofit(Map<String, String> param) {
        return AESUtils.enAESCode(new Gson().toJson(param));
    }

    /** As enCodeParamForRetrofit, for maps whose values are lists or beans. */
    public static String enCodeParamForRetrofitObject(Map<String, Object> param) {
        return AESUtils.enAESCode(new Gson().toJson(param));
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        Context c = App.getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Opens the dialer with the service hotline. */
    public static void callPhone() {
        callPhone(App.getContext().getString(R.string.hotline));
    }

    /** Opens the dialer with the number. */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    /** Drops Glide's memory cache now and its disk cache in the background. */
    public static void clearGlideCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    /** Logs out locally: forgets the saved user; requests then send an empty userCode. */
    public static void clearLocalData() {
        SPUitl.removeLocalUser();
    }

    /** Tells open screens that the login state changed. */
    public static void sendBroadcastRefresh() {
        Context c = App.getContext();
        c.sendBroadcast(new Intent("obtatix.newzhuangjia.refresh").setPackage(c.getPackageName()));
    }

    /** 13800000001 -> 138****0001; other texts unchanged ("" for null). */
    public static String hidePhoneNum(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Hands the downloaded package to the system installer. */
    public static void installApp(Activity activity, File file) {
        // The file is handed over as a file:// Uri, which the default VM policy refuses.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void showLogin(Activity activity) {
        IntentHelper.gotoLoginActivity(activity);
    }

    /** A static map image (AMap web service) centred on the point, with a marker on it. */
    public static String getGaodeImgUrl(String lon, String lat) {
        String point = lon + "," + lat;
        return "https://restapi.amap.com/v3/staticmap?location=" + point
                + "&zoom=15&size=750*300&markers=mid,,A:" + point + "&key=" + amapKey();
    }

    /** The AMap key the manifest declares, "" when none. */
    private static String amapKey() {
        Context c = App.getContext();
        try {
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            return meta == null ? "" : meta.getString("com.amap.api.v2.apikey", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
