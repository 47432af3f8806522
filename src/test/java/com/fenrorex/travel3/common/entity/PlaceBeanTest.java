/*
 * Checks how PlaceBean cleans names: the first 省 in the province and the first 市 in the city are
 * removed, and getCityName adds 市 back. Null or missing names read as empty strings.
 */
package com.fenrorex.travel3.common.entity;

import static org.junit.Assert.assertEquals;

import com.fenrorex.travel3.common.entity.dataBean.PlaceBean;

import org.junit.Test;

public class PlaceBeanTest {

    @Test
    public void firstProvinceAndCitySuffixesAreDroppedAndCityNameAddsOneBack() {
        PlaceBean place = new PlaceBean(0, 0, "广东省", "深圳市", "", 0);
        assertEquals("广东", place.getProvice());
        assertEquals("深圳", place.getCity());
        assertEquals("深圳市", place.getCityName());

        // The first occurrence is removed, not the last: 省省 becomes 省 and 市中市 becomes 中市.
        PlaceBean second = new PlaceBean(0, 0, "省省", "市中市", "", 0);
        assertEquals("省", second.getProvice());
        assertEquals("中市", second.getCity());
    }

    @Test
    public void missingNamesBecomeEmpty() {
        PlaceBean place = new PlaceBean(0, 0, null, "", "", 0);
        assertEquals("", place.getProvice());
        assertEquals("", place.getCity());
        assertEquals("", new PlaceBean().getCity());
    }
}
