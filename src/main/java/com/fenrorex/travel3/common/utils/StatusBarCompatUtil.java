package com.fenrorex.travel3.common.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarCompatUtil {

    /**
     * Dark icons and text on the status bar for a light status bar colour, light ones otherwise.
     */
    public static void setStatusBarFontIconDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
