/*
 * Holds one flag inside a nested result object, read after a collect change.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * addCollect / deleteCollect 结果
 */
public class AddCollectionEntity {
    public ResultBean result;

    public static class ResultBean {
        public boolean isCollection;
    }
}
