/*
 * Groups four parts of an order under one result; each part is its own static class with public
 * fields.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * One order as the landlord sees it (orderDetail): the order, the landlord's income from it, the occupant and
 * the user who booked it.
 */
public class LandLordOrderDetailsBean {
    public ResultDTO result;

    /**
     * Any of the four parts stays null if it is not filled, so each needs its own check.
     */
    public static class ResultDTO {
        public OrderDetailDTO orderDetail;
        public IncomeIforDTO incomeIfor;
        public OccupantDTO occupant;
        public SubscriberDTO subscriber;
    }

    public static class OrderDetailDTO {
        /**
         * Status, dates, counts and price are all kept as strings here.
         */
        public String orderStatus;
        public String sourceName;
        public String mainPic;
        public String orderCode;
        public String createDate;
        public String landlordUserCode;
        public String scheduledUserCode;
        public String startDate;
        public String endDate;
        public String occupantsNum;
        /**
         * checkinDay appears in both the order part and the occupant part.
         */
        public String checkinDay;
        public String price;
    }

    public static class IncomeIforDTO {
        public String status;
        /**
         * Settlement cycle, payment days and amounts are kept as text, not numbers.
         */
        public String settlementCycle;
        public String paymentDays;
        public String billNumber;
        public String landlordIncome;
        public String totalSourcePrice;
        public String serviceCharge;
    }

    public static class OccupantDTO {
        public String name;
        public String phone;
        public String startDate;
        public String endDate;
        public String checkinDay;
    }

    public static class SubscriberDTO {
        public String headPic;
        public String name;
        public String phone;
    }
}
