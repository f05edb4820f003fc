/*
 * Wraps a status code, a description, an id and a list of CityBean entries. Unlike CityBean it is
 * not Serializable, so it cannot go into a Bundle whole as a Serializable extra.
 */
package com.weather.spt.bean;

import java.util.List;

public class CityManageBean {

    private String desc;
    private int status;
    private int id;
    private List<CityBean> list;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<CityBean> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
