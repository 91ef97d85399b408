package com.cloud.hisavana.sdk.api.config;

import android.content.Context;
import android.util.Base64;

import com.cloud.hisavana.sdk.common.http.AdServerRequest;
import com.cloud.sdk.commonutil.util.ResourceDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import configloader.AdConfigLoader;
import display.DisplayUtil;
import prefs.PreferenceHelper;
import request.RequestConfig;

/**
 * The SDK's start: keeps the application context, then loads the config and preloads the
 * traffic off the main thread.
 */
public class AdManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * @return the background start, done once the config is loaded and the preload is sent
     */
    public static Future<?> init(Context context) {
        DisplayUtil.init(context);
        return EXECUTOR.submit(() -> {
            new ConfigLoad().run();
            new TrafficPreload().run();
        });
    }

    static class TrafficPreload implements Runnable {
        @Override
        public void run() {
            // The request is sent only when the "preLoadNet" preference is true. A missing key counts
            // as false, so nothing is sent by default.
            if (PreferenceHelper.instance.getBoolean("preLoadNet", false)) {
                AdServerRequest request = new AdServerRequest();
                request.requestConfig = new RequestConfig(28);
                request.url = "https://api.adserver.example/adserver/traffic-dispatch/v1/consumer-not-login/addispatch/query/traffic";
                request.start();
            }
        }
    }

    static class ConfigLoad implements Runnable {
        @Override
        public void run() {
            // Decode only while the buffer is empty, so later runs reuse the first result.
            if (ResourceDecoder.decoded.length == 0) {
                ResourceDecoder.decoded = Base64.decode(ResourceDecoder.encoded(), 0);
            }
            AdConfigLoader.loadConfig();
        }
    }
}
