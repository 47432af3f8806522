package com.fenrorex.travel3.common.entity.pagerBean;

/**
 * One String extra of a pages.json intent.
 */
public class Extra {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
