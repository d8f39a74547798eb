/*
 * ListBean declares no fields, so any JSON object maps to an empty instance.
 */
package com.obtatix.newzhuangjia.javabean;

public class SearchHistoryEntity {
    public static class ListBean {
    }
}
