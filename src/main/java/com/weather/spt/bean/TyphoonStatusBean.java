/*
 * Maps the capitalized JSON keys ActiveTime, IntlID and Status to Java fields through Gson
 * annotations.
 */
package com.weather.spt.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TyphoonStatusBean implements Serializable {

    @Expose
    @SerializedName("ActiveTime")
    private String activeTime;
    @Expose
    @SerializedName("IntlID")
    private String intlID;
    /**
     * Integer rather than int, so a missing Status stays null. Unboxing getStatus into an int then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("Status")
    private Integer status;

    public String getActiveTime() {
        return this.activeTime;
    }

    public String getIntlID() {
        return this.intlID;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setIntlID(String intlID) {
        this.intlID = intlID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
