package com.weather.spt.bean;

/**
 * Reply of the homes-and-children query; data must be non-null before its lists are read.
 */
public class UserHomeAndChildSchool {
    private UserHomeAndChildSchool$DataBean data;

    public UserHomeAndChildSchool$DataBean getData() {
        return this.data;
    }

    public void setData(UserHomeAndChildSchool$DataBean data) {
        this.data = data;
    }
}
