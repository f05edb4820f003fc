/*
 * Holds a tide record as an int status, a description and four fixed tide slots, each made of an
 * int height, a time string and a type string. Each slot is reached only through its own numbered
 * getters and setters, so code that walks all tides must call the four sets by name. There is no
 * list form.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class TidalBean implements Serializable {
    private String desc;
    private int status;
    /**
     * Heights are ints and default to 0, so an unset slot and a real height of 0 read the same. In
     * an unset slot, the time and type strings read as null, which is the clearer sign that the
     * slot was never filled.
     */
    private int tide1_height;
    /**
     * Time is kept as text with no format checked. Sorting or comparing slots by time needs
     * parsing by the caller.
     */
    private String tide1_time;
    private String tide1_type;
    private int tide2_height;
    private String tide2_time;
    private String tide2_type;
    private int tide3_height;
    private String tide3_time;
    private String tide3_type;
    private int tide4_height;
    private String tide4_time;
    private String tide4_type;

    public String getDesc() {
        return this.desc;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTide1_height() {
        return this.tide1_height;
    }

    public String getTide1_time() {
        return this.tide1_time;
    }

    public String getTide1_type() {
        return this.tide1_type;
    }

    public int getTide2_height() {
        return this.tide2_height;
    }

    public String getTide2_time() {
        return this.tide2_time;
    }

    public String getTide2_type() {
        return this.tide2_type;
    }

    public int getTide3_height() {
        return this.tide3_height;
    }

    public String getTide3_time() {
        return this.tide3_time;
    }

    public String getTide3_type() {
        return this.tide3_type;
    }

    public int getTide4_height() {
        return this.tide4_height;
    }

    public String getTide4_time() {
        return this.tide4_time;
    }

    public String getTide4_type() {
        return this.tide4_type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Setters do no validation, so a negative height or a blank time string is stored as given.
     */
    public void setTide1_height(int tide1_height) {
        this.tide1_height = tide1_height;
    }

    public void setTide1_time(String tide1_time) {
        this.tide1_time = tide1_time;
    }

    public void setTide1_type(String tide1_type) {
        this.tide1_type = tide1_type;
    }

    public void setTide2_height(int tide2_height) {
        this.tide2_height = tide2_height;
    }

    public void setTide2_time(String tide2_time) {
        this.tide2_time = tide2_time;
    }

    public void setTide2_type(String tide2_type) {
        this.tide2_type = tide2_type;
    }

    public void setTide3_height(int tide3_height) {
        this.tide3_height = tide3_height;
    }

    public void setTide3_time(String tide3_time) {
        this.tide3_time = tide3_time;
    }

    public void setTide3_type(String tide3_type) {
        this.tide3_type = tide3_type;
    }

    public void setTide4_height(int tide4_height) {
        this.tide4_height = tide4_height;
    }

    public void setTide4_time(String tide4_time) {
        this.tide4_time = tide4_time;
    }

    public void setTide4_type(String tide4_type) {
        this.tide4_type = tide4_type;
    }
}
