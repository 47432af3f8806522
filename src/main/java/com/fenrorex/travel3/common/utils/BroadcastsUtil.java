/*
 * Sends app broadcasts by action string through one of two channels. One channel goes through the
 * Context to every matching receiver, scoped to the current user on API 17 and later. The other
 * stays inside the process through LocalBroadcastManager. The public constants give the action
 * names and extra keys that senders and receivers share. The overloads differ in the extras they
 * attach and in the channel they use. The no-extra, int and String[] sendBoastcasts versions, and
 * the talkback, team and bubble senders, go through sendBroadcast. The Serializable and
 * single-String versions, sendLocalBoastcasts and sendBoastcasts1 stay local. A receiver has to
 * register with the matching mechanism to get the intent.
 */
package com.fenrorex.travel3.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.fenrorex.logger.Logger;
import com.fenrorex.travel3.common.constant.Constants;
import com.fenrorex.travel3.common.entity.pagerBean.BubbleMessage;

import java.io.Serializable;

/**
 * <p>
 * desc   : 此类主要用于发送全局广播
 */

public class BroadcastsUtil {

    private static final String TAG = "BroadcastsUtil";
    //接收到新消息，通知更新UI
    public static final String ACTION_CHAT_MESSAGE = "action_chat_receiver_message";
    public static final String ACTION_DELETE_CATALOG = "action_chat_receiver_delete_catalog";

    //接收到通知消息，通知更新UI
    public static final String ACTION_NOTI_MESSAGE = "action_noti_receiver_message";
    //收到撤回消息
    public static final String ACTION_RECALL_MESSAGE = "action_recall_receiver_message";

    public static final String ACTION_TRAVEL_PUSH = "action_travel_push";

    //关注列表界面更新
    public static final String ACTION_FRIEND_UPDATE = "action_friend_update";

    //粉丝列表界面更新
    public static final String ACTION_FANS_UPDATE = "action_fans_update";

    //关注界面更新
    public static final String ACTION_ATTENTION_UPDATE = "action_attention_update";

    //停止讲解
    public static final String ACTION_STOP_PLAY = "action_stop_play";

    /**
     * 个人资料发布导览结束
     */
    public static final String ACTION_TRAVEL_ISSUE_SUCCESS = "action_travel_issue_success";

    /**
     * 如果体验版本而且在设置页面，创造人脸成功之后发送该action,刷新设置页面数据
     */
    public static final String ACTION_FACE_CREATE_SUCCESS = "action_face_create_success";

    /**
     * 网络状态
     */
    public static final String ACTION_NETWORD_STATE = "action_netword_state";

    /**
     * 推送消息流监听创建群聊，加入群聊
     */
    public static final String ACTION_PUSH_FLOW = "action_push_flow";

    /**
     * L4通知，语音翻译已读
     */
    public static final String ACTION_AUDIO_MSG_READED = "action_audio_msg_readed";

    /**
     * 群成员解散群聊，全员下线通知群员
     */
    public static final String ACTION_MASTER_DISSOLVE = "action_master_dissolve";

    public static final String ACTION_ROOM_NOTI = "action_room_noti";

    /**
     * 对讲开关broadcast
     */
    public static final String ACTION_INTERCOM_ENABLED = "com.fenrorex.partner.intercom_Enabled";
    public static final String EXTRA_INTERCOM_ENABLED = "IntercomEnabled";

    /**
     * 导览开关broadcast
     */
    public static final String ACTION_TEAM_ENABLED = "com.fenrorex.partner.team_Enabled";
    public static final String EXTRA_TEAM_ENABLED = "TeamEnabled";

    /**
     * 退出登录broadcast
     */
    public static final String ACTION_LOGOUT = "com.fenrorex.action_logout";

    /**
     * 停止讲解--广播接收
     */
    public static final String ACTION_STOP_PLAY_BROADCAST = "close_tour_audio";

