package com.fenrorex.travel3.example;

import android.app.Application;

import com.fenrorex.travel3.common.initmanager.CommonInitManager;
import com.fenrorex.travel3.common.utils.Device;

/**
 * The host app's part: starts the library and names the device model.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonInitManager.Companion.init(this);
        Device.build().init(Device.DEVICE_T3_AND_T5);
    }
}
