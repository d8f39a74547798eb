/*
 * Dialog that lays out widget_card_dialog across the full width at the bottom of the screen. Its
 * three rows go through one click handler, which maps the clicked view to a position and forwards
 * it.
 */
package com.obtatix.newzhuangjia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obtatix.newzhuangjia.R;

/**
 * Bottom dialog for picking a picture source. Rows report their position: 0 camera, 1 album,
 * 2 cancel. The listener decides when to dismiss.
 */
public class CardDialog extends Dialog implements View.OnClickListener {

    private OnBottomItemClickListener mListener;

    public CardDialog(Activity activity) {
        super(activity);
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_card_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width, with height fitting the rows. Without this the window keeps the theme's
        // narrower dialog width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.card_camera_tv).setOnClickListener(this);
        findViewById(R.id.card_album_tv).setOnClickListener(this);
        findViewById(R.id.card_cancel_tv).setOnClickListener(this);
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the camera and album rows, which here is the cancel row, gives 2.
        int position = v.getId() == R.id.card_camera_tv ? 0 : v.getId() == R.id.card_album_tv ? 1 : 2;
        if (mListener != null) {
            mListener.onBottomItemClick(v, position);
        }
    }

    public interface OnBottomItemClickListener {
        void onBottomItemClick(View view, int position);
    }
}
