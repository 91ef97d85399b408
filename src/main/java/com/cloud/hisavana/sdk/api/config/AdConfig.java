package com.cloud.hisavana.sdk.api.config;

/**
 * The SDK's loaded config.
 */
public final class AdConfig {

    public final byte[] data;

    public AdConfig(byte[] data) {
        this.data = data;
    }
}
