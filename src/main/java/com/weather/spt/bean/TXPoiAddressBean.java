/*
 * Holds one point's coordinates, title, area code and address parts, all as strings set once
 * through the constructor. There are no setters, but city and province are public fields that
 * outside code can reassign directly.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class TXPoiAddressBean implements Serializable {

    private String adcode;
    private String address;
    public String city;
    private String district;
    /**
     * Coordinates stay text, so any arithmetic or distance work needs parsing first.
     */
    private String latitude;
    private String longitude;
    public String province;
    private String title;

    /**
     * Arguments run longitude, latitude, title, adcode, province, city, district, address, which
     * differs from field order. All are strings, so swapped arguments compile and go unnoticed.
     */
    public TXPoiAddressBean(String longitude, String latitude, String title, String adcode, String province, String city, String district, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.adcode = adcode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public String getAdcode() {
        return this.adcode;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getProvince() {
        return this.province;
    }

    public String getTitle() {
        return this.title;
    }
}
