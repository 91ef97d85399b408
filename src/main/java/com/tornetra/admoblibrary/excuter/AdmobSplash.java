/*
 * Shows an AdMob app-open ad as a splash through BaseSplash. onSplashStartLoad calls fetchAd,
 * which builds a fresh load callback and loads the ad after AdMob init. On success the ad is
 * stored in appOpenAd with a full-screen callback that forwards show, click, dismiss and
 * show-failure events. onSplashShow calls showAdIfAvailable, which shows the ad on the Activity
 * captured in the constructor. Every show failure pairs onAdShowError with onTimeReach.
 * isShowingAd is static, so a splash that is on screen blocks showing from every instance.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import util.DisplayUtil;

public class AdmobSplash extends BaseSplash {

    private static final String TAG = "AdmobSplash";
    /**
     * Stays null when the splash was built with a non-Activity context, and show then receives
     * null.
     */
    private Activity currentActivity;
    AppOpenAd appOpenAd = null;
    AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Keep track of if an app open ad is currently showing.
     */
    static boolean isShowingAd = false;

    public AdmobSplash(Context context, Network network) {
        super(context, network);
        // show needs the activity the splash was made on.
        if (context instanceof Activity) currentActivity = (Activity) context;
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (appOpenAd != null) {
            // The callback is detached so events from the dropped ad no longer reach this object.
            appOpenAd.setFullScreenContentCallback(null);
            appOpenAd = null;
        }
        if (loadCallback != null) {
            loadCallback = null;
        }
        AdLogUtil.Log().d(TAG, "destroy " + getLogString());
    }

    @Override
    public View getSplash() {
        // Returns an empty placeholder view on the application context, or null when DisplayUtil
        // has no context.
        if (DisplayUtil.getContext() != null) {
            return new View(DisplayUtil.getContext().getApplicationContext());
        }
        return null;
    }

    @Override
    public void onSplashShow() {
        this.showAdIfAvailable();
    }

    @Override
    public void onSplashStartLoad() {
        this.fetchAd();
    }

    public void fetchAd() {
        // Recreated on every fetch, and destroyAd nulls it. The load reads the field inside the
        // initAdMob callback.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdLogUtil.Log().d(TAG, "splash onAdDismissedFullScreenContent");
                        isShowingAd = false;
                        adClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        isShowingAd = false;
                        AdLogUtil.Log().d(TAG, "splash onAdFailedToShowFullScreenContent");
                        onAdShowError(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                        onTimeReach();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Here the showed callback, not an impression, counts as shown.
                        isShowingAd = true;
                        AdLogUtil.Log().d(TAG, "splash onAdShowedFullScreenContent");
                        adShowed();
                    }

                    @Override
                    public void onAdClicked() {
                        adClicked();
                    }
                });
                AdLogUtil.Log().d(TAG, "AdmobSplash --> onAdLoaded " + getLogString());
                adLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogUtil.Log().e(TAG, "AdmobSplash --> onAdFailedToLoad" + loadAdError + getLogString());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };
        try {
            ExistsCheck.initAdMob(DisplayUtil.getContext(), () -> {
                AppOpenAd.load(DisplayUtil.getContext(), mNetwork.getCodeSeatId(), PlatformUtil.createAdRequest(),
                        loadCallback);
            });
        } catch (Exception e) {
            e.printStackTrace();
            adFailedToLoad(new TAdErrorCode(30003, Log.getStackTraceString(e)));
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // Rejected when any splash is already on screen or no ad has loaded. onTimeReach follows
        // the error.
        if (isShowingAd || !isAdAvailable()) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            onTimeReach();
            AdLogUtil.Log().e(TAG, "showAdIfAvailable,show error,ad is showing or ad is not available");
            return;
        }
        try {
            appOpenAd.setOnPaidEventListener(adValue -> {
                if (appOpenAd != null && appOpenAd.getResponseInfo() != null) {
                    setAdmobMediatorInfo(appOpenAd.getResponseInfo().getMediationAdapterClassName());
                }
            });
            appOpenAd.show(currentActivity);
        }catch (Exception e) {
            // A synchronous exception from show is reported as 50001 with the exception message.
            onAdShowError(new TAdErrorCode(50001, e.getMessage()));
            onTimeReach();
            AdLogUtil.Log().e(TAG, "showAdIfAvailable " + Log.getStackTraceString(e));
        }
    }

}
