/*
 * Callbacks for a tab being selected, or selected again, by position.
 */
package com.obtatix.newzhuangjia.ui.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
