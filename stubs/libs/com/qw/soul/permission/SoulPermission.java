// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves: own code, only
// the members this app calls. Permissions already granted are answered at once; the others are
// asked through the activity on top, by a headless fragment that receives the user's answer.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a batch of permissions against the application and reports to a listener: if all are
 * granted it answers at once with every name. Otherwise it asks through the last created or
 * resumed activity, which the lifecycle callbacks track from the first getInstance. Before any
 * such event it looks for an unpaused activity through ActivityThread reflection. With none found,
 * or a finishing one, each missing permission is reported denied without rationale. Otherwise a
 * headless RequestFragment requests the missing ones on attach, removes itself when the result
 * comes with a listener set, and reports all names granted or only the refused ones with their
 * rationale flag.
 */
public class SoulPermission {

    private static SoulPermission instance;
    private final Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private SoulPermission(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { topActivity = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public static synchronized SoulPermission getInstance() {
        if (instance == null) {
            instance = new SoulPermission(currentApplication());
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (application.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(granted(names));
            return;
        }
        Activity activity = topActivity.get() != null ? topActivity.get() : resumedActivity();
        if (activity == null || activity.isFinishing()) {
            Permission[] refused = new Permission[missing.size()];
            for (int i = 0; i < refused.length; i++) {
                refused[i] = new Permission(missing.get(i), false, false);
            }
            listener.onPermissionDenied(refused);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = missing.toArray(new String[0]);
        fragment.all = names;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "soul_permission_request").commitAllowingStateLoss();
    }

    /**
     * The resumed activity of this process, for requests made before any activity event was seen.
     */
    private static Activity resumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((java.util.Map<?, ?>) activitiesField.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (Exception ignored) {
            // not found: the caller answers denied
        }
        return null;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void goPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", application.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    private static Permission[] granted(String[] names) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new Permission(names[i], true, false);
        }
        return result;
    }

    /**
     * Asks for the missing permissions once it is attached, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] names;
        String[] all;
        CheckRequestPermissionsListener listener;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (names != null) {
                requestPermissions(names, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (listener == null) {
                return;
            }
            List<Permission> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(new Permission(permissions[i], false, shouldShowRequestPermissionRationale(permissions[i])));
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (refused.isEmpty()) {
                listener.onAllPermissionOk(granted(all));
            } else {
                listener.onPermissionDenied(refused.toArray(new Permission[0]));
            }
        }
    }
}
