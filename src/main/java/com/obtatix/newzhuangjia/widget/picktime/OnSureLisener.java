package com.obtatix.newzhuangjia.widget.picktime;

/**
 * Answers of a DatePickDialog. onSure gets the picked Date; onSureString the same date formatted
 * with the dialog's message format and in milliseconds. The dialog stays open after 确定: the
 * listener dismisses it.
 */
public interface OnSureLisener {

    void onSure(Object date);

    void onSureString(String strTime, Long longTime);

    void onCancle();
}
