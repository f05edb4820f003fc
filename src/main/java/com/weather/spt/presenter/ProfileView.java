package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Display hooks for ProfilePresenter results.
 */
public interface ProfileView {
    void showProfile(UserBean profile);

    void showProfileError(Throwable throwable);

    void showSubmitResult(UserBean result);

    void showSubmitError(Throwable throwable);
}
