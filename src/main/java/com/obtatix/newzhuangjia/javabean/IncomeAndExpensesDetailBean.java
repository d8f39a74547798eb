/*
 * A bill with its number, date and balance, plus the orders it covers.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * One room-fee income bill and the orders it settles (selectTransactDetail).
 */
public class IncomeAndExpensesDetailBean {
    public TransactDTO transact;

    public static class TransactDTO {
        /**
         * Money values are strings, so any sum of order amounts needs parsing first.
         */
        public String balancePrice;
        public String billNumber;
        public String createDate;
        public List<OrderDTO> order;

        public static class OrderDTO {
            public String sourceName;
            public String startDate;
            public String endDate;
            public String payPrice;
            public String serviceCharge;
            /**
             * payPrice, serviceCharge and landlordIncome are separate strings; nothing here checks
             * that they add up.
             */
            public String landlordIncome;
        }
    }
}
