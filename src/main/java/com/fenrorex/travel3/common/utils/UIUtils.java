package com.fenrorex.travel3.common.utils;

import android.content.Context;

import com.fenrorex.travel3.common.initmanager.CommonInitManager;

public class UIUtils {

    /**
     * The application given to CommonInitManager.init, null before it.
     */
    public static Context getContext() {
        return CommonInitManager.Companion.getApplication();
    }
}
