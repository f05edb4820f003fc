/*
 * Two pairs: one for sending the reset code, one for submitting the reset, each with success and
 * error.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

/**
 * Display hooks for PasswordResetPresenter results.
 */
public interface PasswordResetView {
    void showResetCodeSent(UserBean reply);

    void showResetCodeError(Throwable throwable);

    void showSubmitResult(UserBean result);

    void showSubmitError(Throwable throwable);
}
