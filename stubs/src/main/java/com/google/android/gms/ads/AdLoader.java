// Stand-in for the Google Mobile Ads SDK (not served by any registry): loads native ads, one delivery per ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Posts one failure for an empty unit id, otherwise one delivery per ad; loading ends as the last one starts. */
    public void loadAds(AdRequest request, int count) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            loading = true;
            LoadAdError error = new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads");
            main.post(() -> {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            });
            return;
        }
        // This stub always delivers exactly count ads, whereas the real loadAds treats the number
        // as a maximum.
        loading = count > 0;
        for (int i = 0; i < count; i++) {
            int index = i;
            main.post(() -> {
                if (index == count - 1) {
                    loading = false;
                }
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(createAd(index));
                }
            });
        }
    }

    /**
     * The ads are built in memory from the unit id and index, where the real SDK fetches them over
     * the network.
     */
    private NativeAd createAd(int index) {
        String name = adUnitId + " #" + (index + 1);
        ColorDrawable iconDrawable = new ColorDrawable(0xFF3366CC);
        iconDrawable.setBounds(0, 0, 128, 128);
        ColorDrawable imageDrawable = new ColorDrawable(0xFFCC6633);
        imageDrawable.setBounds(0, 0, 1200, 628);
        NativeAd.Image image = new NativeAd.Image(imageDrawable, null);
        float aspectRatio = imageDrawable.getBounds().width() / (float) imageDrawable.getBounds().height();
        return new NativeAd("Headline " + name, "Body " + name, "Install", 3.0 + index % 3, null,
                new NativeAd.Image(iconDrawable, null), Collections.singletonList(image),
                new MediaContent(new VideoController(false), aspectRatio));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        /**
         * The context is ignored here, and the native ad options set later are never read, whereas
         * the real builder uses both.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
