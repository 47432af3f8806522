/*
 * Arbitrates audio between feature sessions. onAudioManager is called with the session taking
 * over: every other session gets a disable message on the default EventBus, and the active one
 * gets an enable message. The tour session is stopped by broadcast instead of a message, and chat
 * translation is never messaged. onResumAllAudio posts enable messages to the messaged sessions,
 * but the tour is not restarted.
 */
package com.fenrorex.travel3.common.audioManager;

import android.support.annotation.IntDef;

import com.fenrorex.travel3.common.initmanager.CommonInitManager;
import com.fenrorex.travel3.common.utils.BroadcastsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

/**
 * 声音管理类
 */
public class AudioManagerCenter {

    /**
     * Source-only retention, so this limits arguments at lint time only; any int is accepted at
     * runtime.
     */
    @IntDef({AudioManagerMessage.EVENTBUS_INTERCOM,
            AudioManagerMessage.EVENTBUS_TEAMMANAGER,
            AudioManagerMessage.EVENTBUS_TOUR,
            AudioManagerMessage.EVENTBUS_CHATTRANSLATE,
            AudioManagerMessage.EVENTBUS_TEXT_TRANSLATE
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface SessionType {

    }

    /**
     * 管理的足迹，可操作的用户体验的Module
     * 都需要提前添加到数组中，用以程序规划逻辑
     */
    private static final @SessionType int[] sessions = {
            AudioManagerMessage.EVENTBUS_INTERCOM,
            AudioManagerMessage.EVENTBUS_TEAMMANAGER,
            AudioManagerMessage.EVENTBUS_TOUR,
            AudioManagerMessage.EVENTBUS_CHATTRANSLATE,
            AudioManagerMessage.EVENTBUS_TEXT_TRANSLATE
    };

    /**
     * 调动管理声音的方法
     *
     * @param session the mode of the session
     */
    public static void onAudioManager(@SessionType int session) {
        // Example: session = EVENTBUS_INTERCOM disables TEAMMANAGER, sends the tour stop
        // broadcast, skips CHATTRANSLATE, disables TEXT_TRANSLATE and enables INTERCOM. An id not
        // in the array disables all the others and enables nothing.
        for (int j = 0; j < sessions.length; j++) {
            if (sessions[j] != session) {
                if (sessions[j] == AudioManagerMessage.EVENTBUS_TOUR) {
                    BroadcastsUtil.sendStopTourPlayBroadcast(CommonInitManager.Companion.getApplication());
                } else if (sessions[j] == AudioManagerMessage.EVENTBUS_CHATTRANSLATE) {
                    //聊天翻译不处理
                } else {
                    EventBus.getDefault().post(new AudioManagerMessage(false, sessions[j]));
                }
            } else {
                // The tour and chat translation get no enable message even when they are the
                // active session.
                if (sessions[j] == AudioManagerMessage.EVENTBUS_TOUR
                        || sessions[j] == AudioManagerMessage.EVENTBUS_CHATTRANSLATE) {
                    //解说旅游和聊天翻译不处理
                } else {
                    EventBus.getDefault().post(new AudioManagerMessage(true, sessions[j]));
                }
            }
        }
    }

    /**
     * 恢复所有的声音
     */
    public static void onResumAllAudio() {
        // The tour and chat translation are left out here as well, so a stopped tour stays
        // stopped.
        for (int j = 0; j < sessions.length; j++) {
            if (sessions[j] != AudioManagerMessage.EVENTBUS_TOUR
                    && sessions[j] != AudioManagerMessage.EVENTBUS_CHATTRANSLATE) {
                EventBus.getDefault().post(new AudioManagerMessage(true, sessions[j]));
            }
        }
    }
}
