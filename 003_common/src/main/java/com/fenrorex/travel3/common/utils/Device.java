/*
 * Keeps one shared record of the device variant and the key codes of its buttons. Callers get it
 * through build(), then call init with a DEVICE_ constant to pick the key set, and initT3KeyCode
 * can later replace the A, B and hot-key codes. A key that the chosen variant never sets reads 0.
 */
package com.fenrorex.travel3.common.utils;

public class Device {

    public static final int KEY_COUNT = 20;

    public static final int DEVICE_PRO = 0;//pro
    public static final int DEVICE_TRAVELER = 1;//traveler平板
    public static final int DEVICE_TRAVELER_POLICE = 2;//traveler平板  交警

    private static final int TRAVELER_KEY_A = 131;//traveler平板 A键
    private static final int TRAVELER_KEY_B = 132;//traveler平板 B键
    private static final int TRAVELER_KEY_INTERCOM = 270;//traveler平板 对讲键
    private static final int PRO_KEY_A = 311;//PRO a键
    private static final int PRO_KEY_B = 310;//PRO b键
    private static final int PRO_KEY_INTERCOM = 312;//PRO COM键
    private static final int PRO_KEY_STUDY = 309;//PRO STUDY键

    /**
     * 设备类型
     */
    private int deviceType;

    /**
     * 遥控器
     */
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_STUDY;
    private int KEY_HOT_WPS;

    /**
     * Created on the first build() call and shared by every caller after that.
     */
    private static Device mInstance = null;

    private Device() {

    }

    /**
     * The second check, inside the lock, stops two threads that both saw null from each creating
     * an instance.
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
     * Call this before reading any keys. Until then deviceType is 0, which equals DEVICE_PRO, but
     * every key field is still 0.
     */
    public void init(int deviceType) {
        this.deviceType = deviceType;
        initKeyCode();
    }

    private void initKeyCode() {
        // Pro sets all five codes. Both traveler types set only A, B and intercom, and any other
        // type changes nothing, so keys that are not set keep their earlier values.
        if (deviceType == DEVICE_PRO) {
            KEY_A_CODE = 141;
            KEY_B_CODE = 140;
            KEY_INTERCOM = 142;
            KEY_STUDY = 309;
            KEY_HOT_WPS = 139;
        } else if (deviceType == DEVICE_TRAVELER || deviceType == DEVICE_TRAVELER_POLICE) {
            KEY_A_CODE = TRAVELER_KEY_A;
            KEY_B_CODE = TRAVELER_KEY_B;
            KEY_INTERCOM = TRAVELER_KEY_INTERCOM;
        }
    }


    /**
     * @param keyCodeA  A键
     * @param keyCodeB  B键
     * @param keyHotWps 热键
     */
    public void initT3KeyCode(int keyCodeA, int keyCodeB, int keyHotWps) {
        // Intercom, study and the device type are left alone, and a later init call would
        // overwrite A and B again.
        this.KEY_A_CODE = keyCodeA;
        this.KEY_B_CODE = keyCodeB;
        this.KEY_HOT_WPS = keyHotWps;
    }

    public int getDeviceType() {
        return deviceType;
    }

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
}
