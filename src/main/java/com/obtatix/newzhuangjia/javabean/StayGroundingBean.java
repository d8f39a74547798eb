/*
 * Decoded selectSourceByUserCode list of sources awaiting listing. auditStatus and step are
 * strings, so a JSON 3 arrives as "3".
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectSourceByUserCode 待上架
 */
public class StayGroundingBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String sourceType;
        public String mainPic;
        public String auditStatus;
        /** 还差几步 */
        public String step;
    }
}
