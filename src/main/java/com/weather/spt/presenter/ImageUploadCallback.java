package com.weather.spt.presenter;

import java.io.IOException;

/**
 * OkHttp calls these methods on its own worker thread, so imageUploadListener runs off the main
 * thread.
 */
class ImageUploadCallback implements okhttp3.Callback {
    final UserChildPresenter presenter;

    ImageUploadCallback(UserChildPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        presenter.imageUploadListener.onError(e);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // Any HTTP status reaches onData with its body text; an exception thrown inside onData
        // also lands in onError.
        try {
            // The body can be read only once; an error while reading it, or a missing body, goes
            // to the listener's onError.
            presenter.imageUploadListener.onData(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
            // onError takes only IOException, so other exceptions are wrapped; a
            // NullPointerException becomes an IOException with it as the cause.
            presenter.imageUploadListener.onError(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }
}
