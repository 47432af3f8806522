/*
 * Carries one info-bar message between Android components: text content, a boxed modelType code
 * and an isShow flag. writeToParcel writes content, modelType and isShow in that order, and the
 * Parcel constructor reads them back in the same order, because a Parcel is read by position.
 * CREATOR rebuilds instances through that constructor.
 */
package com.fenrorex.travel3.common.entity.pagerBean;

import android.os.Parcel;
import android.os.Parcelable;

public class BubbleMessage implements Parcelable {

    /**
     * 信息
     **/
    private String content;
    /**
     * modelType 类型 主要为 模块所对应的类型
     **/
    private Integer modelType;
    /**
     * 是否显示信息图标
     **/
    private boolean isShow;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeValue stores a type tag, so a null modelType survives the trip; it must be read
        // back with readValue, as the Parcel constructor does.
        dest.writeValue(this.modelType);
        // The boolean travels as a byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    public BubbleMessage() {
    }

    protected BubbleMessage(Parcel in) {
        this.content = in.readString();
        this.modelType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isShow = in.readByte() != 0;
    }

    public static final Creator<BubbleMessage> CREATOR = new Creator<BubbleMessage>() {
        @Override
        public BubbleMessage createFromParcel(Parcel source) {
            return new BubbleMessage(source);
        }

        @Override
        public BubbleMessage[] newArray(int size) {
            return new BubbleMessage[size];
        }
    };


    @Override
    public String toString() {
        return "BubbleMessage{" +
                "content='" + content + '\'' +
                ", modelType=" + modelType +
                ", isShow=" + isShow +
                '}';
    }
}
