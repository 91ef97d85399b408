package com.cloud.hisavana.sdk.api.config;

/**
 * The config that AdConfigLoader loaded; null while there is none.
 */
public class ConfigHolder {

    public static volatile AdConfig value;
}
