package com.cloud.hisavana.sdk.common.http;

/**
 * Runs the bound request through AdServerRequest.execute when posted.
 */
class AdServerRequest$1 implements Runnable {
    final AdServerRequest this$0;

    public AdServerRequest$1(AdServerRequest request) {
        this$0 = request;
    }

    @Override
    public void run() {
        AdServerRequest.execute(this$0);
    }
}
