package com.obtatix.newzhuangjia.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /** true when the text is null or empty. */
    public static boolean checkStringEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** The number in the text, or defaultValue when there is none. */
    public static double convertToDouble(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Formats a date given as epoch milliseconds or as "yyyy-MM-dd[ HH:mm:ss]" text with the
     * pattern; "" for null, the text itself when it is neither.
     */
    public static String timedate(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        String v = value.trim();
        if (v.matches("\\d{9,}")) {
            return out.format(new Date(Long.parseLong(v)));
        }
        String[] forms = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String form : forms) {
            try {
                return out.format(new SimpleDateFormat(form, Locale.CHINA).parse(v));
            } catch (Exception ignored) {
            }
        }
        return v;
    }
}
