/*
 * Keeps at most one horizontal ProgressDialog in a static field. show replaces any open dialog,
 * setProgress updates it, and cancel dismisses and forgets it. Calls made while no dialog is open
 * do nothing.
 */
package com.obtatix.newzhuangjia.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog (0..100) at a time, for the APK download.
 */
public class HProgressDialogUtils {

    /**
     * Set by show and cleared only by cancel, which is also how the dialog closes, since it
     * ignores the back key and outside taps.
     */
    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
    }

    /**
     * @param isShowSize whether the "n/100" count is shown beside the percentage
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        // Closing the previous dialog first keeps two dialogs from stacking.
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setMessage(msg);
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            // A null format removes the count text and leaves only the percentage.
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
