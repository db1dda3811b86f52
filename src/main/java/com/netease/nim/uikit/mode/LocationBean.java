/*
 * Carries a location as a Serializable bean: province, city and city code strings, plus latitude,
 * longitude and a double named test. Reading latitude, longitude or city code also writes that
 * value to MLog.
 */
package com.netease.nim.uikit.mode;

import com.netease.nim.uikit.util.MLog;

import java.io.Serializable;

public class LocationBean implements Serializable {

    private String province;
    private String city;
    private double test;
    private double latitude;
    private double longitude;
    private String cityCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getTest() {
        return test;
    }

    public void setTest(double test) {
        this.test = test;
    }

    public double getLatitude() {
        // Every read logs the value before returning it; an unset latitude logs and returns 0.0.
        MLog.e("LocationBean", "latitude=" + latitude);
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        MLog.e("LocationBean", "longitude=" + longitude);
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        // An unset city code is logged as the text null and returned as null.
        MLog.e("LocationBean", "citycode=" + cityCode);
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
