package com.weather.spt.bean;

/**
 * User reply of the register, query and update calls; the avatar upload fills only photo and
 * status. user_info is null until the server sends it.
 */
public class UserBean extends ResponseResult {
    /**
     * Separate from user_info.photo; the avatar upload reply fills only this one.
     */
    private String                photo;
    private UserBean.UserInfoBean user_info;

    public String getPhoto() {
        return this.photo;
    }

    /**
     * Null for the avatar upload reply and for any reply without user_info, so check it before
     * reading profile fields.
     */
    public UserBean.UserInfoBean getUser_info() {
        return this.user_info;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUser_info(UserBean.UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * The user's profile inside UserBean.
     */
    public static class UserInfoBean {
        /**
         * The profile's own photo, independent of the top-level UserBean photo.
         */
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
}
