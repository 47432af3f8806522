/*
 * An event posted on EventBus that tells subscribers whether the session with the given id may use
 * audio; AudioManagerCenter iterates over the ids defined here.
 */
package com.fenrorex.travel3.common.audioManager;

public class AudioManagerMessage {

    public static final int EVENTBUS_INTERCOM = 1;
    public static final int EVENTBUS_TEAMMANAGER = 2;
    public static final int EVENTBUS_TOUR = 3;
    public static final int EVENTBUS_CHATTRANSLATE = 4;
    public static final int EVENTBUS_TEXT_TRANSLATE = 5;
    public static final int EVENTBUS_RECODE_TRANSLATE = 6;

    /**
     * Boxed Boolean, so the constructor or setter can leave it null.
     */
    private Boolean enable;
    private int session;

    public AudioManagerMessage(Boolean enable, int session) {
        this.enable = enable;
        this.session = session;
    }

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
