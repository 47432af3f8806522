/*
 * Moves audio use between six screen sessions by posting AudioManagerMessage events on the default
 * EventBus; the tour session is handled by a stop broadcast instead. onAudioManager enables the
 * chosen session and disables or stops the others, while onResumAllAudio re-enables every session
 * except tour and chat translate.
 */
package com.fenrorex.travel3.common.audioManager;

import com.fenrorex.travel3.common.initmanager.CommonInitManager;
import com.fenrorex.travel3.common.utils.BroadcastsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class AudioManagerCenter {

//      对讲页  团队管理页  讲解页  翻译页  文本翻译页 语录翻译页
    private static final int[] sessions = new int[]{AudioManagerMessage.EVENTBUS_INTERCOM,AudioManagerMessage.EVENTBUS_TEAMMANAGER,AudioManagerMessage.EVENTBUS_TOUR,AudioManagerMessage.EVENTBUS_CHATTRANSLATE,
    AudioManagerMessage.EVENTBUS_TEXT_TRANSLATE,AudioManagerMessage.EVENTBUS_RECODE_TRANSLATE};


    /**
     * Chat translate never receives a message here, and tour is only ever stopped, never enabled.
     * A value that is not in sessions disables or stops every session, because no element equals
     * it.
     */
    public static void onAudioManager(@SessionType int currAudio){
            for(int i = 0;i < sessions.length;i++){
                if(sessions[i] != currAudio){
                    if(sessions[i] == AudioManagerMessage.EVENTBUS_TOUR){
                        BroadcastsUtil.sendStopTourPlayBroadcast(CommonInitManager.Companion.getApplication());
                    }else if(sessions[i] != AudioManagerMessage.EVENTBUS_CHATTRANSLATE){   //聊天翻译特殊处理
                        EventBus.getDefault().post(new AudioManagerMessage(false,sessions[i]));
                    }
                }else {
                    if(sessions[i] != AudioManagerMessage.EVENTBUS_TOUR && sessions[i] != AudioManagerMessage.EVENTBUS_CHATTRANSLATE){//讲解播放和聊天翻译特殊处理
                        EventBus.getDefault().post(new AudioManagerMessage(true,sessions[i]));
                    }
                }
            }
    }


    public static void onResumAllAudio(){
        for(int i = 0;i < sessions.length;i++){
            if(sessions[i] == AudioManagerMessage.EVENTBUS_TOUR || sessions[i] == AudioManagerMessage.EVENTBUS_CHATTRANSLATE){
                continue;
            }else {
                EventBus.getDefault().post(new AudioManagerMessage(true,sessions[i]));
            }
        }
    }

    /**
     * A marker annotation with no members, kept only in source and used to tag the currAudio
     * parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SessionType{}

}
