package com.obtatix.newzhuangjia.listener;

import android.view.View;

import com.obtatix.newzhuangjia.widget.FlowTagLayout;

/**
 * Click on a tag of a FlowTagLayout: the layout, the tag's view and its adapter position.
 */
public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
