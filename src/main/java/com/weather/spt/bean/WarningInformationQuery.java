package com.weather.spt.bean;

import java.util.List;

/**
 * Response listing the stored subscriptions; list is null when absent.
 */
public class WarningInformationQuery {
    /**
     * An int defaulting to 0 when the value is absent.
     */
    private int    alarm_push_status;
    private String desc;
    private List<WarningInformationQuery$ListBean> list;
    private int    status;

    public int getAlarm_push_status() {
        return this.alarm_push_status;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<WarningInformationQuery$ListBean> getList() {
        return this.list;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAlarm_push_status(int alarm_push_status) {
        this.alarm_push_status = alarm_push_status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<WarningInformationQuery$ListBean> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
