package com.obtatix.newzhuangjia.ui.activity.setthedate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 入住日期的星期
 */
public class DateUtil {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The weekday of "yyyy-MM-dd", or of the label form "MM月dd日" (DateUtils.dateti): that day in
     * this year, or in the next year when it has already passed.
     */
    public static String getWeek(String date) {
        Calendar c = Calendar.getInstance();
        try {
            if (date.contains("月")) {
                Calendar today = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("MM月dd日", Locale.CHINA).parse(date));
                c.set(Calendar.YEAR, today.get(Calendar.YEAR));
                if (c.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)) {
                    c.add(Calendar.YEAR, 1);
                }
            } else {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            }
        } catch (ParseException e) {
            return "";
        }
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
