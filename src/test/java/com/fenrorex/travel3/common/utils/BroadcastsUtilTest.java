/*
 * Checks which BroadcastsUtil send methods go out as global context broadcasts and which go
 * through LocalBroadcastManager, and which extras each one carries. One filter is registered
 * twice: once with the application context for the global recorder and once with the local manager
 * for the local recorder. Each test sends, then runs the main looper to deliver, then reads the
 * intents each recorder received.
 */
package com.fenrorex.travel3.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.fenrorex.travel3.common.constant.Constants;
import com.fenrorex.travel3.common.entity.pagerBean.BubbleMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastsUtilTest {

    private static final String ACTION = "test_action";

    /**
     * Keeps each received intent in arrival order, so tests can index intents by the order they
     * were sent.
     */
    static class Recorder extends BroadcastReceiver {
        final List<Intent> intents = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            intents.add(intent);
        }
    }

    private Application app;
    private final Recorder global = new Recorder();
    private final Recorder local = new Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The filter also lists the fixed actions used by the talkback, team, bubble and play
        // senders, so both recorders hear those.
        IntentFilter filter = new IntentFilter(ACTION);
        for (String action : new String[]{BroadcastsUtil.ACTION_INTERCOM_ENABLED, BroadcastsUtil.ACTION_TEAM_ENABLED,
                Constants.BUBBLE_MESSAGE_BROADCAST, BroadcastsUtil.ACTION_STOP_PLAY_BROADCAST}) {
            filter.addAction(action);
        }
        // RECEIVER_EXPORTED is the export flag that recent Android levels require for receivers
        // registered on a context.
        app.registerReceiver(global, filter, Context.RECEIVER_EXPORTED);
        LocalBroadcastManager.getInstance(app).registerReceiver(local, filter);
    }

    private static void deliver() {
        // Both buses deliver through the main looper, so nothing arrives until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void globalSendsReachContextReceiversOnly() {
        BroadcastsUtil.sendBoastcasts(ACTION, app);
        BroadcastsUtil.sendBoastcasts(ACTION, app, "count", 5);
        // Keys and values pair by index. The third key, "unused", has no value, so it must not
        // appear as an extra.
        BroadcastsUtil.sendBoastcasts(ACTION, app, new String[]{"a", "b", "unused"}, new String[]{"1", "2"});
        deliver();

        assertEquals(3, global.intents.size());
        assertEquals(5, global.intents.get(1).getIntExtra("count", 0));
        assertEquals("2", global.intents.get(2).getStringExtra("b"));
        assertFalse(global.intents.get(2).hasExtra("unused"));
        // All three sends reach the context receiver and none reach the local one.
        assertTrue(local.intents.isEmpty());
    }

    @Test
    public void localSendsReachLocalReceiversOnly() {
        BroadcastsUtil.sendLocalBoastcasts(ACTION, app);
        // These two overloads share the name of the global ones, yet they arrive only on the local
        // bus.
        BroadcastsUtil.sendBoastcasts(ACTION, app, "list", new ArrayList<>(List.of("x")));
        BroadcastsUtil.sendBoastcasts(ACTION, app, "name", "value");
        // sendBoastcasts1 is the local form of the overload that takes paired key and value
        // arrays.
        BroadcastsUtil.sendBoastcasts1(ACTION, app, new String[]{"a"}, new String[]{"1"});
        deliver();

        assertEquals(4, local.intents.size());
        // The ArrayList value travels as a Serializable extra.
        assertEquals(List.of("x"), local.intents.get(1).getSerializableExtra("list"));
        assertEquals("value", local.intents.get(2).getStringExtra("name"));
        assertEquals("1", local.intents.get(3).getStringExtra("a"));
        assertTrue(global.intents.isEmpty());
    }

    @Test
    public void talkbackTeamBubbleAndPlayBroadcastsCarryTheirExtras() {
        BroadcastsUtil.sendStopTalkbackBoastcasts(app);
        BroadcastsUtil.sendRecoverTalkbackBoastcasts(app);
        BroadcastsUtil.sendStopTeamManagerbackBoastcasts(app);
        BroadcastsUtil.notifyBubbleShow(app, "new message", Constants.BUBBLE_INTERCOM, true);
        BroadcastsUtil.sendStopPlayBroadcast(app, true);
        BroadcastsUtil.sendStopPlayBroadcast(app, false);
        BroadcastsUtil.sendStopTourPlayBroadcast(app);
        deliver();

        List<Intent> got = global.intents;
        // All seven sends reach the global receiver in the order they were made.
        assertEquals(7, got.size());
        // Each default is the opposite of the expected value, so a missing extra would fail: stop
        // carries false and recover carries true.
        assertFalse(got.get(0).getBooleanExtra(BroadcastsUtil.EXTRA_INTERCOM_ENABLED, true));
        assertTrue(got.get(1).getBooleanExtra(BroadcastsUtil.EXTRA_INTERCOM_ENABLED, false));
        assertEquals(BroadcastsUtil.ACTION_TEAM_ENABLED, got.get(2).getAction());
        assertFalse(got.get(2).getBooleanExtra(BroadcastsUtil.EXTRA_TEAM_ENABLED, true));

        // The bubble's content, model type and show flag travel together in one parcelable
        // BubbleMessage.
        BubbleMessage message = got.get(3).getParcelableExtra(Constants.BUBBLE_EXTRA_MESSAGE);
        assertEquals("new message", message.getContent());
        assertEquals(Integer.valueOf(Constants.BUBBLE_INTERCOM), message.getModelType());
        assertTrue(message.isShow());

        assertTrue(got.get(4).getBooleanExtra("data", false));
        assertFalse(got.get(5).getBooleanExtra("data", true));
        // The tour-play send reuses the stop-play action but carries no "data" flag.
        assertEquals(BroadcastsUtil.ACTION_STOP_PLAY_BROADCAST, got.get(6).getAction());
        assertFalse(got.get(6).hasExtra("data"));
    }
}
