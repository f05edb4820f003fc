package com.weather.spt.bean;

/**
 * User reply of the register, query and update calls; the avatar upload fills only photo and
 * status. user_info is null until the server sends it.
 */
public class UserBean extends ResponseResult {
    private String                photo;
    private UserBean$UserInfoBean user_info;

    public String getPhoto() {
        return this.photo;
    }

    public UserBean$UserInfoBean getUser_info() {
        return this.user_info;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUser_info(UserBean$UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
