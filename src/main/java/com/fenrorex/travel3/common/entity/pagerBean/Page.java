/*
 * Pairs a page number with its list of PageContent entries; content stays null until setContent,
 * and toString prints each entry through PageContent.toString.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

import java.util.List;

public class Page {

    private int page;
    private List<PageContent> content;

    public Page() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<PageContent> getContent() {
        return content;
    }

    public void setContent(List<PageContent> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Page{" +
                "page=" + page +
                ", content=" + content +
                '}';
    }
}
