package com.cloud.sdk.commonutil.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells its listener once, on the main thread, when the delay given to start has passed.
 */
public class RunTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    public TimeOutListener listener;

    public void start(long delayMillis) {
        handler.postDelayed(new TimeOut(this), delayMillis);
    }

    static class TimeOut implements Runnable {
        final RunTimer timer;

        public TimeOut(RunTimer timer) {
            this.timer = timer;
        }

        @Override
        public void run() {
            // The listener is read when the timer fires, not when it is created. With no listener set,
            // nothing happens.
            TimeOutListener listener = timer.listener;
            if (listener != null) {
                listener.isTimeOut();
            }
        }
    }
}
