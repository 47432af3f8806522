/*
 * Tests BaseActivity through HeaderActivity, a subclass whose layout is the common header, or no
 * layout at all when layout is 0. HeaderActivity creates a RecordingPresenter and stores it in a
 * static field so tests can read the calls it received. Each test builds the screen with
 * Robolectric from an intent that carries the extra k=v. Before every test, setUp puts the layout
 * back, initialises the library with the test application and sets the device model. The key tests
 * send synthetic long presses, then check the CenterDialog prompt, the broadcasts sent and the
 * screen that is started.
 */
package com.fenrorex.travel3.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.helper.CenterDialog;
import com.fenrorex.travel3.common.initmanager.CommonInitManager;
import com.fenrorex.travel3.common.mvp.IPresenter;
import com.fenrorex.travel3.common.utils.BroadcastsUtil;
import com.fenrorex.travel3.common.utils.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A presenter that writes down every call it gets. */
    static class RecordingPresenter implements IPresenter {
        final List<String> calls = new ArrayList<>();
        /**
         * The intent given to initData, kept so a test can read its extras.
         */
        Intent intent;

        public void onCreate() { calls.add("onCreate"); }
        public void initData(Intent intent) { this.intent = intent; calls.add("initData"); }
        public void onStart() { calls.add("onStart"); }
        public void onResume() { calls.add("onResume"); }
        public void onPause() { calls.add("onPause"); }
        public void onStop() { calls.add("onStop"); }
        public void onDestroy() { calls.add("onDestroy"); }
    }

    /** A screen of the host app: the library's common header as its layout. */
    public static class HeaderActivity extends BaseActivity<RecordingPresenter> {
        /**
         * Static so a test can change it before the activity is built; setUp restores the header
         * layout, and 0 gives a screen with no header.
         */
        static int layout = R.layout.common_module_header_layout;
        /**
         * Static because Robolectric creates the activity itself, so a test reads the presenter
         * from here; it always holds the presenter of the latest screen built.
         */
        static RecordingPresenter presenter;

        @Override
        protected String initTitle() { return "Title"; }

        @Override
        public RecordingPresenter initPresenter() { return presenter = new RecordingPresenter(); }

        @Override
        public int initContextView(Bundle savedInstanceState) { return layout; }

        @Override
        public void initData(Bundle savedInstanceState) { }

        void cancelConvDialog() { setIsCancelConvDialog(true); }

        void backListener(View.OnClickListener listener) { initBackListeners(listener); }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonInitManager.Companion.init(app);
        // Static state outlives a test, and aScreenWithoutTheHeaderIgnoresHeaderActions sets this
        // to 0, so it is reset before every test.
        HeaderActivity.layout = R.layout.common_module_header_layout;
        Device.build().init(Device.DEVICE_PRO);
    }

    private ActivityController<HeaderActivity> controller() {
        // The extra k=v lets the first test check that this intent reaches the presenter's
        // initData.
        return Robolectric.buildActivity(HeaderActivity.class, new Intent(app, HeaderActivity.class).putExtra("k", "v"));
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so each screen returned is
     * resumed and laid out.
     */
    private HeaderActivity start() {
        return controller().setup().get();
    }

    private static KeyEvent longPress(int keyCode) {
        // Arguments are downTime, eventTime, action, key code and repeat count; the tests treat a
        // repeat count of 20 as a long press and 19 as a short press.
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 20);
    }

    private static KeyEvent up(int keyCode) {
        // A key-up with no repeats, used to release the latch that a shortcut long press sets.
        return new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0);
    }

    private static CenterDialog latestDialog() {
        // The key prompts are CenterDialogs, so the latest dialog is cast to reach its content
        // view.
        return (CenterDialog) ShadowDialog.getLatestDialog();
    }

    private List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        // Robolectric records every broadcast sent through the application, so this lists every
        // action sent so far in the test.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void baseScreenSetsUpHeaderStatusBarAndPresenter() {
        ActivityController<HeaderActivity> controller = controller().setup();
        HeaderActivity activity = controller.get();

        assertEquals("Title", ((TextView) activity.findViewById(R.id.common_module_title)).getText().toString());
        // The status bar takes the library's status bar colour, and the light-status-bar flag
        // checked next means dark icons on it.
        assertEquals(app.getColor(R.color.common_module_statubar_color), activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        RecordingPresenter presenter = HeaderActivity.presenter;
        assertEquals("v", presenter.intent.getStringExtra("k"));

        controller.pause().stop().destroy();
        // Calling onStart after destroy adds nothing to the list. The expected list also shows
        // that the presenter's onCreate is never called and that initData comes before onStart.
        activity.onStart();
        assertEquals(List.of("initData", "onStart", "onResume", "onPause", "onStop", "onDestroy"), presenter.calls);
    }

    @Test
    public void backFinishesUnlessAnotherListenerIsGiven() {
        HeaderActivity activity = start();
        activity.findViewById(R.id.common_module_back).performClick();
        assertTrue(activity.isFinishing());

        HeaderActivity other = start();
        List<View> clicked = new ArrayList<>();
        // A custom back listener replaces finishing: the click reaches it once and the screen
        // stays open.
        other.backListener(clicked::add);
        other.findViewById(R.id.common_module_back).performClick();
        assertFalse(other.isFinishing());
        assertEquals(1, clicked.size());
    }

    @Test
    public void headerActionsShareTheRightSideStub() {
        HeaderActivity activity = start();
        List<View> clicked = new ArrayList<>();
        activity.initRightText("Edit", clicked::add);
        activity.initRightImage(R.drawable.common_module_ai, clicked::add);
        activity.initRightImageTwo(R.drawable.common_module_tour, clicked::add);
        // initRrightTextColor takes a colour resource id, while initHeaderLayoutColor takes an
        // ARGB value; initHeaderLayoutResouce, below, takes a resource id again.
        activity.initRrightTextColor(R.color.common_module_main_color);
        activity.initHeaderLayoutColor(0xFF00FF00);

        TextView text = activity.findViewById(R.id.common_module_header_layout_right_text);
        ImageView image = activity.findViewById(R.id.common_module_header_layout_right_image);
        ImageView imageTwo = activity.findViewById(R.id.common_module_header_layout_right_image_two);
        assertEquals("Edit", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(app.getColor(R.color.common_module_main_color), text.getCurrentTextColor());
        // getCreatedFromResId tells which drawable resource each image was loaded from.
        assertEquals(R.drawable.common_module_ai, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.common_module_tour, shadowOf(imageTwo.getDrawable()).getCreatedFromResId());
        text.performClick();
        image.performClick();
        imageTwo.performClick();
        // The text, the image and the second image each send one click to the listener given with
        // them.
        assertEquals(3, clicked.size());
        View header = activity.findViewById(R.id.common_module_header_contains);
        // initHeaderLayoutColor sets the header container's background to a ColorDrawable of
        // exactly the value passed.
        assertEquals(0xFF00FF00, ((ColorDrawable) header.getBackground()).getColor());

        // initRightText puts the default colour back.
        activity.initRightText("Save", null);
        assertEquals(app.getColor(R.color.common_module_title_right_text), text.getCurrentTextColor());
        activity.initHeaderLayoutResouce(R.color.common_module_white_color);
        // The resource form first turns the id into its colour, so the drawable holds the resolved
        // value.
        assertEquals(app.getColor(R.color.common_module_white_color), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void aScreenWithoutTheHeaderIgnoresHeaderActions() {
        // With layout 0 there are no header views, and every header call below has to do nothing
        // rather than fail on a missing view.
        HeaderActivity.layout = 0;
        HeaderActivity activity = start();
        activity.initRightText("Edit", null);
        activity.initRightImage(R.drawable.common_module_ai, null);
        activity.initRightImageTwo(R.drawable.common_module_ai, null);
        activity.initRrightTextColor(R.color.common_module_main_color);
        activity.initHeaderLayoutColor(0xFF00FF00);
        activity.initHeaderLayoutResouce(R.color.common_module_white_color);
        activity.backListener(null);
        assertNull(activity.findViewById(R.id.common_module_header_layout_right_text));
    }

    @Test
    public void showMessageToastsOnlyWhileVisible() {
        ActivityController<HeaderActivity> controller = controller().setup();
        HeaderActivity activity = controller.get();
        activity.showMessage("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // After pause and stop, showMessage raises no toast, so the count stays at the one shown
        // while visible.
        controller.pause().stop();
        activity.showMessage("hidden");
        assertEquals(1, shadowOf(app).getShownToasts().size());
    }

    @Test
    public void loadingDialogShowsItsMessageUntilHidden() {
        HeaderActivity activity = start();
        activity.showLoading();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.common_module_loading_data),
                ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString());

        activity.hideLoading();
        // Runs any pending main-looper work, so whatever hideLoading queued has finished before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        activity.showLoading();
        // A second showLoading shows the same dialog object again rather than building a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void navigationStartsTheGivenScreens() {
        HeaderActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        activity.launchActivity(new Intent("some.action"));
        assertEquals("some.action", shadow.getNextStartedActivity().getAction());
        activity.launchActivity(Activity.class);
        assertEquals(Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Each map entry becomes a String extra on the started intent.
        activity.launchActivityWithParams(Activity.class, Collections.singletonMap("name", "value"));
        assertEquals("value", shadow.getNextStartedActivity().getStringExtra("name"));
        activity.launchActivityForResult(new Intent("for.result"), 7);
        // A for-result start is read from the shadow's separate for-result queue, which also keeps
        // the request code.
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);
        activity.killMyself();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOfAStopsPlayAndTalkbackAndOpensTheChat() {
        HeaderActivity activity = start();
        // A long press of 141 is consumed and raises the prompt with the chat text.
        assertTrue(activity.dispatchKeyEvent(longPress(141)));
        CenterDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.common_module_router_to_conv),
                ((TextView) dialog.getContentView().findViewById(R.id.tv_content)).getText().toString());

        // Confirming closes the prompt, sends the stop-play and intercom-enabled broadcasts and
        // starts the chat screen, which is named by its class name string.
        dialog.getContentView().findViewById(R.id.tv_delete_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(broadcastActions().containsAll(List.of(BroadcastsUtil.ACTION_STOP_PLAY_BROADCAST, BroadcastsUtil.ACTION_INTERCOM_ENABLED)));
        assertEquals("com.fenrorex.t3.chat.T3ChatMainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aiKeyOpensAiRecognition() {
        HeaderActivity activity = start();
        // Key code 287 leads to the AI recognition prompt and screen instead.
        assertTrue(activity.dispatchKeyEvent(longPress(287)));
        CenterDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.common_module_go_ai),
                ((TextView) dialog.getContentView().findViewById(R.id.tv_content)).getText().toString());
        dialog.getContentView().findViewById(R.id.tv_delete_ok).performClick();
        assertEquals("com.fenrorex.module.ai_recognition.AIRecognitionActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutLatchHoldsUntilKeyUp() {
        HeaderActivity activity = start();
        // B (140) long press shows the prompt; a cancel leaves the dialog open and starts nothing.
        assertTrue(activity.dispatchKeyEvent(longPress(140)));
        CenterDialog first = latestDialog();
        first.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Latched: any key is swallowed and no second prompt appears.
        assertTrue(activity.dispatchKeyEvent(longPress(140)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X)));
        assertSame(first, latestDialog());

        // The key-up of 140 clears the latch: X passes through again (false), and a new long press
        // builds a new prompt.
        activity.dispatchKeyEvent(up(140));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X)));
        activity.dispatchKeyEvent(longPress(141));
        assertTrue(latestDialog() != first);
    }

    @Test
    public void intercomAndHotKeyLongPressesAreSwallowed() {
        HeaderActivity activity = start();
        // Long presses of 142 and 139 are consumed without any prompt; each is released with a
        // key-up so the latch does not hold the next press.
        assertTrue(activity.dispatchKeyEvent(longPress(142)));
        activity.dispatchKeyEvent(up(142));
        assertTrue(activity.dispatchKeyEvent(longPress(139)));
        activity.dispatchKeyEvent(up(139));
        // A short press is not a shortcut.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 141, 19)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledConvDialogIsNotShown() {
        HeaderActivity activity = start();
        // With the chat prompt cancelled, a long press of 141 is still consumed but shows nothing.
        activity.cancelConvDialog();
        assertTrue(activity.dispatchKeyEvent(longPress(141)));
        assertNull(ShadowDialog.getLatestDialog());
        // Not latched: the AI key still works.
        assertTrue(activity.dispatchKeyEvent(longPress(287)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
