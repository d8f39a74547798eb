/*
 * Result list of searchMultiSource. price and roomNum are strings, so a JSON number 3 arrives as
 * the text "3".
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * searchMultiSource 搜索列表
 */
public class SearchBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String mainPic;
        public String price;
        public String districtName;
        public String roomNum;
    }
}
