package com.obtatix.newzhuangjia.widget.picktime;

import java.util.Date;

/**
 * Called as the picked date changes in a DatePickDialog.
 */
public interface OnChangeLisener {

    void onChanged(Date date);
}
