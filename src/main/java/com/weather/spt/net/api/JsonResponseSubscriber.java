/*
 * Turns an already parsed JSON reply into an Rx emission, with the status field choosing between
 * delivering the body and signalling an ApiException. Each subscription runs call, which passes
 * the raw subscriber to emitResponse, and the same JSON and class serve every subscriber.
 */
package com.weather.spt.net.api;

import rx.Observable;
import rx.Subscriber;

import com.google.gson.Gson;

import org.json.JSONObject;

final class JsonResponseSubscriber implements Observable.OnSubscribe {
    final JSONObject json;
    final Class type;

    JsonResponseSubscriber(JSONObject json, Class type) {
        this.json = json;
        this.type = type;
    }
    @Override
    public void call(Object s) {
        emitResponse((Subscriber) s);
    }
    // Emits the raw JSON for String targets, otherwise the parsed object; status 1 and unknown statuses become errors
    public void emitResponse(Subscriber s) {
        try {
            // getInt throws when status is missing or not numeric, and the catch below turns that
            // into the parse-error ApiException.
            switch (json.getInt("status")) {
                case 0:
                    // The class is compared by name, so only String itself gets the raw text. For
                    // example, status 104 with String emits the JSON text, while status 104 with a
                    // bean class emits a new Gson-built instance.
                    if (String.class.getName().equals(type.getName()))
                        s.onNext(json.toString());
                    else
                        s.onNext(new Gson().fromJson(json.toString(), type));
                    break;
                case 1:
                    // The message is the whole JSON text, so callers can read the server's fields
                    // from getMessage.
                    s.onError(new ApiException(json.toString()));
                    return;
                case 100:
                    if (String.class.getName().equals(type.getName()))
                        s.onNext(json.toString());
                    else
                        s.onNext(new Gson().fromJson(json.toString(), type));
                    break;
                case 104:
                    if (String.class.getName().equals(type.getName()))
                        s.onNext(json.toString());
                    else
                        s.onNext(new Gson().fromJson(json.toString(), type));
                    break;
                case 105:
                    if (String.class.getName().equals(type.getName()))
                        s.onNext(json.toString());
                    else
                        s.onNext(new Gson().fromJson(json.toString(), type));
                    break;
                case 106:
                    if (String.class.getName().equals(type.getName()))
                        s.onNext(json.toString());
                    else
                        s.onNext(new Gson().fromJson(json.toString(), type));
                    break;
                default:
                    s.onError(new ApiException("服务器开小差了，请稍候再试"));
                    return;
            }

            // Reached only after an emission: status 1 and unknown codes end with onError alone.
            s.onCompleted();
        } catch (Exception e) {
            // This also catches exceptions thrown downstream by onNext or onCompleted, so onError
            // can follow an earlier emission.
            e.printStackTrace();
            s.onError(new ApiException("解析异常"));
        }
    }
}
