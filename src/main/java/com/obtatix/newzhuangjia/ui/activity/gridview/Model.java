package com.obtatix.newzhuangjia.ui.activity.gridview;

/**
 * 筛选项：显示名与取值（价格上限、位置类型等）
 */
public class Model {
    private String name;
    private String iconRes;

    public Model(String name, String iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getIconRes() {
        return iconRes;
    }
}
