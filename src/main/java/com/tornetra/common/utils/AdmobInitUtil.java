package com.tornetra.common.utils;

import android.os.HandlerThread;

/**
 * The one background thread that the AdMob native ads share.
 */
public class AdmobInitUtil {

    private static final HandlerThread HANDLER_THREAD = new HandlerThread("admob_native");

    public static HandlerThread getHanderThread() {
        return HANDLER_THREAD;
    }

    public static synchronized void start() {
        if (HANDLER_THREAD.getState() == Thread.State.NEW) {
            HANDLER_THREAD.start();
        }
    }
}
