/*
 * Decoded selectTransactDetail answer: one transaction with its state, amounts and bill number,
 * plus cashOut naming the bank, card and payment. CashOutDTO is a sibling class, not nested in
 * TransactDTO.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * One withdrawal and its progress (selectTransactDetail).
 */
public class WithdrawDepositBean {
    public TransactDTO transact;

    public static class TransactDTO {
        public String balancePrice;
        public String createDate;
        public String state;
        public String transactAccess;
        public String billNumber;
        public CashOutDTO cashOut;
    }

    public static class CashOutDTO {
        public String bankName;
        public String cardNumber;
        public String payment;
    }
}
