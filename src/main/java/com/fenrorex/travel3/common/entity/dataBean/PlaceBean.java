/*
 * Holds one location: latitude, longitude, province, city, address and an int localType. The
 * six-argument constructor normalizes the names, removing the first 省 from the province and the
 * first 市 from the city. A name that EmptyUtils.isNotEmpty rejects is stored as "". The setters
 * and the no-arg constructor skip this step, so fields filled through them keep whatever was
 * given, null included.
 */
package com.fenrorex.travel3.common.entity.dataBean;

import com.fenrorex.travel3.common.utils.EmptyUtils;

public class PlaceBean {

    private double latitude;
    private double longitude;
    private String provice;
    private String city;
    private String address;
    private int localType;

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public PlaceBean() {}

    public PlaceBean(double latitude, double longitude, String provice, String city, String address, int localType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.localType = localType;

        // Example: "广东省" becomes "广东". deleteCharAt drops only the first 省, and a value without
        // one is kept unchanged.
        if (EmptyUtils.isNotEmpty(provice)) {
            if (provice.indexOf("省") != -1) {
                this.provice = new StringBuilder(provice).deleteCharAt(provice.indexOf("省")).toString();
            } else {
                this.provice = provice;
            }
        } else {
            this.provice = "";
        }

        if (EmptyUtils.isNotEmpty(city)) {
            // The same rule applies to the city, so "深圳市" is stored as "深圳".
            if (city.indexOf("市") != -1) {
                this.city = new StringBuilder(city).deleteCharAt(city.indexOf("市")).toString();
            } else {
                this.city = city;
            }
        } else {
            this.city = "";
        }
    }

    @Override
    public String toString() {
        return latitude + "--" + longitude + "---" + provice + "----" + city;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    /**
     * Appends 市 to the stored name, so a city built from "深圳市" reads back as "深圳市" here and as
     * "深圳" from getCity.
     */
    public String getCityName() {
        return city + "市";
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
