package com.weather.spt.bean;

import java.io.Serializable;

/**
 * Login response holding the session token, the user id and nested data.
 */
public class WXLoginBean implements Serializable {
    private int alarm_push_status;
    /**
     * Null when the data is absent; getters on it need a check.
     */
    private WXLoginBean$DataBean data;
    private String desc;
    private String mobile;
    private int status;
    /**
     * Kept as a plain string with no protection in this class; it is part of serialized output,
     * since the class is Serializable.
     */
    private String token;
    private int user_id;

    public int getAlarm_push_status() {
        return this.alarm_push_status;
    }

    public WXLoginBean$DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getMobile() {
        return this.mobile;
    }

    public int getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setAlarm_push_status(int alarm_push_status) {
        this.alarm_push_status = alarm_push_status;
    }

    public void setData(WXLoginBean$DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
