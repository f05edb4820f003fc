package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

/**
 * Posts a result body and reports the parsed response; call setListener first.
 */
public class ResultService {
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The body is parsed into a ResponseResult before the listener is called.
     */
    public void submitResult(JSONObject body) {
        RetrofitClients.getPlatformRetrofit().create(UserApi.class).submitResult(body)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new ResultParser(this))
                .a(new ResultSuccessAction(this), new ResultErrorAction(this));
    }
}
