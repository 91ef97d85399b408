package com.cloud.hisavana.sdk.common.http;

import com.tornetra.common.utils.AdLogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import request.RequestConfig;

/**
 * One query to the SDK's ad server, sent off the main thread.
 */
public class AdServerRequest {

    /**
     * When set, the ad server's scheme and host (for example http://127.0.0.1:8080) replace the
     * ones the url is written with.
     */
    public static final String SERVER_PROPERTY = "hisavana.adserver";

    public RequestConfig requestConfig;
    public String url;

    public void start() {
        new Thread(new Send(this), "AdServerRequest").start();
    }

    /**
     * Sends the query and reads the answer; a failure is only logged.
     */
    public static void execute(AdServerRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl(request.url)).openConnection();
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            int length = body == null ? 0 : body.readAllBytes().length;
            AdLogUtil.Log().d("AdServerRequest", "status " + status + ", " + length + " bytes from " + request.url);
        } catch (IOException e) {
            AdLogUtil.Log().e("AdServerRequest", "request failed " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * Runs the bound request through AdServerRequest.execute when posted.
     */
    static class Send implements Runnable {
        final AdServerRequest request;

        public Send(AdServerRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            AdServerRequest.execute(request);
        }
    }
}
