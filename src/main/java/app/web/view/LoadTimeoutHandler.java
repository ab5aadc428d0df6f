/*
 * Turns page-load outcomes into host.onWindowFocusChanged calls on the main thread. Every message
 * carries the host as obj, and the handler drops any message whose obj is not that same instance.
 * scheduleTimeout queues a timeout unless a load result has already set paused. A success reports
 * true, cancels pending timeouts and arms a 3000 ms follow-up that later reports false. A fail
 * reports false and cancels them. A retry reports true, also drops a queued fail, and arms the
 * same follow-up.
 */
package app.web.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import h.j.a.lifecycle.ActivityHost;

public class LoadTimeoutHandler {
    public static final int LOAD_RESULT_SUCCESS = 1;
    public static final int LOAD_RESULT_FAIL = 2;
    public static final int LOAD_RESULT_RETRY = 5;
    /**
     * load_time_out
     */
    private static final int LOAD_TIME_OUT = 4;
    /**
     * load_load_success_time_out
     */
    private static final int LOAD_SUCCESS_TIME_OUT = 3;
    /**
     * The delay in ms for LOAD_TIME_OUT. It stays 0 until setInterval is called, so an earlier
     * scheduleTimeout fires with no delay.
     */
    private long interval;
    private Handler handler;
    /**
     * 收到加载结果后置为true，不再发送超时消息
     */
    private boolean paused;
    private ActivityHost host;

    public LoadTimeoutHandler(ActivityHost host) {
        this.host = host;
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages with a null obj, or built for another host instance, are ignored, so a
                // replaced host is not notified.
                if (!isCurrentHost(msg.obj)) {
                    return;
                }
                try {
                    switch (msg.what) {
                        case LOAD_RESULT_SUCCESS:
                            host.onWindowFocusChanged(true);
                            paused = true;
                            removeMessages(LOAD_SUCCESS_TIME_OUT);
                            removeMessages(LOAD_TIME_OUT);
                            // Even after success, LOAD_SUCCESS_TIME_OUT reports false 3000 ms
                            // later unless a later success, fail or retry removes it first. paused
                            // does not stop it.
                            sendMessageDelayed(LoadTimeoutHandler.this.obtainMessage(LOAD_SUCCESS_TIME_OUT), 3000);
                            break;
                        case LOAD_RESULT_FAIL:
                            host.onWindowFocusChanged(false);
                            paused = true;
                            removeMessages(LOAD_SUCCESS_TIME_OUT);
                            removeMessages(LOAD_TIME_OUT);
                            break;
                        case LOAD_SUCCESS_TIME_OUT:
                        case LOAD_TIME_OUT:
                            host.onWindowFocusChanged(false);
                            break;
                        case LOAD_RESULT_RETRY:
                            host.onWindowFocusChanged(true);
                            removeMessages(LOAD_SUCCESS_TIME_OUT);
                            removeMessages(LOAD_TIME_OUT);
                            // A retry also discards a fail result that is still queued, and it
                            // leaves paused unchanged.
                            removeMessages(LOAD_RESULT_FAIL);
                            sendMessageDelayed(LoadTimeoutHandler.this.obtainMessage(LOAD_SUCCESS_TIME_OUT), 3000);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    private Message obtainMessage(int msgId) {
        Message obtain = Message.obtain();
        obtain.what = msgId;
        obtain.obj = host;
        return obtain;
    }

    /**
     * Each call queues another timeout. Earlier ones stay queued until a success, fail or retry
     * message removes them.
     */
    public synchronized void scheduleTimeout() {
        if (paused) {
            return;
        }
        handler.sendMessageDelayed(obtainMessage(LOAD_TIME_OUT), interval);
    }

    /**
     * 是否是当前host
     */
    private boolean isCurrentHost(Object obj) {
        // An identity comparison, not equals, so only the exact host object given to the
        // constructor matches.
        return this.host != null && obj != null && obj == this.host;
    }

    /**
     * Clearing paused lets scheduleTimeout queue timeouts again. Success and fail set paused;
     * retry does not.
     */
    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized void setInterval(long interval) {
        this.interval = interval;
        // Zero or negative values fall back to 1000 ms, so setInterval(0) and setInterval(-5) both
        // give a 1000 ms timeout.
        if (interval <= 0) {
            this.interval = 1000;
        }
    }

    public synchronized void sendLoadResult(boolean success) {
        handler.sendMessage(success ? obtainMessage(LOAD_RESULT_SUCCESS) : obtainMessage(LOAD_RESULT_FAIL));
    }

    public synchronized void sendRetry() {
        handler.sendMessage(obtainMessage(LOAD_RESULT_RETRY));
    }
}
