/*
 * Each request that reaches the system gets its own code from a static counter and is parked in a
 * static map with its activity, listener and tip. The result handler removes the entry before
 * calling back, so each parked request reports once. The listener is called synchronously when the
 * permissions are already held or the context is not an activity. Otherwise it is called only
 * after the Activity forwards the system result.
 */
package com.obtatix.newzhuangjia.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permissions. Granted ones are reported at once; otherwise the system is asked from the
 * Activity, whose onRequestPermissionsResult hands the answer to onRequestPermissionsResult here
 * (SwipeRefreshBaseActivity does). With showTip, a refusal first shows the tip, whose ensure
 * button opens the app's settings.
 */
public class PermissionsUtil {

    /**
     * Starting value of the request-code counter; each system request takes the next value.
     */
    private static final int BASE_CODE = 0x5100;
    /**
     * Keyed by request code. Because it is static, it keeps activity references until the matching
     * result arrives.
     */
    private static final SparseArray<Pending> pending = new SparseArray<>();
    /**
     * Incremented without locking, so requests must come from a single thread, such as the main
     * thread.
     */
    private static int nextCode = BASE_CODE;

    /**
     * Texts for the refusal dialog: the title, the message, the label of the button that reports
     * denial and the label of the button that opens settings.
     */
    public static class TipInfo {
        String title;
        String content;
        String cancel;
        String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    private static class Pending {
        final Activity activity;
        final PermissionListener listener;
        final boolean showTip;
        final TipInfo tip;

        Pending(Activity activity, PermissionListener listener, boolean showTip, TipInfo tip) {
            this.activity = activity;
            this.listener = listener;
            this.showTip = showTip;
            this.tip = tip;
        }
    }

    public static void requestPermission(Context context, PermissionListener listener, String[] permissions,
                                         boolean showTip, TipInfo tip) {
        // When every permission is already held, the system request and the tip are both skipped.
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        // Without an activity the system cannot be asked, so the request is reported as denied at
        // once.
        if (!(context instanceof Activity)) {
            listener.permissionDenied(permissions);
            return;
        }
        // Example: the first request gets 0x5100 and the next gets 0x5101.
        int code = nextCode++;
        pending.put(code, new Pending((Activity) context, listener, showTip, tip));
        ActivityCompat.requestPermissions((Activity) context, permissions, code);
    }

    /**
     * True only if every permission is granted; an empty list gives true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The system's answer to a request made here; other request codes are ignored. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        final Pending p = pending.get(requestCode);
        if (p == null) {
            return;
        }
        // Removed before any callback, so a repeated delivery of the same code is ignored.
        pending.remove(requestCode);
        // An empty result array counts as refused; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            p.listener.permissionGranted(permissions);
        } else if (p.showTip && p.tip != null) {
            showTip(p, permissions);
        } else {
            p.listener.permissionDenied(permissions);
        }
    }

    private static void showTip(final Pending p, final String[] permissions) {
        new AlertDialog.Builder(p.activity)
                .setTitle(p.tip.title)
                .setMessage(p.tip.content)
                .setCancelable(false)
                .setNegativeButton(p.tip.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        p.listener.permissionDenied(permissions);
                    }
                })
                .setPositiveButton(p.tip.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permission.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + p.activity.getPackageName()));
                        p.activity.startActivity(intent);
                        // Denial is reported right away, since returning from settings does not
                        // come back through this request.
                        p.listener.permissionDenied(permissions);
                    }
                })
                .show();
    }
}
