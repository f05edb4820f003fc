// Stand-in for xUtils 3's TaskController (not served): a background thread and main-looper posts.
package org.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xutils-db-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** run: on the background thread, one task after another in the order given. */
    public void b(Runnable runnable) {
        executor.execute(runnable);
    }

    /** post: on the main looper. */
    public void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
