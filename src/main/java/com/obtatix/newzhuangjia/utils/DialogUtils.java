package com.obtatix.newzhuangjia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Small confirm dialogs; the listener gets the button that was pressed.
 */
public class DialogUtils {

    public interface OnDialogListener {
        void onListener(View v);
    }

    /** Shows the number with 取消 / 呼叫; 呼叫 runs the listener. */
    public static void showCallDialogView(Activity activity, String phone, final OnDialogListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", null)
                .create();
        show(dialog, listener);
    }

    /** Shows the title and message with 确定, which runs the listener. */
    public static void showConsentDialogView(Activity activity, String title, String msg, final OnDialogListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .create();
        show(dialog, listener);
    }

    private static void show(final AlertDialog dialog, final OnDialogListener listener) {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onListener(v);
            }
        });
    }
}
