package com.cloud.sdk.commonutil.util;

import hash.HashUtil;

public class Md5Util {

    /**
     * The MD5 of the text as lowercase hex; empty for a null text.
     */
    public static String md5(String text) {
        return text == null ? "" : HashUtil.hash(text, "MD5");
    }
}
