/*
 * Groups products under a business name; products is null until filled.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

public class BusinessEntity {
    public String businessName;
    public List<ProductEntity> products;

    public List<ProductEntity> getProducts() {
        return products;
    }
}
