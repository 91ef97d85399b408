package com.tornetra.common.bean;

import android.os.Handler;

/**
 * What the mediation host tells an ad source at init.
 */
public class AdSourceConfig {

    public static Handler handler;
    public static boolean isUseMediaView = true;

    public boolean isInitAdMob;
    public boolean testDevice;
}
