/*
 * Listings the user can pick from, each carrying a mutable selection flag.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectChooseSource 全部房源
 */
public class AllHouserBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String sourceType;
        public String mainPic;
        /**
         * Starts false; setSelect is its only setter, though the field is also public.
         */
        public boolean isSelect;

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
