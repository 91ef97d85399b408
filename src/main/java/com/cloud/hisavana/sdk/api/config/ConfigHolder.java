package com.cloud.hisavana.sdk.api.config;

import androidx.media3.common.l0_2;

/**
 * The config that AdConfigLoader loaded; null while there is none.
 */
public class ConfigHolder {

    public static volatile l0_2 value;
}
