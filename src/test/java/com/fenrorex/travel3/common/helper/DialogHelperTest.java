/*
 * Checks DialogHelper's builders on a real Robolectric Activity. Each CenterDialog built must show
 * the given texts in its layout's views. Clicks on its buttons must reach the shared listener,
 * which records the clicked view ids in order. Dialogs are checked mostly without being shown,
 * since their views exist once the layout is set.
 */
package com.fenrorex.travel3.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.travel3.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private Activity activity;
    private DialogHelper helper;
    private final List<Integer> clicks = new ArrayList<>();
    /**
     * Shared by every dialog built in a test, so clicks holds the ids from all of them in click
     * order.
     */
    private final CenterDialog.onCenterItemClickListener listener = (dialog, view) -> clicks.add(view.getId());

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        helper = new DialogHelper(activity);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Looks each id up in the inflated content view; an id missing from that layout gives null and
     * performClick throws a NullPointerException.
     */
    private static void click(CenterDialog dialog, int... ids) {
        for (int id : ids) {
            dialog.getContentView().findViewById(id).performClick();
        }
    }

    @Test
    public void editDialogsShowTitleAndContentAndReportTheirButtons() {
        CenterDialog single = helper.createEditSignButtonDialog(listener, "Name", "Tom");
        single.show();
        assertEquals("Name", text(single, R.id.tv_title));
        assertEquals("Tom", text(single, R.id.et_center_content));
        click(single, R.id.tv_delete_ok);

        CenterDialog twoButtons = helper.createEditDoubleButtonDialog(listener, "Group", "");
        assertEquals("", text(twoButtons, R.id.et_center_content));
        click(twoButtons, R.id.tv_cancel, R.id.tv_delete_ok);
        // Three ids: OK on the single-button dialog, then cancel and OK on the two-button one.
        assertEquals(List.of(R.id.tv_delete_ok, R.id.tv_cancel, R.id.tv_delete_ok), clicks);
        // Only the listener closes a dialog.
        assertTrue(single.isShowing());
    }

    @Test
    public void hintDialogsKeepTheirLabelsWhenNoneAreGiven() {
        // An empty OK label and a null cancel label both leave the layout's default strings in
        // place.
        CenterDialog kept = helper.createCommonHitDialog(listener, "Leave?", "", null);
        assertEquals("Leave?", text(kept, R.id.tv_content));
        assertEquals(activity.getString(R.string.common_module_ok), text(kept, R.id.tv_delete_ok));
        assertEquals(activity.getString(R.string.common_module_cancel), text(kept, R.id.tv_cancel));

        CenterDialog given = helper.createCommonHitDialog(listener, "Leave?", "Yes", "No");
        assertEquals("Yes", text(given, R.id.tv_delete_ok));
        assertEquals("No", text(given, R.id.tv_cancel));

        CenterDialog single = helper.createCommonHitSingleDialog(listener, "Saved", "Got it");
        assertEquals("Saved", text(single, R.id.tv_content));
        assertEquals("Got it", text(single, R.id.tv_delete_ok));
        // The single-button hint dialog still passes a click on tv_cancel to the listener.
        click(single, R.id.tv_delete_ok, R.id.tv_cancel);
        assertEquals(List.of(R.id.tv_delete_ok, R.id.tv_cancel), clicks);
    }

    @Test
    public void exitTeamDialogIsNotCancelledByAnOutsideTouch() {
        // createExitTeamDialog is static and returns a Dialog, so it is cast to reach
        // getContentView.
        CenterDialog dialog = (CenterDialog) DialogHelper.createExitTeamDialog(activity, "Tip", "Leave the team?", "Stay", "Leave", listener);
        assertEquals("Tip", text(dialog, R.id.tv_exit_team_dialog_tips));
        assertEquals("Leave the team?", text(dialog, R.id.tv_exit_team_dialog_content));
        assertEquals("Stay", text(dialog, R.id.tv_exit_team_dialog_cancel));
        assertEquals("Leave", text(dialog, R.id.tv_exit_team_dialog_sure));
        // A touch outside must not close this dialog; the clear button is the third view whose
        // clicks reach the listener.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        click(dialog, R.id.tv_exit_team_dialog_cancel, R.id.tv_exit_team_dialog_sure, R.id.iv_exit_team_dialog_clear_btn);
        assertEquals(List.of(R.id.tv_exit_team_dialog_cancel, R.id.tv_exit_team_dialog_sure, R.id.iv_exit_team_dialog_clear_btn), clicks);
    }
}
