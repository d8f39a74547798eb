/*
 * Hot search entries, each a code and a key string, kept as a plain list.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectHotSearch 首页分类条
 */
public class HomeBean1 {
    public List<ResultDTO> result;

    public static class ResultDTO {
        public String solrCode;
        public String solrKey;
    }
}
