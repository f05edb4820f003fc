/*
 * Serializable record linking a user id and a client string to an area code, with a numeric id.
 * user_id is held as a String while id is an int. Each accessor stores or returns its value
 * unchanged.
 */
package com.weather.spt.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String area_code;
    private int id;
    private String user_client;
    private String user_id;
    public String getArea_code() {
        return area_code;
    }

    public int getId() {
        return id;
    }

    public String getUser_client() {
        return user_client;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_client(String user_client) {
        this.user_client = user_client;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}
