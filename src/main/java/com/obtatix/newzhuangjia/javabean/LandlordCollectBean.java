/*
 * Nests collected landlords three levels deep: each entry holds a user object, which holds the
 * landlord's name, code, papers type and a list of that landlord's listings.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * myDesignerCollection (collectionType "landlord") 房东收藏
 */
public class LandlordCollectBean {
    public List<UserCollectionListDTO> userCollectionList;

    public static class UserCollectionListDTO {
        public UserVODTO userVO;

        public static class UserVODTO {
            public String papersType;
            public String userName;
            public String userCode;
            /**
             * Null until filled; each listing carries its code, name, picture and a string price.
             */
            public List<SourceListVOListDTO> sourceListVOList;

            public static class SourceListVOListDTO {
                public String sourceCode;
                public String sourceName;
                public String mainPic;
                public String price;
            }
        }
    }
}
