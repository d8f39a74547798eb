/*
 * Store statistics: a list of per-month rows and one total row, both under storeManagement, with
 * counts and amounts kept as strings.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectStoreManagement 店铺数据
 */
public class MannageDataBean {
    public StoreManagementDTO storeManagement;

    public static class StoreManagementDTO {
        /**
         * Null until filled; getMonthData returns this same list, so changes by a caller show up
         * here.
         */
        private List<MonthDataDTO> monthData;
        private MonthTotalDataDTO monthTotalData;

        public List<MonthDataDTO> getMonthData() {
            return monthData;
        }

        public MonthTotalDataDTO getMonthTotalData() {
            return monthTotalData;
        }

        /** 每月数据 */
        public static class MonthDataDTO {
            public String month;
            public String exposureNum;
            public String browseNum;
            public String checkinDay;
            /**
             * Monthly rows carry a month label that the total row lacks; amounts are strings, so
             * summing the rows to check the total needs parsing.
             */
            public String thisMonthPrice;
        }

        /** 本月合计 */
        public static class MonthTotalDataDTO {
            private String exposureNum;
            private String browseNum;
            private String checkinDay;
            private String thisMonthPrice;
            /**
             * waitCheck exists only in the total row, not in the monthly rows.
             */
            private String waitCheck;

            public String getExposureNum() {
                return exposureNum;
            }

            public String getBrowseNum() {
                return browseNum;
            }

            public String getCheckinDay() {
                return checkinDay;
            }

            public String getThisMonthPrice() {
                return thisMonthPrice;
            }

            public String getWaitCheck() {
                return waitCheck;
            }
        }
    }
}
