/*
 * Decoded myDesignerCollection list of collected sources. Each entry gives the source's code,
 * name, main picture and price as strings.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * myDesignerCollection (collectionType "source") 房源收藏
 */
public class SelectUserCollectionListBean {
    public List<UserCollectionListDTO> userCollectionList;

    public static class UserCollectionListDTO {
        public String sourceCode;
        public String sourceName;
        public String mainPic;
        public String price;
    }
}
