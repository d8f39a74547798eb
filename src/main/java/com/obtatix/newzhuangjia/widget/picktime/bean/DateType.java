package com.obtatix.newzhuangjia.widget.picktime.bean;

/**
 * What a DatePickDialog picks. TYPE_Y: a year.
 */
public enum DateType {
    TYPE_Y
}
