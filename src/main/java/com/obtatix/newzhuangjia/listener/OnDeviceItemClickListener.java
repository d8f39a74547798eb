package com.obtatix.newzhuangjia.listener;

import android.view.View;

/**
 * Click on an item of a code list: the view, its position and the picked value (a code or a
 * comma-joined list of codes).
 */
public interface OnDeviceItemClickListener {

    void onClickItem(View v, int position, String result);

}
