package com.weather.spt.bean;

import java.util.List;

/**
 * Reply of the homes-and-children query; data must be non-null before its lists are read.
 */
public class UserHomeAndChildSchool {
    /**
     * Unlike replies built on ResponseResult, this type carries no status; only data is read.
     */
    private UserHomeAndChildSchool.DataBean data;

    public UserHomeAndChildSchool.DataBean getData() {
        return this.data;
    }

    public void setData(UserHomeAndChildSchool.DataBean data) {
        this.data = data;
    }

    /**
     * The saved homes and children; either list is null when absent.
     */
    public static class DataBean {
        private List<ChildrenBean> children;
        private List<HomeBean>     home;

        /**
         * Returned as held, not copied; changes made through it alter this bean.
         */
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
}
