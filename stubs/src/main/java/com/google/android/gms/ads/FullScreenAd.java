// Stand-in for the Google Mobile Ads SDK (not served by any registry): what the full-screen ads share,
// their load and their show, each callback posted on its own to the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class FullScreenAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    /** Posts onAdFailedToLoad for an empty unit id, otherwise onAdLoaded with a new ad. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> newAd) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            LoadAdError error = new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads");
            main.post(() -> callback.onAdFailedToLoad(error));
        } else {
            main.post(() -> callback.onAdLoaded(newAd.get()));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Posts a show failure for a null activity, otherwise shown, impression, the reward if any and dismissed. */
    protected void present(Activity activity, Runnable reward) {
        if (activity == null) {
            AdError error = new AdError(0, "The activity is null", "com.google.android.gms.ads");
            post(callback -> callback.onAdFailedToShowFullScreenContent(error));
            return;
        }
        post(FullScreenContentCallback::onAdShowedFullScreenContent);
        post(FullScreenContentCallback::onAdImpression);
        if (reward != null) {
            new Handler(Looper.getMainLooper()).post(reward);
        }
        post(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void post(Consumer<FullScreenContentCallback> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                call.accept(fullScreenContentCallback);
            }
        });
    }
}
