package com.transsion.core.deviceinfo;

/**
 * Device facts worked out once and kept for the process.
 */
public class DeviceInfoCache {

    public static String androidIdHash;
}
