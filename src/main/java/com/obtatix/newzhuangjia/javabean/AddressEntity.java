/*
 * A list of area code and name pairs, readable only through getters since no setters exist.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * findAreaByParentCode 省市
 */
public class AddressEntity {
    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
