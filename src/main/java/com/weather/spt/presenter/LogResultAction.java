package com.weather.spt.presenter;

import android.util.Log;

import rx.Subscriber;

/**
 * The log server's reply, or its failure, is only logged; nothing reports back.
 */
class LogResultAction extends Subscriber<Object> {
    final LogService service;

    LogResultAction(LogService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object object) {
        Log.i("LogService", "uploadLog: " + object);
    }

    @Override
    public void onError(Throwable e) {
        // Handling onError here means a failed upload ends after the warning, with nothing
        // rethrown.
        Log.w("LogService", "uploadLog failed", e);
    }

    @Override
    public void onCompleted() {
    }
}
