/*
 * Checks that setBaseUrl keeps the last non-empty URL: a later empty string leaves the earlier
 * value in BASE_URL.
 */
package com.fenrorex.travel3.common.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUrlConstantTest {

    @Test
    public void newBaseUrlIsKeptAndAnEmptyOneIgnored() {
        CommonUrlConstant.INSTANCE.setBaseUrl("http://localhost:8080");
        CommonUrlConstant.INSTANCE.setBaseUrl("");
        assertEquals("http://localhost:8080", CommonUrlConstant.INSTANCE.getBASE_URL());
    }
}
