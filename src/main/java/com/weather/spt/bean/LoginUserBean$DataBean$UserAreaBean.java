package com.weather.spt.bean;

import java.io.Serializable;

/**
 * The "user_area" object of both login replies. No code reads its fields yet, so it keeps none.
 */
public class LoginUserBean$DataBean$UserAreaBean implements Serializable {
}
