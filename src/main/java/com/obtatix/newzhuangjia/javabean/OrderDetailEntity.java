/*
 * Wraps the order returned after an order is placed. Both levels are Serializable, so the whole
 * object can be put into a Bundle or Intent as one value.
 */
package com.obtatix.newzhuangjia.javabean;

import java.io.Serializable;

/**
 * 下单结果（OrderFillInActivity → ModeOfPaymentActivity）
 */
public class OrderDetailEntity implements Serializable {
    public OrderBean order;

    public static class OrderBean implements Serializable {
        /**
         * There are no setters, so these private fields are filled only reflectively during
         * decoding. payPrice stays text as the JSON wrote it, e.g. a number 128.50 reads as
         * "128.50".
         */
        private String orderCode;
        private String sourceCode;
        private String orderStatus;
        private String payPrice;

        public String getOrderCode() {
            return orderCode;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}
