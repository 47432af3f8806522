/*
 * Keeps integer codes for app modules and bubble message types, plus the broadcast action and the
 * extra key that carry message text to the info bar. The APP_ numbers here form their own sequence
 * and do not match the same-named codes in Constants; for example, APP_HOTSPOT is 4 here but 7
 * there.
 */
package com.fenrorex.travel3.common.constant;

public class PartnerConstants {
    //===============bubble 广播使用=================
    public final static int APP_DIALOGUE = 1;//对话
    public final static int APP_INTERCOM = 2;//对讲
    public final static int APP_TOUR = 3;//讲解
    public final static int APP_HOTSPOT = 4;//热点
    public final static int APP_SETTING = 5;//设置
    public final static int APP_PICTURE_TRANSLATE = 6;//拍照翻译
    public final static int APP_RECORD = 7;//会议录音
    public final static int APP_TEXT_TRANSLATE = 8;//文本识别
    public final static int APP_TOOL_BOX = 9;//工具箱
    public final static int APP_EXCHANGE = 10;//外汇汇率
    public final static int APP_MEASURE = 11;//单位换算
    public final static int APP_GLOBAL_DATA = 12;//天气
    public final static int APP_AUDIO = 13;//考听
    /**
     * 发送信息的类型
     */
    public final static int BUBBLE_INTERCOM = 2;
    /**
     * 信息栏展示数据到旅行伙伴首页展示
     */
    public final static int BUBBLE_TOUR_GROUP = 5;
    /**
     * These three bubble codes use the Constants APP_ numbers (10, 9, 11), not this class's, so
     * BUBBLE_SETTING is 9 while APP_SETTING here is 5.
     */
    public final static int BUBBLE_MAGIC_CHAT = 10;
    public final static int BUBBLE_SETTING = 9;
    public final static int BUBBLE_MY = 11;
    /**
     * 信息栏广播
     */
    public final static String BUBBLE_MESSAGE_BROADCAST = "com.fenrorex.magicpen.message";
    /**
     * 接受到信息时候-更新到信息栏
     */
    public final static String BUBBLE_EXTRA_MESSAGE = "message";
}
