/*
 * Describes one entry on a page: a type code, an optional folder of nested PageContent entries, a
 * PageIntent, and the int flags pausePlay, checkLogin and hasMenu. Its fields mirror part of
 * MainBean, but it is not Parcelable and creates no folder list of its own. folder and intent stay
 * null until their setters are called.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

import java.util.List;

public class PageContent {
    private int type;
    /**
     * Entries can nest, since each folder item is itself a PageContent with its own folder.
     */
    private List<PageContent> folder;
    private PageIntent intent;
    /**
     * 是否暂停播放
     **/
    private int pausePlay;
    /**
     * 0：功能添加需要判断是否登录
     * 1：功能添加，无需判断是否登录， （基本功能）
     **/
    private int checkLogin;
    private int hasMenu;

    public int getHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(int hasMenu) {
        this.hasMenu = hasMenu;
    }

    public int getPausePlay() {
        return pausePlay;
    }

    public void setPausePlay(int pausePlay) {
        this.pausePlay = pausePlay;
    }

    public int getCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(int checkLogin) {
        this.checkLogin = checkLogin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PageContent> getFolder() {
        return folder;
    }

    public void setFolder(List<PageContent> folder) {
        this.folder = folder;
    }

    public PageIntent getIntent() {
        return intent;
    }

    public void setIntent(PageIntent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        // Prints only type, folder and intent, leaving out the three int flags.
        return "PageContent{" +
                "type=" + type +
                ", folder=" + folder +
                ", intent=" + intent +
                '}';
    }
}
