/*
 * Holds one readable name. Nothing here sets it, so it stays null unless filled reflectively.
 */
package com.obtatix.newzhuangjia.javabean;

public class ProductEntity {
    private String name;

    public String getName() {
        return name;
    }
}
