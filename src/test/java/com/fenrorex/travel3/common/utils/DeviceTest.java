/*
 * Plain JUnit checks of the key tables in Device: init with a model sets the A, B, intercom and
 * hot key codes, and initT3KeyCode overrides A, B and the hot key.
 */
package com.fenrorex.travel3.common.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class DeviceTest {

    private static int[] keys(Device device) {
        // The array order is A, B, intercom, then hot key, and the expected arrays follow that
        // order.
        return new int[]{device.getKEY_A_CODE(), device.getKEY_B_CODE(), device.getKEY_INTERCOM(), device.getKEY_HOT_WPS()};
    }

    @Test
    public void eachModelHasItsKeyTable() {
        // One instance is reused for all five models, so each init starts from whatever the
        // previous model left.
        Device device = Device.build();
        device.init(Device.DEVICE_PRO);
        assertArrayEquals(new int[]{141, 140, 142, 139}, keys(device));
        // Models after PRO keep the hot key PRO set: only their own keys change.
        device.init(Device.DEVICE_TRAVELER);
        assertArrayEquals(new int[]{131, 132, 270, 139}, keys(device));
        device.init(Device.DEVICE_TRAVELER_POLICE);
        assertArrayEquals(new int[]{131, 132, 270, 139}, keys(device));
        device.init(Device.DEVICE_T3_AND_T5);
        assertArrayEquals(new int[]{285, 286, 270, 139}, keys(device));
        device.init(Device.POMP);
        assertArrayEquals(new int[]{19, 20, 268, 139}, keys(device));
    }

    @Test
    public void t3KeyCodesReplaceAandBandTheHotKeyOnly() {
        Device device = Device.build();
        device.init(Device.DEVICE_T3_AND_T5);
        // After the T3 init, 1, 2 and 3 land on A, B and the hot key, and the intercom code stays
        // 270.
        device.initT3KeyCode(1, 2, 3);
        assertArrayEquals(new int[]{1, 2, 270, 3}, keys(device));
    }
}
