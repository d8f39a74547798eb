/*
 * Setters only: values can be written in, but nothing in this class reads them back.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * A location fix with its address parts.
 */
public class LocationBean {
    /**
     * Primitive doubles default to 0.0, a real point on the equator, so an unset fix cannot be
     * told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    /**
     * Address parts from country down to detail address are strings left null until set.
     */
    private String countryName;
    private String detailAddress;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
