/*
 * Groups an int status, a text description, a delay_school_codes string and a list of StopListBean
 * entries, each holding a title, a level and a description as text. Unlike several sibling beans,
 * it does not implement Serializable.
 */
package com.weather.spt.bean;

import java.util.List;

public class StopClassBean {
    /**
     * Kept as one string, not a list, so any splitting into separate codes is left to the caller.
     */
    private String delay_school_codes;
    private String desc;
    private int status;
    /**
     * Null until setStop_list is called. The setter keeps the caller's list without copying it.
     */
    private List<StopClassBean.StopListBean> stop_list;

    public String getDelay_school_codes() {
        return delay_school_codes;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public List<StopClassBean.StopListBean> getStop_list() {
        return stop_list;
    }

    public void setDelay_school_codes(String delay_school_codes) {
        this.delay_school_codes = delay_school_codes;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStop_list(List<StopClassBean.StopListBean> stop_list) {
        this.stop_list = stop_list;
    }

    /**
     * Static, so entries can be built without an outer StopClassBean. stop_level is text, so
     * comparing levels needs parsing.
     */
    public static class StopListBean {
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
}
