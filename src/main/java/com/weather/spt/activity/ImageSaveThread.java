/*
 * Thread that stores an ad bitmap under the given file name through ImageStorage.saveAdImage,
 * keeping the write off the caller's thread.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;

import com.weather.spt.push.ImageStorage;

class ImageSaveThread extends Thread {
    final MainActivity activity;
    String fileName;
    Bitmap bitmap;

    ImageSaveThread(MainActivity activity, String fileName, Bitmap bitmap) {
        this.activity = activity;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        super.run();
        ImageStorage.saveAdImage(activity, fileName, bitmap);
    }
}
