/*
 * A listing's reviews: a total count, tag tallies and individual entries.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * sourceEvaluateList 房源评价
 */
public class EvaluateBean {
    public ResultDTO result;

    public static class ResultDTO {
        /**
         * Defaults to 0 when not set.
         */
        public int allEvaluateNum;
        public List<LableDTO> lable;
        public List<ListDTO> list;

        /**
         * One tag and its count, readable only through getters.
         */
        public static class LableDTO {
            private String tag;
            private int num;

            public String getTag() {
                return tag;
            }

            public int getNum() {
                return num;
            }
        }

        public static class ListDTO {
            public String userName;
            public String headPic;
            public String createDate;
            /**
             * The labels, remarks and pictures of one review each arrive as a single string.
             */
            public String customerToHousingLabels;
            public String customerToHousingRemarks;
            public String customerToHousingPic;
        }
    }
}
