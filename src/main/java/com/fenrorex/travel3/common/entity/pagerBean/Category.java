/*
 * One category string from a PageIntent's list of categories.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

public class Category {

    private String category;

    public String getCategory() {
        return category;
    }
}
