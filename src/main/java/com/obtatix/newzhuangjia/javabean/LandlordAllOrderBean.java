/*
 * One entry per order, with public status, dates, people count and pay price, plus private fields
 * for the cancel remark, attention, hasten count, time remaining and a damage record, read through
 * getters.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * One page of a landlord's orders (landlordlist).
 */
public class LandlordAllOrderBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String orderStatus;
        public String orderCode;
        public String landlordUserCode;
        public String scheduledUserCode;
        public String sourceName;
        public String mainPic;
        public String startDate;
        public String endDate;
        public String sourceCode;
        public String occupantsNum;
        public String checkinDay;
        public String payPrice;
        private String cancelRemark;
        private String attention;
        /**
         * The hasten count and the remaining time are strings; nothing here parses them.
         */
        private String customerHastenNum;
        private String timeRemaining;
        /**
         * Null until filled, so check it before reading the damage details.
         */
        private OrderCoordinateRecordDTO orderCoordinateRecord;

        /**
         * orderCode and sourceCode are public yet also have getters that return the same fields.
         */
        public String getOrderCode() {
            return orderCode;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getCancelRemark() {
            return cancelRemark;
        }

        public String getAttention() {
            return attention;
        }

        public String getCustomerHastenNum() {
            return customerHastenNum;
        }

        public String getTimeRemaining() {
            return timeRemaining;
        }

        public OrderCoordinateRecordDTO getOrderCoordinateRecord() {
            return orderCoordinateRecord;
        }

        /** The landlord's damage claim after refusing a deposit refund; pictures are "|"-joined URLs. */
        public static class OrderCoordinateRecordDTO {
            /**
             * Three areas each have a remark and a picture string: the house, its corollary items
             * and its accessories.
             */
            private String sourceDamageRemarks;
            private String sourceCorollaryDamageRemarks;
            private String sourceAccessoriesDamageRemarks;
            private String sourceDamagePic;
            private String sourceCorollaryDamagePic;
            private String sourceAccessoriesDamagePic;

            public String getSourceDamageRemarks() {
                return sourceDamageRemarks;
            }

            public String getSourceCorollaryDamageRemarks() {
                return sourceCorollaryDamageRemarks;
            }

            public String getSourceAccessoriesDamageRemarks() {
                return sourceAccessoriesDamageRemarks;
            }

            /**
             * Returns the raw joined string; for example "a|b" splits into two picture entries.
             */
            public String getSourceDamagePic() {
                return sourceDamagePic;
            }

            public String getSourceCorollaryDamagePic() {
                return sourceCorollaryDamagePic;
            }

            public String getSourceAccessoriesDamagePic() {
                return sourceAccessoriesDamagePic;
            }
        }
    }
}
