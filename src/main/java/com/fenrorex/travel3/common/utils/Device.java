/*
 * Holds one process-wide instance that maps a device-type constant to the hardware key codes the
 * rest of the program reads through its getters. Callers get the instance from build(), then call
 * init with a device type so initKeyCode fills the key fields; until then every getter returns 0.
 * initT3KeyCode can later overwrite the A, B and hot WPS codes directly. Fields persist across
 * calls, so a field a branch does not set keeps its earlier value.
 */
package com.fenrorex.travel3.common.utils;

public class Device {
    public static final int KEY_COUNT = 20;
    public static final int DEVICE_PRO = 0;
    public static final int DEVICE_TRAVELER = 1;
    public static final int DEVICE_TRAVELER_POLICE = 2;
    public static final int DEVICE_T3_AND_T5 = 3;
    public static final int POMP = 4;

    private static final int TRAVELER_KEY_A = 131;
    private static final int TRAVELER_KEY_B = 132;
    private static final int TRAVELER_KEY_INTERCOM = 270;

    private static final int PRO_KEY_A = 311;
    private static final int PRO_KEY_B = 310;
    private static final int PRO_KEY_INTERCOM = 312;
    private static final int PRO_KEY_STUDY = 309;

    private static final int T3_AND_T5_A = 285;
    private static final int T3_AND_T5_B = 286;

    private static final int POMP_A = 19;
    private static final int POMP_B = 20;
    private static final int POMP_INTERCOM = 268;


    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the outer test from each creating one.
     */
    public static Device build() {
        if (mInstance == null) {
            synchronized (Device.class) {
                if (mInstance == null) {
                    mInstance = new Device();
                }
            }
        }
        return mInstance;
    }

    /**
     * The type is stored first because initKeyCode branches on this field.
     */
    public void init(int deviceType) {
        this.deviceType = deviceType;
        initKeyCode();
    }

    /**
     * Only the PRO branch sets KEY_STUDY and KEY_HOT_WPS; a type outside 0 to 4 changes nothing.
     * Example: DEVICE_TRAVELER_POLICE takes the traveler branch, giving A=131, B=132,
     * intercom=270.
     */
    private void initKeyCode() {
        if (deviceType == DEVICE_PRO) {
            KEY_A_CODE = 141;
            KEY_B_CODE = 140;
            KEY_INTERCOM = 142;
            KEY_STUDY = PRO_KEY_STUDY;
            KEY_HOT_WPS = 139;
        } else if (deviceType == DEVICE_TRAVELER || deviceType == DEVICE_TRAVELER_POLICE) {
            KEY_A_CODE = TRAVELER_KEY_A;
            KEY_B_CODE = TRAVELER_KEY_B;
            KEY_INTERCOM = TRAVELER_KEY_INTERCOM;
        } else if (deviceType == DEVICE_T3_AND_T5) {
            KEY_A_CODE = T3_AND_T5_A;
            KEY_B_CODE = T3_AND_T5_B;
            // T3 and T5 reuse the traveler intercom code.
            KEY_INTERCOM = TRAVELER_KEY_INTERCOM;
        } else if (deviceType == POMP) {
            KEY_A_CODE = POMP_A;
            KEY_B_CODE = POMP_B;
            KEY_INTERCOM = POMP_INTERCOM;
        }
    }

    /**
     * Applies whatever the device type is, and leaves the intercom and study codes as they were.
     */
    public void initT3KeyCode(int key_a, int key_b, int key_wps) {
        KEY_A_CODE = key_a;
        KEY_B_CODE = key_b;
        KEY_HOT_WPS = key_wps;
    }

    private int deviceType;

    public int getDeviceType() {
        return deviceType;
    }

    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_STUDY;
    private int KEY_HOT_WPS;


    public int getKEY_A_CODE() {
        return KEY_A_CODE;
    }

    public int getKEY_B_CODE() {
        return KEY_B_CODE;
    }

    public int getKEY_INTERCOM() {
        return KEY_INTERCOM;
    }

    public int getKEY_HOT_WPS() {
        return KEY_HOT_WPS;
    }

    public int getKEY_STUDY() {
        return KEY_STUDY;
    }

    private static Device mInstance;

    /**
     * Private so build() is the only way to obtain an instance.
     */
    private Device() {
    }
}