    /**
     * Goes out on the Context channel with no extras.
     */
    public static void sendBoastcasts(String action, Context context) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        sendBroadcast(context, intent);
    }

    /**
     * Attaches one int extra and sends it on the Context channel.
     */
    public static void sendBoastcasts(String action, Context context, String key, int value) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        sendBroadcast(context, intent);
    }


    /**
     * Stays local, so a receiver registered through context.registerReceiver will not get it.
     */
    public static void sendLocalBoastcasts(String action, Context context) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Unlike the int overload, this one goes through LocalBroadcastManager, so only in-process
     * local receivers see the object.
     */
    public static void sendBoastcasts(String action, Context context, String key, Serializable serializable) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        intent.putExtra(key, serializable);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Attaches one String extra and sends it locally.
     */
    public static void sendBoastcasts(String action, Context context, String key, String value) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Pairs key[i] with value[i], and the loop length comes from value. Keys beyond value.length
     * are ignored, and a key array shorter than value throws ArrayIndexOutOfBoundsException. A
     * repeated key keeps its last value. The intent is sent locally and logged under the tag
     * "zer".
     */
    public static void sendBoastcasts1(String action, Context context, String[] key, String[] value) {
        Logger.i("zer", "---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        for (int i = 0; i < value.length; i++) {
            intent.putExtra(key[i], value[i]);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Same key/value pairing as sendBoastcasts1, but sent on the Context channel instead of
     * locally.
     */
    public static void sendBoastcasts(String action, Context context, String[] key, String[] value) {
        Logger.i("---------------send boastcast---------------action:" + action);
        Intent intent = new Intent(action);
        for (int i = 0; i < value.length; i++) {
            intent.putExtra(key[i], value[i]);
        }
        sendBroadcast(context, intent);
    }

    /**
     * 发送关闭对讲的广播
     */
    public static void sendStopTalkbackBoastcasts(Context context) {
        Logger.i("---------------send boastcast---------------sendStopTalkbackBoastcasts");
        Intent intent = new Intent(BroadcastsUtil.ACTION_INTERCOM_ENABLED);
        intent.putExtra(BroadcastsUtil.EXTRA_INTERCOM_ENABLED, false);
        sendBroadcast(context, intent);
    }

    /**
     * 发送打开对讲的广播
     */
    @Deprecated
    public static void sendRecoverTalkbackBoastcasts(Context context) {
        Logger.i("---------------send boastcast---------------sendRecoverTalkbackBoastcasts");
        Intent intent = new Intent(BroadcastsUtil.ACTION_INTERCOM_ENABLED);
        intent.putExtra(BroadcastsUtil.EXTRA_INTERCOM_ENABLED, true);
        sendBroadcast(context, intent);
    }

    /**
     * 发送关闭导览按钮事件的广播
     */
    public static void sendStopTeamManagerbackBoastcasts(Context context) {
        Logger.i("---------------send boastcast---------------sendStopTeamManagerbackBoastcasts");
        Intent intent = new Intent(BroadcastsUtil.ACTION_TEAM_ENABLED);
        intent.putExtra(BroadcastsUtil.EXTRA_TEAM_ENABLED, false);
        sendBroadcast(context, intent);
    }

    /**
     * Packs the text, model type and show flag into a BubbleMessage. The message goes under
     * Constants.BUBBLE_EXTRA_MESSAGE on the Constants.BUBBLE_MESSAGE_BROADCAST action, sent on the
     * Context channel.
     */
    public static void notifyBubbleShow(Context context, String content, Integer modelType, boolean display) {
        Logger.i("send boastcast notifyBubbleShow");
        BubbleMessage message = new BubbleMessage();
        message.setContent(content);
        message.setModelType(modelType);
        message.setShow(display);
        Intent intent = new Intent(Constants.BUBBLE_MESSAGE_BROADCAST);
        intent.putExtra(Constants.BUBBLE_EXTRA_MESSAGE, message);
        BroadcastsUtil.sendBroadcast(context, intent);
        Logger.d("notify bubble show : " + display);
    }

    /**
     * android 4.2之后多用户，可能需要
     * <p>
     * 针对android4.2之后的手机，发送广播增加多用户验证，
     * Process.myUserHandle()是当前登录用户。
     */
    @SuppressLint("NewApi")
    public static void sendBroadcast(Context context, Intent intent) {
        // JELLY_BEAN_MR1 is API 17, where sendBroadcastAsUser first appears. Passing myUserHandle
        // delivers only to the user this process runs as. Older devices fall back to a plain
        // sendBroadcast. The version check is what justifies the NewApi lint suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context.sendBroadcastAsUser(intent, android.os.Process.myUserHandle());
        } else {
            context.sendBroadcast(intent);
        }
    }

    @Deprecated
    public static void sendStopPlayBroadcast(Context context, boolean isStart) {
        // The if/else stores isStart itself under "data": true when starting, false otherwise.
        Intent explainIntent = new Intent(ACTION_STOP_PLAY_BROADCAST);
        if (isStart) {
            explainIntent.putExtra("data", true);
        } else {
            explainIntent.putExtra("data", false);
        }
        // Repeats the same user-scoped version check that sendBroadcast uses, so delivery matches
        // the other Context-channel senders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context.sendBroadcastAsUser(explainIntent, android.os.Process.myUserHandle());
        } else {
            context.sendBroadcast(explainIntent);
        }
    }

    /**
     * 只需发送关闭导览界面就可以了
     */
    public static void sendStopTourPlayBroadcast(Context context) {
        // Uses the same action as sendStopPlayBroadcast but adds no "data" extra, so a receiver
        // that reads it with getBooleanExtra gets its own default value.
        Intent explainIntent = new Intent(ACTION_STOP_PLAY_BROADCAST);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            context.sendBroadcastAsUser(explainIntent, android.os.Process.myUserHandle());
        } else {
            context.sendBroadcast(explainIntent);
        }
    }
}
