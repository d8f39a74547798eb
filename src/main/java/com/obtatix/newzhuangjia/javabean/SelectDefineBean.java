/*
 * Option pairs returned by selectDefine for one parent code. defineCode identifies each option and
 * defineName is its text.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectDefine 按 parentCode 查询的配置项（装修等级、装修风格、特色标签）
 */
public class SelectDefineBean {
    public List<DefineListDTO> defineList;

    public static class DefineListDTO {
        public String defineCode;
        public String defineName;
    }
}
