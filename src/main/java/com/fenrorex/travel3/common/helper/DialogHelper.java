/*
 * Builds ready-made CenterDialog objects from fixed layouts, fills their text views and attaches
 * the caller's click listener. Each factory passes CenterDialog a layout and an array of view ids
 * whose clicks it routes to that listener. The instance methods use the context given to the
 * constructor, while createExitTeamDialog is static and takes its own context. Dialogs are
 * returned without being shown, so the caller must show them.
 */
package com.fenrorex.travel3.common.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenrorex.travel3.common.R;

public class DialogHelper {

    /**
     * Context passed to every CenterDialog built by the instance factory methods.
     */
    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Registers only tv_delete_ok as clickable, so the listener hears from the confirm button
     * alone; the content string becomes the starting text of et_center_content.
     */
    public CenterDialog createEditSignButtonDialog(CenterDialog.onCenterItemClickListener listener,
                                                   String title, String content){
        CenterDialog dialog = new CenterDialog(context,R.layout.common_module_dialog_edit_layout,
                new int[]{R.id.tv_delete_ok});
        ((TextView)dialog.getContentView().findViewById(R.id.tv_title)).setText(title);
        ((TextView)dialog.getContentView().findViewById(R.id.et_center_content)).setText(content);

        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }

    /**
     * Same title and content fields as the single-button edit dialog, but tv_cancel is also
     * registered, so the listener receives clicks from both buttons.
     */
    public CenterDialog createEditDoubleButtonDialog(CenterDialog.onCenterItemClickListener listener,
                                                   String title, String content){
        CenterDialog dialog = new CenterDialog(context,R.layout.common_module_dialog_edit_double_button_layout,
                new int[]{R.id.tv_delete_ok,R.id.tv_cancel});
        ((TextView)dialog.getContentView().findViewById(R.id.tv_title)).setText(title);
        ((TextView)dialog.getContentView().findViewById(R.id.et_center_content)).setText(content);

        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }

    public CenterDialog createCommonHitDialog(CenterDialog.onCenterItemClickListener listener,
                                               String content, String confirmText, String cancelText){
        CenterDialog dialog = new CenterDialog(context, R.layout.common_module_t3_three_hint_exit_dialog, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        ((TextView) dialog.getContentView().findViewById(R.id.tv_content)).setText(content);
        // A null or empty confirmText keeps the label already defined in the layout; the same rule
        // applies to cancelText below.
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) dialog.getContentView().findViewById(R.id.tv_delete_ok)).setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView) dialog.getContentView().findViewById(R.id.tv_cancel)).setText(cancelText);
        }
        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }
    /**
     * Unlike createCommonHitDialog, only the confirm label can be overridden here; the content
     * text is always set.
     */
    public CenterDialog createCommonHitSingleDialog(CenterDialog.onCenterItemClickListener listener,
                                              String content, String confirmText){
        CenterDialog dialog = new CenterDialog(context, R.layout.common_module_t3_three_hint_single_dialog, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        ((TextView) dialog.getContentView().findViewById(R.id.tv_content)).setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) dialog.getContentView().findViewById(R.id.tv_delete_ok)).setText(confirmText);
        }
        dialog.setOnCenterItemClickListener(listener);
        return dialog;
    }

    /**
     * All four texts are set without checks, and the clear button is registered alongside cancel
     * and sure, so the listener must handle three different ids.
     */
    public static Dialog createExitTeamDialog(Context context, String tips, String content,String cancelStr, String sureStr, CenterDialog.onCenterItemClickListener listener) {
        CenterDialog centerDialog = new CenterDialog(context, R.layout.common_module_dialog_exit_team_layout, new int[]{R.id.tv_exit_team_dialog_cancel, R.id.tv_exit_team_dialog_sure, R.id.iv_exit_team_dialog_clear_btn});
        ((TextView) centerDialog.getContentView().findViewById(R.id.tv_exit_team_dialog_tips)).setText(tips);
        ((TextView) centerDialog.getContentView().findViewById(R.id.tv_exit_team_dialog_content)).setText(content);
        ((TextView) centerDialog.getContentView().findViewById(R.id.tv_exit_team_dialog_cancel)).setText(cancelStr);
        ((TextView) centerDialog.getContentView().findViewById(R.id.tv_exit_team_dialog_sure)).setText(sureStr);
        centerDialog.setOnCenterItemClickListener(listener);
        // Tapping outside the dialog does not dismiss it, so the user has to close it through one
        // of the registered views.
        centerDialog.setCanceledOnTouchOutside(false);
        return centerDialog;
    }

    
}
