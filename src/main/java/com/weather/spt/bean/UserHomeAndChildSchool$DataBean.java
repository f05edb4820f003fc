package com.weather.spt.bean;

import java.util.List;

/**
 * The saved homes and children; either list is null when absent.
 */
public class UserHomeAndChildSchool$DataBean {
    private List<ChildrenBean> children;
    private List<HomeBean>     home;

    public List<ChildrenBean> getChildren() {
        return this.children;
    }

    public List<HomeBean> getHome() {
        return this.home;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setHome(List<HomeBean> home) {
        this.home = home;
    }
}
