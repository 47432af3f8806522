/*
 * One action string from a PageIntent's list of actions.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

public class Action {

    private String action;

    public String getAction() {
        return action;
    }
}
