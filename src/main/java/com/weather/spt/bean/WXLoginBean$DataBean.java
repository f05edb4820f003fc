package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nested login data, Serializable like the outer class so that a WXLoginBean with data set can be
 * serialized.
 */
public class WXLoginBean$DataBean implements Serializable {
    /**
     * Lists are stored and returned by reference and are null when absent.
     */
    private List<ChildrenBean>                  children;
    private List<HomeBean>                      home;
    /**
     * The user types belong to LoginUserBean's nested data, shared between both login responses.
     */
    private LoginUserBean$DataBean$UserBean     user;
    private LoginUserBean$DataBean$UserAreaBean user_area;

    public List<ChildrenBean> getChildren() {
        return this.children;
    }

    public List<HomeBean> getHome() {
        return this.home;
    }

    public LoginUserBean$DataBean$UserBean getUser() {
        return this.user;
    }

    public LoginUserBean$DataBean$UserAreaBean getUser_area() {
        return this.user_area;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setHome(List<HomeBean> home) {
        this.home = home;
    }

    public void setUser(LoginUserBean$DataBean$UserBean user) {
        this.user = user;
    }

    public void setUser_area(LoginUserBean$DataBean$UserAreaBean user_area) {
        this.user_area = user_area;
    }
}
