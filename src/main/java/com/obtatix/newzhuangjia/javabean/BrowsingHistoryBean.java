/*
 * Viewed listings with name, picture and price; the price is kept as a string, not a number.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * queryBrowseSources 浏览记录
 */
public class BrowsingHistoryBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String mainPic;
        public String price;
    }
}
