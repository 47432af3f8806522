/*
 * EventBus event that tells one session, identified by one of the constants below, whether its
 * audio is enabled.
 */
package com.fenrorex.travel3.common.audioManager;

public class AudioManagerMessage {
    /**
     * session的类型
     * 对讲
     */
    public static final int EVENTBUS_INTERCOM = 0x001;
    /**
     * 领队插播
     */
    public static final int EVENTBUS_TEAMMANAGER = 0x002;
    /**
     * 解说旅游
     */
    public static final int EVENTBUS_TOUR = 0x003;
    /**
     * 聊天翻译
     */
    public static final int EVENTBUS_CHATTRANSLATE = 0x004;
    /**
     * 文本翻译
     */
    public static final int EVENTBUS_TEXT_TRANSLATE = 0x005;

    /**
     * 使能是启用还是禁用
     */
    private Boolean enable;

    /**
     * Expected to be one of the EVENTBUS_ constants; nothing here checks that.
     */
    private int session;

    /**
     * enable is a boxed Boolean, so null is possible. AudioManagerCenter always passes true or
     * false.
     */
    public AudioManagerMessage(Boolean enable, int session) {
        this.enable = enable;
        this.session = session;
    }

    /**
     * Unboxing a null result to boolean throws a NullPointerException.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }
}
