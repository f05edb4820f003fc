package com.weather.spt.bean;

/**
 * The platform's login reply, which has the shape of the WeChat login reply.
 */
public class LoginUserBean extends WXLoginBean {
}
