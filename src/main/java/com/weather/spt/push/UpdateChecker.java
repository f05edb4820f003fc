/*
 * Runs one version request on an io thread and delivers the answer on the Android main thread.
 * check builds the request and subscribes a fresh instance, which forwards success or failure
 * under both names of each pair and then compares versions.
 */
package com.weather.spt.push;

import android.content.Context;

import com.weather.spt.api.AppVersionApi;
import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.net.api.RetrofitClients;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the latest app version and reports the answer to the listener on the main
 * thread, under each of the listener's method names.
 */
public class UpdateChecker extends Subscriber<UpdateInfo> {
    private final Context context;
    private final UpdateCheckListener listener;

    UpdateChecker(Context context, UpdateCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call makes a new request and a new subscriber; nothing is cached or cancelled.
     */
    public static void check(Context context, UpdateCheckListener listener) {
        RetrofitClients.getGsonRetrofit().create(AppVersionApi.class).getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateChecker(context, listener));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Both failure names are called, so whichever pair an implementer overrides hears of the
        // error.
        listener.onVersionCheckFailed();
        listener.onCheckFailed();
    }

    @Override
    public void onNext(UpdateInfo info) {
        listener.onVersionChecked(info);
        listener.onCheckSucceeded(info);
        // Only a strictly higher server version counts as an update: server 13 against installed
        // 12 calls onUpdateAvailable, while 12 against 12 calls onNoUpdate.
        if (info.getVersion() > AppVersion.getVersionCode(context)) {
            listener.onUpdateAvailable(info);
        } else {
            listener.onNoUpdate();
        }
    }
}
