package com.fenrorex.travel3.common.entity.pagerBean;

import java.util.List;

/**
 * The intent of a pages.json entry. PagesHelper uses only the first action, every category, every
 * extra and data when it is not empty.
 */
public class PageIntent {

    private List<Action> actions;
    private List<Category> categorys;
    private List<Extra> extras;
    private String data;

    public List<Action> getActions() {
        return actions;
    }

    public List<Category> getCategorys() {
        return categorys;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public String getData() {
        return data;
    }
}
