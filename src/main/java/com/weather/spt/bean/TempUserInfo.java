/*
 * Adds a user id, a version and an alarm push status, all ints, to what ResponseResult carries.
 * Unset values read as 0, which cannot be told apart from a real 0.
 */
package com.weather.spt.bean;

public class TempUserInfo extends ResponseResult {
    private int alarm_push_status;
    private int user_id;
    private int version;

    public int getAlarm_push_status() {
        return this.alarm_push_status;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setAlarm_push_status(int alarm_push_status) {
        this.alarm_push_status = alarm_push_status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
