package com.cloud.hisavana.sdk.api.config;

import prefs.PreferenceHelper;
import request.RequestConfig;

import androidx.media3.common.l0_2;

import com.cloud.hisavana.sdk.common.http.AdServerRequest;

class AdManager$1 implements Runnable {
    @Override
    public void run() {
        l0_2 holderValue = ConfigHolder.value;
        // The request is sent only when the "preLoadNet" preference is true. A missing key counts
        // as false, so nothing is sent by default.
        if (PreferenceHelper.instance.getBoolean("preLoadNet", false)) {
            AdServerRequest request = new AdServerRequest();
            request.requestConfig = new RequestConfig(28);
            request.url = "https://api.adserver.example/adserver/traffic-dispatch/v1/consumer-not-login/addispatch/query/traffic";
            request.start();
        }
    }

    public AdManager$1() {}
}
