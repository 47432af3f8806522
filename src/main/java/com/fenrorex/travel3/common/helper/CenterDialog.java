package com.fenrorex.travel3.common.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrorex.travel3.common.R;

/**
 * A dialog showing one layout in the middle of the screen. Clicks on the listed views go to the
 * onCenterItemClickListener; the dialog stays open unless the listener dismisses it.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    private final View contentView;
    private onCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.common_module_progress_dialog);
        contentView = LayoutInflater.from(context).inflate(layoutResID, null);
        setContentView(contentView);
        for (int id : listenedItems) {
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnCenterItemClickListener(onCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface onCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
