/*
 * Loads and shows an AdMob interstitial through BaseInterstitial. initInterstitial must run before
 * onInterstitialStartLoad, because the load passes the loadCallback field as it stands. When the
 * load succeeds, the ad is stored in interstitialAd, which isLoaded reports on, and it gets a
 * full-screen callback. That callback turns dismissal, show failure, impression and click into the
 * base callbacks. onInterstitialShow adds a paid-event listener, mutes ads and shows the ad on the
 * given Activity; destroyAd drops both the ad and the callback.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import util.DisplayUtil;

public class AdmobInterstitia extends BaseInterstitial {

    public InterstitialAd interstitialAd;
    /**
     * Set by initInterstitial and nulled by destroyAd. A load started after destroy without
     * another initInterstitial passes null to InterstitialAd.load.
     */
    public InterstitialAdLoadCallback loadCallback;

    public AdmobInterstitia(Context context, Network network) {
        super(context, network);
        AdLogUtil.Log().d("AdmobInterstitia", "Admob Interstitial");
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    @Override
    public void initInterstitial() {
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is stored before adLoaded, so isLoaded already returns true when the base
                // callback runs.
                interstitialAd = ad;
                adLoaded();
                AdLogUtil.Log().d("AdmobInterstitia", AdmobInterstitia.class.getSimpleName() + " on Ad Loaded " + getLogString());
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdLogUtil.Log().d("AdmobInterstitia", "Ad was dismissed." + getLogString());
                        adClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        AdLogUtil.Log().d("AdmobInterstitia", "Ad failed to show." + getLogString());
                        onAdShowError(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        AdLogUtil.Log().d("AdmobInterstitia", "Ad showed fullscreen content." + getLogString());
                    }

                    @Override
                    public void onAdImpression() {
                        AdLogUtil.Log().d("AdmobInterstitia", "onAdImpression." + getLogString());
                        // The impression, not onAdShowedFullScreenContent, is what counts as
                        // shown; the showed callback only logs.
                        adShowed();
                    }

                    @Override
                    public void onAdClicked() {
                        adClicked();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLogUtil.Log().d("AdmobInterstitia", AdmobInterstitia.class.getSimpleName() + " onAdFailedToLoad " + loadAdError.getMessage() + getLogString());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };
    }

    @Override
    public void onInterstitialStartLoad() {
        try {
            // The load uses the global DisplayUtil context rather than mContext, and it starts
            // only from inside the initAdMob callback.
            ExistsCheck.initAdMob(DisplayUtil.getContext(), () -> InterstitialAd.load(DisplayUtil.getContext(), mNetwork.getCodeSeatId(),
                    PlatformUtil.createAdRequest(), loadCallback));
        } catch (Exception e) {
            AdLogUtil.Log().e("AdmobInterstitia", "onInterstitialStartLoad " + Log.getStackTraceString(e));
            // A synchronous throw is reported as load failure 30003 with the stack trace as the
            // message.
            adFailedToLoad(new TAdErrorCode(30003, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Clearing the reference makes isLoaded false, and the paid listener is detached first.
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
        AdLogUtil.Log().d("AdmobInterstitia", "destroy" + getLogString());

        if (loadCallback != null) {
            loadCallback = null;
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void onInterstitialShow(Activity activity) {
       // Both a loaded ad and an Activity are required. Otherwise ERROR_SHOW_EXCEPTION is reported
       // and the ad stays stored.
       if (interstitialAd != null && activity != null) {
           // The listener re-checks interstitialAd because destroyAd may null it before a paid
           // event arrives.
           interstitialAd.setOnPaidEventListener(adValue -> {
               if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                   setAdmobMediatorInfo(interstitialAd.getResponseInfo().getMediationAdapterClassName());
               }
           });

           ExistsCheck.muteAllAds();

           interstitialAd.show(activity);
       } else {
           onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
           AdLogUtil.Log().e("AdmobInterstitia", "The ad wasn't ready or activity is null. " + getLogString());
       }
    }
}
