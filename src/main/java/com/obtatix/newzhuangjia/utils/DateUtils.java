package com.obtatix.newzhuangjia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel between screens and to the server as "yyyy-MM-dd" (date(), strToDate,
 * getCurrent12MonthAfter); labels show "MM月dd日" (dateti(), endDate(), ConverToString).
 */
public class DateUtils {
    private static final String RAW = "yyyy-MM-dd";
    private static final String LABEL = "MM月dd日";

    /** Today, yyyy-MM-dd. */
    public static String date() {
        return format(new Date(), RAW);
    }

    /** Today as a label. */
    public static String dateti() {
        return format(new Date(), LABEL);
    }

    /** One month from today as a label (the default stay is one month). */
    public static String endDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        return format(c.getTime(), LABEL);
    }

    /** The given yyyy-MM-dd date plus 12 months, in the given pattern. */
    public static String getCurrent12MonthAfter(String pattern, String date) {
        Calendar c = Calendar.getInstance();
        Date d = strToDate(date);
        if (d != null) {
            c.setTime(d);
        }
        c.add(Calendar.MONTH, 12);
        return format(c.getTime(), pattern);
    }

    /** Parses yyyy-MM-dd; null when the text is not such a date. */
    public static Date strToDate(String strDate) {
        if (strDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(RAW, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date as a label; "" for null. */
    public static String ConverToString(Date date) {
        return date == null ? "" : format(date, LABEL);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
