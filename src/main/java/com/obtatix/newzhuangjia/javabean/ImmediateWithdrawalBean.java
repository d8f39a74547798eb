package com.obtatix.newzhuangjia.javabean;

/**
 * What the withdrawal screen shows (selectUserWalletDetail): the masked card and the most that can be withdrawn.
 */
public class ImmediateWithdrawalBean {
    public UserWalletDTO userWallet;

    public static class UserWalletDTO {
        public String bankName;
        public String cardNumberDesensitization;
        public String estimateCheck;
        public String availableBalance;
    }
}
