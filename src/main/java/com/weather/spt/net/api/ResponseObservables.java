/*
 * Wraps a JSON reply in an Observable that checks its status again on each subscription.
 */
package com.weather.spt.net.api;

import rx.Observable;

import org.json.JSONObject;

public class ResponseObservables {
    public static <T> Observable<T> toObservable(JSONObject json, Class clazz) {
        return Observable.create(new JsonResponseSubscriber(json, clazz));
    }
}
