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
        handler.postDelayed(new RunTimer$1(this), delayMillis);
    }
}
