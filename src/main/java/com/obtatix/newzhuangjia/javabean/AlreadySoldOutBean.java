/*
 * Same listing fields as the on-shelf list, plus an audit status string instead of share data.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectSourceByUserCode 已下架
 */
public class AlreadySoldOutBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceCode;
        public String sourceName;
        public String sourceType;
        public String mainPic;
        public String auditStatus;
    }
}
