/*
 * Success flag, middle number and message are all strings; success is text, not a boolean.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * distributionPhone 中间号
 */
public class DistributionPhoneBean {
    public ResultBean result;

    public static class ResultBean {
        public String success;
        public String middleNumber;
        public String msg;
    }
}
