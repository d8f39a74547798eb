/*
 * Immutable pair of a label to show and the value it stands for, both set once by the constructor.
 */
package com.obtatix.newzhuangjia.ui.activity.gridview;

/**
 * 筛选项：显示名与取值（价格上限、位置类型等）
 */
public class Model {
    private String name;
    private String value;

    public Model(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
