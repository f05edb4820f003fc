package com.weather.spt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Login response holding the session token, the user id and nested data.
 */
public class WXLoginBean implements Serializable {
    private int alarm_push_status;
    /**
     * Null when the data is absent; getters on it need a check.
     */
    private WXLoginBean.DataBean data;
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

    public WXLoginBean.DataBean getData() {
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

    public void setData(WXLoginBean.DataBean data) {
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

    /**
     * Nested login data, Serializable like the outer class so that a WXLoginBean with data set can be
     * serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * Lists are stored and returned by reference and are null when absent.
         */
        private List<ChildrenBean>                  children;
        private List<HomeBean>                      home;
        /**
         * The user types are shared between both login responses.
         */
        private WXLoginBean.DataBean.UserBean     user;
        private WXLoginBean.DataBean.UserAreaBean user_area;

        public List<ChildrenBean> getChildren() {
            return this.children;
        }

        public List<HomeBean> getHome() {
            return this.home;
        }

        public WXLoginBean.DataBean.UserBean getUser() {
            return this.user;
        }

        public WXLoginBean.DataBean.UserAreaBean getUser_area() {
            return this.user_area;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setHome(List<HomeBean> home) {
            this.home = home;
        }

        public void setUser(WXLoginBean.DataBean.UserBean user) {
            this.user = user;
        }

        public void setUser_area(WXLoginBean.DataBean.UserAreaBean user_area) {
            this.user_area = user_area;
        }

        /**
         * The "user" object of both login replies: the same profile as UserBean's user_info, which
         * login stores as the current user.
         */
        public static class UserBean extends com.weather.spt.bean.UserBean.UserInfoBean implements Serializable {
        }

        /**
         * The "user_area" object of both login replies. No code reads its fields, so it keeps none.
         */
        public static class UserAreaBean implements Serializable {
        }
    }
}
