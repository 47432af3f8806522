/*
 * Holds one shared set of hardware key codes for the running device, chosen by device type.
 * Callers get the shared object from build(), then call init with one of the DEVICE_ constants to
 * fill the key fields, and the getters read them afterwards. initT3KeyCode can overwrite the A, B
 * and hot WPS codes after init. Until init runs, every key code reads as 0, and getDeviceType also
 * returns 0, which equals DEVICE_PRO.
 */
package com.fenrorex.travel3.common.utils;

public class Device {

    public static final int KEY_COUNT = 20;

    public static final int DEVICE_PRO = 0;
    public static final int DEVICE_TRAVELER = 1;
    public static final int DEVICE_TRAVELER_POLICE = 2;
    public static final int DEVICE_T3_AND_T5 = 3;

    private static final int TRAVELER_KEY_A = 131;
    private static final int TRAVELER_KEY_B = 132;
    private static final int TRAVELER_KEY_INTERCOM = 270;

    private static final int PRO_KEY_A = 311;
    private static final int PRO_KEY_B = 310;
    private static final int PRO_KEY_INTERCOM = 312;
    private static final int PRO_KEY_STUDY = 309;

    private static final int T3_AND_T5_A = 285;
    private static final int T3_AND_T5_B = 286;

    private int deviceType;
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_STUDY;
    private int KEY_HOT_WPS;

    private Device(){}

    private static Device mInstance;

    /**
     * Creates the instance on the first call, checking again under the class lock, then returns
     * that same object on every later call.
     */
    public static Device build(){
        if(mInstance == null){
            synchronized (Device.class){
                if(mInstance == null){
                    mInstance = new Device();
                }
            }
        }
        return mInstance;
    }

    public void init(int deviceType){
        // The type must be stored before initKeyCode runs, because that method picks its branch
        // from this field.
        this.deviceType = deviceType;
        initKeyCode();
    }

    /**
     * Only the Pro branch sets KEY_STUDY and KEY_HOT_WPS; the traveler and T3/T5 branches leave
     * them at their earlier values. A type matching no branch changes no field, so the previous
     * codes stay. For example, init(1) gives A=131, B=132 and intercom=270.
     */
    private void initKeyCode(){
        if(deviceType == DEVICE_PRO){
            KEY_A_CODE = 141;
            KEY_B_CODE = 140;
            KEY_INTERCOM = 142;
            KEY_STUDY = PRO_KEY_STUDY;
            KEY_HOT_WPS = 139;
        } else if (deviceType == DEVICE_TRAVELER || deviceType == DEVICE_TRAVELER_POLICE){
            KEY_A_CODE = TRAVELER_KEY_A;
            KEY_B_CODE = TRAVELER_KEY_B;
            KEY_INTERCOM = TRAVELER_KEY_INTERCOM;
        } else if (deviceType == DEVICE_T3_AND_T5) {
            KEY_A_CODE = T3_AND_T5_A;
            KEY_B_CODE = T3_AND_T5_B;
            KEY_INTERCOM = TRAVELER_KEY_INTERCOM;
        }
    }

    /**
     * Overrides the A/B key codes and the hot WPS key code.
     * @param key_a
     * @param key_b
     * @param key_wps
     */
    public void initT3KeyCode(int key_a, int key_b, int key_wps){
        // Intercom and study codes keep the values set by init, and a later init call replaces
        // these overrides.
        this.KEY_A_CODE = key_a;
        this.KEY_B_CODE = key_b;
        this.KEY_HOT_WPS = key_wps;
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
