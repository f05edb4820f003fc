/*
 * Callbacks that UserPresenter reports to; the avatar upload uses showUpdatedUser and
 * showUpdateError.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

import java.util.List;

public interface UserView {
    void showSmsStatus(List<String> smsStatusList);

    void showUserError(Throwable throwable);

    void showUser(UserBean user);

    void showUpdatedUser(UserBean user);

    void showUpdateError(Throwable error);
}
