/*
 * A single shared logger whose methods pass straight to android.util.Log. The one-argument e uses
 * the fixed ADSDK tag.
 */
package com.tornetra.common.utils;

import android.util.Log;

/**
 * The mediation's log, written to android.util.Log.
 */
public class AdLogUtil {

    private static final String TAG = "ADSDK";
    private static final AdLogUtil LOG = new AdLogUtil();

    /**
     * Always returns the same instance, made when the class loads.
     */
    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
