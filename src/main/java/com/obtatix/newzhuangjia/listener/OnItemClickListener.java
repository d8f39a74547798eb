package com.obtatix.newzhuangjia.listener;

import android.view.View;

/**
 * Click on a list item: the view and its position.
 */
public interface OnItemClickListener {

    void onClickItem(View v, int position);

}
