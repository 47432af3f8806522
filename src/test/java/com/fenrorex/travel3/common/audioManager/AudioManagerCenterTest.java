/*
 * Checks how AudioManagerCenter hands audio between sessions. A Recorder on the default EventBus
 * writes each AudioManagerMessage as session:enable. The test also counts stop-play broadcasts
 * sent through the Robolectric application. setUp registers the recorder and tearDown unregisters
 * it, so messages from one test never reach the next.
 */
package com.fenrorex.travel3.common.audioManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenrorex.travel3.common.initmanager.CommonInitManager;
import com.fenrorex.travel3.common.utils.BroadcastsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerCenterTest {

    /** Each message as "session:enable". */
    public static class Recorder {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onMessage(AudioManagerMessage message) {
            messages.add(message.getSession() + ":" + message.getEnable());
        }
    }

    private final Recorder recorder = new Recorder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonInitManager.Companion.init(app);
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    /**
     * Counts only broadcasts whose action is stop-play; any other broadcast the calls send is
     * ignored.
     */
    private int stopTourBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (BroadcastsUtil.ACTION_STOP_PLAY_BROADCAST.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void handOverEnablesTheCurrentSessionAndSilencesTheOthers() {
        // The intercom hand-over sends one message each for sessions 1, 2, 5 and 6, in that order,
        // enabling only session 1, and stops the tour once.
        AudioManagerCenter.onAudioManager(AudioManagerMessage.EVENTBUS_INTERCOM);
        assertEquals(List.of("1:true", "2:false", "5:false", "6:false"), recorder.messages);
        assertEquals(1, stopTourBroadcasts());
    }

    @Test
    public void tourAndChatTranslateAreNeverEnabledByMessage() {
        AudioManagerCenter.onAudioManager(AudioManagerMessage.EVENTBUS_TOUR);
        AudioManagerCenter.onAudioManager(AudioManagerMessage.EVENTBUS_CHATTRANSLATE);
        // The two hand-overs send four messages each, all disabled, eight in total, yet they
        // produce only one stop-play broadcast between them.
        assertEquals(List.of("1:false", "2:false", "5:false", "6:false", "1:false", "2:false", "5:false", "6:false"), recorder.messages);
        // The tour is stopped only when another session takes over.
        assertEquals(1, stopTourBroadcasts());
    }

    @Test
    public void resumeEnablesAllButTourAndChatTranslate() {
        AudioManagerCenter.onResumAllAudio();
        // Resuming enables sessions 1, 2, 5 and 6 and sends no stop-play broadcast.
        assertEquals(List.of("1:true", "2:true", "5:true", "6:true"), recorder.messages);
        assertEquals(0, stopTourBroadcasts());
    }
}
