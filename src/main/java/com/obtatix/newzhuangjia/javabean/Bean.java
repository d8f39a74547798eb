package com.obtatix.newzhuangjia.javabean;

/**
 * A filter option of BaseDataUtil: a label and two values (bounds, or a code and its group).
 */
public class Bean {
    private String name;
    private String a;
    private String b;

    public Bean(String name, String a, String b) {
        this.name = name;
        this.a = a;
        this.b = b;
    }

    public String getName() {
        return name;
    }

    public String getA() {
        return a;
    }
}
