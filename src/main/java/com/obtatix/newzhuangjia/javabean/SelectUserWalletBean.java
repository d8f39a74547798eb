package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * A user's wallet (selectUserWallet): amounts, payee card, settlement cycle, withdrawal method and the latest
 * transactions. UserWalletDTO alone is also the answer of selectUserTransactList.
 */
public class SelectUserWalletBean {
    public UserWalletDTO userWallet;

    public static class UserWalletDTO {
        public String availableBalance;
        public String thisMonthPrice;
        public String waitCheck;
        public String bankName;
        public String cardNumber;
        public String settlementCycle;
        public String withdrawMethod;
        public String userName;
        public String phone;
        public String idCardNumber;
        /** The bank branch. */
        public String bankAccount;
        public List<UserTransactListDTO> userTransactList;

        public static class UserTransactListDTO {
            public String transactName;
            public String transactAccess;
            public String createDate;
            public String billNumber;
            public String transactPrice;
            public String balancePrice;
        }
    }
}
