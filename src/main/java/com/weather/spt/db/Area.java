package com.weather.spt.db;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A saved place: a city (areaType 0), the home (200) or a child's school (300). Placeholder rows
 * stand for a place not yet added. Only id, areacode and areaname are columns; the other fields
 * travel through Gson (prefs "userLocalData", "last_area") and fragment arguments.
 */
@Table(name = "Area")
public class Area implements Serializable {

    /**
     * Primary key of the local table; it is not cid, the server's id.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "areacode")
    private String areaCode;
    @Column(name = "areaname")
    private String name;
    /**
     * Server id of the saved city, used to delete it.
     */
    private int cid;
    /**
     * Operation tag carried on the EventBus: "AddForClient", "DeleteForClient" or
     * "ClicentReturnMessage".
     */
    private String setting;
    /**
     * A type other than 0, 200 or 300 leaves CachedWeatherPresenter's previous key and coordinates
     * in place.
     */
    private int areaType;
    /**
     * When true, CachedWeatherPresenter reports an empty area, and HomeWeatherFragment skips the
     * school-closure request and shows no retry button.
     */
    private boolean placeholderArea;
    /**
     * Longitude and latitude are kept as text. For types 200 and 300 they go into the cache key
     * and the weather request.
     */
    private String lng;
    private String lat;
    private String province;
    private String cityNmae;
    private String district;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public boolean isPlaceholderArea() {
        return placeholderArea;
    }

    public void setPlaceholderArea(boolean placeholderArea) {
        this.placeholderArea = placeholderArea;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The city name; the spelling follows the caller in RegisterPushService.
     */
    public String getCityNmae() {
        return cityNmae;
    }

    public void setCityNmae(String cityNmae) {
        this.cityNmae = cityNmae;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
