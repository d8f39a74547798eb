/*
 * Listings with their share text and link; the video field is private and read only through
 * getVideo.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectSourceByUserCode 已上架
 */
public class AlreadyGroundingBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String sourceType;
        public String mainPic;
        public String shareUrl;
        public String shareContent;
        /**
         * Stays null unless filled.
         */
        private String video;

        public String getVideo() {
            return video;
        }
    }
}
