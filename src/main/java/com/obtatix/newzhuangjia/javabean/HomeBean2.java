/*
 * Listings with name, picture, price and district; each entry's five fields are public strings.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * searchMultiSource 首页房源
 */
public class HomeBean2 {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String mainPic;
        public String price;
        public String districtName;
    }
}
