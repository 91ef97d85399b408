/*
 * Makes a new random id each call, from a random UUID as text.
 */
package com.cloud.sdk.commonutil.util;

import java.util.UUID;

public class IdUtil {

    public static String createAdId() {
        return UUID.randomUUID().toString();
    }
}
