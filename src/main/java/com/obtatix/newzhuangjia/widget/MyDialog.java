/*
 * Builds a title-less dialog around one layout, with a transparent window background, full width
 * and content height, placed at the given gravity. The cancelable flag governs both the back key
 * and taps outside.
 */
package com.obtatix.newzhuangjia.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing one layout, placed by gravity, without a title. Its views can be looked up right
 * after construction.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int layoutRes, int gravity, boolean cancelable) {
        super(context);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
