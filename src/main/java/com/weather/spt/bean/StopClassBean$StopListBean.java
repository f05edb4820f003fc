package com.weather.spt.bean;

/**
 * One stop notice entry; the level is text, not a number, so comparing levels needs parsing.
 */
public class StopClassBean$StopListBean {
    private String stop_des;
    private String stop_level;
    private String stop_title;

    public String getStop_des() {
        return stop_des;
    }

    public String getStop_level() {
        return stop_level;
    }

    public String getStop_title() {
        return stop_title;
    }

    public void setStop_des(String stop_des) {
        this.stop_des = stop_des;
    }

    public void setStop_level(String stop_level) {
        this.stop_level = stop_level;
    }

    public void setStop_title(String stop_title) {
        this.stop_title = stop_title;
    }
}
