package com.cloud.sdk.commonutil.util;

/**
 * The SDK's bundled config resource: decoded by AdManager's start, once.
 */
public class ResourceDecoder {

    public static byte[] decoded = new byte[0];

    /**
     * The encoded resource. This code base does not hold it, so it is empty.
     */
    public static String encoded() {
        return "";
    }
}
