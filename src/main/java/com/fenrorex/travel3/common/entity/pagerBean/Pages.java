package com.fenrorex.travel3.common.entity.pagerBean;

import java.util.List;

/**
 * The root of pages.json: every page of the main menu, in order.
 */
public class Pages {

    private List<Page> pages;

    public List<Page> getPages() {
        return pages;
    }
}
