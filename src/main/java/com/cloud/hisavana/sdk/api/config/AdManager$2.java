package com.cloud.hisavana.sdk.api.config;

import android.util.Base64;

import com.cloud.sdk.commonutil.util.ResourceDecoder;

import configloader.AdConfigLoader;

class AdManager$2 implements Runnable {
    @Override
    public void run() {
        // Decode only while the buffer is empty, so later runs reuse the first result.
        if (ResourceDecoder.decoded.length == 0) {
            ResourceDecoder.decoded = Base64.decode(ResourceDecoder.encoded(), 0);
        }
        AdConfigLoader.loadConfig();
    }

    public AdManager$2() {}
}
