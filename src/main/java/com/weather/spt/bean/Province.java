/*
 * Holds one province's int id, its name and its list of cities as a plain mutable bean; each
 * getter returns exactly what its setter last stored, and unset fields read as 0 or null.
 */
package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {
    private List<City> cityList;
    private int        provinceId;
    private String     provinceName;

    public List<City> getCityList() {
        return this.cityList;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getCityList.
     */
    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
