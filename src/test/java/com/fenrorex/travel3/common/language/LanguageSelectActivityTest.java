/*
 * Drives LanguageSelectActivity through its launch intents: a checked id, an optional list of ids
 * to show, or an exclusion mode carrying another language's id. The configured languages are ids
 * 0, 3, 5 and 108. A tap on a row finishes with RESULT_OK and the tapped id, and saves the tapped
 * id first, followed by the other shown ids in display order, as a comma-separated string in the
 * preferences. On a later start, the checked language comes first, then the saved order, then any
 * configured language the saved order lacks.
 */
package com.fenrorex.travel3.common.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.skin.util.PreferencesUtils;
import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.initmanager.CommonInitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    /**
     * The companion holds the extra and preference keys the activity reads and writes.
     */
    private static final LanguageSelectActivity.Companion EXTRAS = LanguageSelectActivity.Companion;

    @Before
    public void setUp() {
        CommonInitManager.Companion.init(RuntimeEnvironment.getApplication());
    }

    private static LanguageSelectActivity start(int checkedId, Integer... allIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectActivity.class)
                .putExtra(EXTRAS.getEXTRA_CHECK_LANG_ID(), checkedId);
        // With no ids given, the id list extra is left out and every configured language is
        // listed.
        if (allIds.length > 0) {
            intent.putIntegerArrayListExtra(EXTRAS.getEXTRA_ALL_LANG_ID(), new ArrayList<>(Arrays.asList(allIds)));
        }
        // The activity is made visible so the list lays out its rows before tap looks up a child.
        return Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().visible().get();
    }

    private static LanguageSelectActivity startExcluding(int otherId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectActivity.class)
                .putExtra(EXTRAS.getEXTRA_EXCLUSION(), true)
                .putExtra(EXTRAS.getEXTRA_EXCLUSION_LANG_ID(), otherId);
        return Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().visible().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_content);
    }

    private static List<Integer> shownIds(Activity activity) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
            ids.add(((LanguageItem) list(activity).getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private static void tap(Activity activity, int id) {
        ListView list = list(activity);
        // The position comes from the adapter order. It equals the child index only because all
        // four rows fit on screen.
        int position = shownIds(activity).indexOf(id);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static String savedOrder() {
        // Returns the preference a tap writes, or null while nothing has been saved.
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), EXTRAS.getNAME_SELECT_LANGUAGE());
    }

    @Test
    public void pickerListsLanguagesAndReturnsTheTappedOne() {
        LanguageSelectActivity activity = start(3);
        assertEquals("选择语言", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // With no saved order, the list follows the configured order and the checked language 3
        // stays at position 1.
        assertEquals(List.of(0, 3, 5, 108), shownIds(activity));
        // The check mark and flag image are inspected only after 250 ms of main-looper time has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        View checkedRow = list(activity).getChildAt(1);
        assertEquals(View.VISIBLE, checkedRow.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        // The checked row's flag must be loaded, for id 3 the configured star_big_off image.
        assertNotNull(((ImageView) checkedRow.findViewById(R.id.iv)).getDrawable());

        tap(activity, 5);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(5, shadow.getResultIntent().getIntExtra(EXTRAS.getEXTRA_CHECK_LANG_ID(), -1));
        // The tapped 5 moves in front of the shown order [0,3,5,108], giving "5,0,3,108".
        assertEquals("5,0,3,108", savedOrder());
    }

    @Test
    public void onlyTheGivenLanguagesAreListedWhateverTheirIds() {
        // Only ids 3 and 108 are shown, even though 0 and 5 are also configured.
        assertEquals(List.of(3, 108), shownIds(start(3, 3, 108)));
    }

    @Test
    public void savedOrderIsShownWithTheCheckedLanguageOnTop() {
        tap(start(0), 108);
        assertEquals("108,0,3,5", savedOrder());
        // Starting with 3 checked pulls 3 to the top of the saved order 108,0,3,5, giving
        // [3,108,0,5].
        assertEquals(List.of(3, 108, 0, 5), shownIds(start(3)));
    }

    @Test
    public void languagesMissingFromTheSavedOrderAreStillListed() {
        tap(start(3, 3, 108), 108);
        assertEquals("108,3", savedOrder());
        // The saved order "108,3" lacks 0 and 5. The checked 0 goes first, then 108 and 3, and the
        // missing 5 is appended last.
        assertEquals(List.of(0, 108, 3, 5), shownIds(start(0)));
    }

    @Test
    public void language108PairsOnlyWithLanguage0() {
        // Paired with 108, tapping 3 neither finishes nor sets a result, while 0 is accepted.
        // Paired with 3, the other way round, 108 is refused and 5 is accepted.
        LanguageSelectActivity activity = startExcluding(108);
        tap(activity, 3);
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        tap(activity, 0);
        assertTrue(activity.isFinishing());

        activity = startExcluding(3);
        tap(activity, 108);
        assertFalse(activity.isFinishing());
        tap(activity, 5);
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra(EXTRAS.getEXTRA_CHECK_LANG_ID(), -1));
    }

    @Test
    public void backFinishesWithNoResult() {
        LanguageSelectActivity activity = start(0);
        // The title bar's left area closes the screen without setting any result.
        activity.findViewById(R.id.ll_left).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
