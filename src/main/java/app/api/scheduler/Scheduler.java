/*
 * Lazily starts one HandlerThread and wraps its Looper as an RxJava scheduler, so work observed on
 * it runs serially on that thread; the synchronized getter stops concurrent first calls from
 * starting two threads.
 */
package app.api.scheduler;

import android.os.HandlerThread;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * rx调度器
 *
 */
public class Scheduler {
    public static volatile io.reactivex.Scheduler scheduler = null;

    public static synchronized io.reactivex.Scheduler getScheduler() {
        if (scheduler == null) {
            HandlerThread thread = new HandlerThread("handler scheduler");
            thread.start();
            scheduler = AndroidSchedulers.from(thread.getLooper());
        }
        return scheduler;
    }
}
