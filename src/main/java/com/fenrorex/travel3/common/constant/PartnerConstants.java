/*
 * Shared integer and string constants. The APP_ ids are the module types that PagesHelper matches
 * against each pages.json entry's type to choose an icon and title. The BUBBLE_ values, together
 * with an action and extra key, belong to the broadcast exchange marked below.
 */
package com.fenrorex.travel3.common.constant;

/**
 * 项目中用到的broadcast action 以及各个常量
 *
 */
public class PartnerConstants {
    /**
     * Values run from 1 to 18 with no gaps; toBean gives any type outside this set -1 for both the
     * icon and title resource ids.
     */
    public static final int APP_DIALOGUE             = 1;  //对话
    public static final int APP_INTERCOM             = 2; //对讲
    public static final int APP_TOUR                 = 3; //导游
    public static final int APP_HOTSPOT              = 4; //热点
    public static final int APP_SETTING              = 5; //设置
    public static final int APP_PICTURE_TRANSLATE    = 6; //拍照翻译
    public static final int APP_RECORD               = 7; //录音笔
    public static final int APP_TEXT_TRANSLATE       = 8; //文本翻译
    public static final int APP_TOOL_BOX             = 9; //百宝箱
    public static final int APP_EXCHANGE             = 10;//汇率
    public static final int APP_MEASURE              = 11;//测量
    public static final int APP_GLOBAL_DATA          = 12;//全球数据
    public static final int APP_AUDIO                = 13;//有声读物
    public static final int APP_AI                   = 14;//ai工具
    public static final int APP_AI_EDUCATION         = 15;//AI早教
    public static final int APP_AI_PEILIAN           = 16;//AI陪练
    public static final int APP_AI_PAIKEWEN          = 17;//AI拍课文
    public static final int APP_AI_STUDY_ENGLISH     = 18;//AI学英语


    // ====================================毛笔数据传递 start=================================================

    public static final String BUBBLE_MESSAGE_BROADCAST   = "com.fenrorex.magicpen.message";
    public static final String BUBBLE_EXTRA_MESSAGE       = "message";

    /**
     * These numbers form a scheme separate from the APP_ ids. Settings is 9 here but 5 as an APP_
     * id, so a value must be read against its own set.
     */
    public static final int BUBBLE_INTERCOM         = 2;  //对讲
    public static final int BUBBLE_TOUR_GROUP       = 5;  //导游 分享
    public static final int BUBBLE_MAGIC_CHAT       = 10; //毛笔聊天
    public static final int BUBBLE_SETTING          = 9;  //设置

    public static final int BUBBLE_MY               = 11;  //我的页面

    // ====================================毛笔数据传递 end===================================================
}
