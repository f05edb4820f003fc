package com.weather.spt.bean;

/**
 * The plain server reply {status, desc}; status 0 means success. Other replies extend it.
 */
public class ResponseResult {
    /**
     * Stays 0 whenever it is never set, and 0 reads as success.
     */
    private int    status;
    private String desc;

    public int getStatus() {
        return this.status;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
