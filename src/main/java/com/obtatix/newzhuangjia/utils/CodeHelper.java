/*
 * Turns a build-style code into its Chinese style name with a string switch over nine fixed codes.
 */
package com.obtatix.newzhuangjia.utils;

import android.text.TextUtils;

/**
 * code 转化为文字
 */
public class CodeHelper {

    /**
     * Null or empty input skips the switch, since switching on a null String would throw; any code
     * outside the nine cases also yields "". For example "449700800003" returns "园林" and
     * "449700800010" returns "".
     */
    public static String getBuildStyleString(String code) {
        String str = "";
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "449700800001":
                    str = "现代";
                    break;
                case "449700800002":
                    str = "古典";
                    break;
                case "449700800003":
                    str = "园林";
                    break;
                case "449700800004":
                    str = "工业";
                    break;
                case "449700800005":
                    str = "西式";
                    break;
                case "449700800006":
                    str = "中式";
                    break;
                case "449700800007":
                    str = "田园";
                    break;
                case "449700800008":
                    str = "日式";
                    break;
                case "449700800009":
                    str = "欧式";
                    break;
            }
        }
        return str;
    }
}
