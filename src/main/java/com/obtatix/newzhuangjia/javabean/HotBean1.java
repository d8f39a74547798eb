/*
 * Only a code is kept for each entry; the list is null until filled.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectHotSpots 城市热门标签
 */
public class HotBean1 {
    public List<SelectHotSearchDTO> selectHotSearch;

    public static class SelectHotSearchDTO {
        public String code;
    }
}
