/*
 * Describes one home-screen menu item: icon, background and title resource ids, a position, an
 * Intent to launch, int flags (type, pausePlay, checkLogin, hasMenu), an optional folder of child
 * MainBeans and a BubbleMessage for the info bar. It is Parcelable, and the folder is written and
 * read as a list of MainBeans, so items can nest to any depth. Each nested item, and the message,
 * passes through its own writeToParcel and Parcel constructor.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MainBean implements Parcelable {

    private int iconResid;
    private int bgResid;
    private int position;
    private int titleResid;
    private Intent intent;
    /**
     * 类型： 1：代表具有下级CK的 主菜单选项，
     * 2 ：在APP srevice 中 起作用
     **/
    private int type;
    /**
     * 是否暂停播放
     **/
    private int pausePlay;
    /**
     * 0：功能添加需要判断是否登录
     * 1：功能添加，无需判断是否登录， （基本功能）
     **/
    private int checkLogin;
    /**
     * 是否有Menu 1:以上是menu 0:没有menu ：默认是0
     **/
    private int hasMenu;

    public int getHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(int hasMenu) {
        this.hasMenu = hasMenu;
    }

    /**
     * 默认为空 不为空 代表 功能占用第三部分显示
     **/
    private List<MainBean> folder;
    /**
     * 信息
     **/
    private BubbleMessage messageModel;

    public BubbleMessage getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(BubbleMessage messageModel) {
        this.messageModel = messageModel;
    }


    /**
     * Returns the stored list itself, not a copy. It is null on a bean made with the no-arg
     * constructor until setFolder is called.
     */
    public List<MainBean> getFolder() {
        return folder;
    }

    public void setFolder(List<MainBean> content) {
        this.folder = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MainBean() {
    }

    public int getIconResid() {
        return iconResid;
    }

    public void setIconResid(int iconResid) {
        this.iconResid = iconResid;
    }

    public int getBgResid() {
        return bgResid;
    }

    public void setBgResid(int bgResid) {
        this.bgResid = bgResid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTitleResid() {
        return titleResid;
    }

    public void setTitleResid(int titleResid) {
        this.titleResid = titleResid;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the Parcel constructor reads them in the same
        // order. Because a Parcel is read by position, adding or moving a field means changing
        // both places together.
        dest.writeInt(this.iconResid);
        dest.writeInt(this.bgResid);
        dest.writeInt(this.position);
        dest.writeInt(this.titleResid);
        // writeParcelable accepts a null Intent, and readParcelable then returns null.
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.pausePlay);
        dest.writeInt(this.checkLogin);
        dest.writeList(this.folder);
        dest.writeParcelable(this.messageModel, flags);
        dest.writeInt(this.hasMenu);
    }

    protected MainBean(Parcel in) {
        this.iconResid = in.readInt();
        this.bgResid = in.readInt();
        this.position = in.readInt();
        this.titleResid = in.readInt();
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.type = in.readInt();
        this.pausePlay = in.readInt();
        this.checkLogin = in.readInt();
        // A fresh ArrayList is made before readList fills it, so a rebuilt bean always has a
        // non-null folder, even when the written one was null.
        this.folder = new ArrayList<>();
        // MainBean's class loader lets readList rebuild the nested items, each through this same
        // constructor.
        in.readList(this.folder, MainBean.class.getClassLoader());
        this.messageModel = in.readParcelable(BubbleMessage.class.getClassLoader());
        this.hasMenu = in.readInt();
    }

    public static final Creator<MainBean> CREATOR = new Creator<MainBean>() {
        @Override
        public MainBean createFromParcel(Parcel source) {
            return new MainBean(source);
        }

        @Override
        public MainBean[] newArray(int size) {
            return new MainBean[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out pausePlay, checkLogin, hasMenu and messageModel, but prints folder, which
        // recurses through each child's toString.
        return "MainBean{" +
                "iconResid=" + iconResid +
                ", bgResid=" + bgResid +
                ", position=" + position +
                ", titleResid=" + titleResid +
                ", intent=" + intent +
                ", type=" + type +
                ", folder=" + folder +
                '}';
    }
}
