package com.tornetra.common.utils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.tornetra.common.bean.TAdNativeInfo;

public class AdUtil {

    /**
     * Frees the ad that the info wraps. A null info, or one with no ad, is left alone.
     */
    public static void release(TAdNativeInfo info) {
        if (info == null || info.getNativeAdWrapper() == null) {
            return;
        }
        Object ad = info.getNativeAdWrapper().getNativeAd();
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }
    }
}
