/*
 * Answer of saveOrUpdateStepSource: obj.sourceCode carries the saved source's code.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * saveOrUpdateStepSource
 */
public class SaveBean {
    public ObjDTO obj;

    public static class ObjDTO {
        public String sourceCode;
    }
}
