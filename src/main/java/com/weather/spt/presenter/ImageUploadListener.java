/*
 * Receives an upload reply body as a string, or an IOException; ImageUploadCallback calls it from
 * OkHttp's worker thread.
 */
package com.weather.spt.presenter;

import java.io.IOException;

public interface ImageUploadListener {
    void onData(String data);
    void onError(IOException e);
}
