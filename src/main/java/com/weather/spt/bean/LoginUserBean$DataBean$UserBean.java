package com.weather.spt.bean;

import java.io.Serializable;

/**
 * The "user" object of both login replies: the same profile as UserBean's user_info, which login
 * stores as the current user.
 */
public class LoginUserBean$DataBean$UserBean extends UserBean.UserInfoBean implements Serializable {
}
