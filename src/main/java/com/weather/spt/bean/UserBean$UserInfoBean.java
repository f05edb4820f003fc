package com.weather.spt.bean;

/**
 * The user's profile inside UserBean.
 */
public class UserBean$UserInfoBean {
    private String photo;
    private String nick_name;
    private String province;
    private String city;

    public String getPhoto() {
        return this.photo;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
