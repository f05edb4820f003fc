// Stand-in for xUtils 3's TaskController: a background thread and main-looper posts.
package org.xutils.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskController {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xutils-db-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** On the background thread, one task after another in the order given. */
    public void run(Runnable runnable) {
        // Tasks run strictly in order here; xUtils 3's pool may run them in parallel.
        executor.execute(runnable);
    }

    /** On the main looper. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
