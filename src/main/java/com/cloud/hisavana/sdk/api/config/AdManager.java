package com.cloud.hisavana.sdk.api.config;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import display.DisplayUtil;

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
            new AdManager$2().run();
            new AdManager$1().run();
        });
    }
}
