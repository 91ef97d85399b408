/*
 * Requests a batch of native ads through an AdLoader and reports them to BaseNative all at once.
 * initNative waits for AdMob init, then creates the builder, adds the options and ad listener,
 * builds the loader and requests mAdCount ads, in that order. Each loaded NativeAd is turned into
 * a TAdNativeInfo and filtered. Ads that pass go into mNatives and the rest are released. When the
 * loader is no longer loading, the batch or a failure is reported. Icon ads also get a 30-second
 * timeout on the main looper that reports what has arrived and sets timedOut, and after that later
 * ads are destroyed.
 */
package com.tornetra.admoblibrary.excuter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdMuteStatus;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;
import com.tornetra.common.utils.AdmobInitUtil;
import util.DisplayUtil;

import java.util.List;

public class AdmobNative extends BaseNative {
    /**
     * Set only by the icon-ad timeout. Once it is true, ads that arrive later are destroyed and
     * load failures are no longer reported.
     */
    public boolean timedOut = false;
    public AdLoader.Builder builder = null;
    public AdLoader adLoader;
    /**
     * Read only inside buildOptions, so this and mediaAspectRatio must be set before initNative's
     * init callback runs. A value of 4 is sent as 0.
     */
    public int choicesPosition = 0;
    public int mediaAspectRatio = 0;
    public AdNativeInfo nativeInfo;
    public HandlerThread handlerThread;
    public Handler backgroundHandler;
    /**
     * Carries the icon-ad timeout. cancelTimeout nulls it for icon ads, and after that requestAds
     * posts no new timeout.
     */
    public Handler mainHandler;

    public AdmobNative(Context context, final Network network, final int adCount) {
        super(context, network, adCount);
        handlerThread = AdmobInitUtil.getHanderThread();
        // The thread is started before getLooper, because HandlerThread.getLooper returns null for
        // a thread that is not running.
        AdmobInitUtil.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    @Override
    public boolean isNativeBanner() {
        return false;
    }

    @Override
    public void initNative() {
        try {
            ExistsCheck.initAdMob(DisplayUtil.getContext(), () -> {
                builder = new AdLoader.Builder(DisplayUtil.getContext(), mNetwork.getCodeSeatId());
                // Options and the native-ad listener must be on the builder before buildLoader
                // calls build, and requestAds needs the built loader.
                buildOptions();
                buildLoader();
                requestAds();
            });
        } catch (Exception e) {
            AdLogUtil.Log().d("AdmobNative", Log.getStackTraceString(e));
            adFailedToLoad(new TAdErrorCode(30003, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // With adLoader null, late ads are destroyed on arrival and deliverResult only logs.
        adLoader = null;
        cancelTimeout();
        nativeInfo = null;
        AdLogUtil.Log().d("AdmobNative", "destroy" + getLogString());
    }

    @Override
    public void onNativeAdStartLoad() {
    }

    @Override
    public void registerViewForInteraction(ViewGroup nativeView, List<View> clickViews, AdNativeInfo data) {
        // Only the data is stored, and the show is logged through logTrigerShow; the views are not
        // used here.
        this.nativeInfo = data;
        logTrigerShow(data);
    }

    @Override
    public void unregisterView(AdNativeInfo nativeInfo) {
    }

    @Override
    public void setChoicesPosition(int choicesPosition) {
        this.choicesPosition = choicesPosition;
    }

    @Override
    public void setAdmobMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public final void requestAds() {
        if (builder == null) {
            AdLogUtil.Log().d("AdmobNative", "builder is null");
            return;
        }
        // Does nothing while a previous load is still running, so repeated calls do not start
        // overlapping requests.
        if (adLoader != null && !adLoader.isLoading()) {
            try {
                adLoader.loadAds(PlatformUtil.createAdRequest(), mAdCount);
                if (isIconAd()) {
                    if (mainHandler != null) {
                        // The timeout is posted only for icon ads and fires after 30 * 1000 =
                        // 30000 ms.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // timedOut is set before delivering, so the loaded listener drops
                                // any ad that arrives afterwards.
                                timedOut = true;
                                deliverResult(TAdErrorCode.ERROR_AD_REQUEST_TIME_OUT);
                            }
                        }, 30 * 1000L);
                    }
                }
            } catch (Throwable e) {
                AdLogUtil.Log().e("AdmobNative", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Reports the collected ads when there are any, and the given error otherwise. When adLoader
     * is null (destroyed) it only logs.
     */
    public final void deliverResult(TAdErrorCode errorCode) {
        if (adLoader != null) {
            if (!mNatives.isEmpty()) {
                adLoaded(mNatives);
            } else {
                adFailedToLoad(errorCode);
            }
        } else {
            AdLogUtil.Log().d("AdmobNative", " adLoader isLoading");
        }
    }

    public final void cancelTimeout() {
        // Only icon ads have a posted timeout. Removing every callback and nulling the handler
        // makes a second call a no-op.
        if (isIconAd() && mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    public final void buildLoader() {
        // A load failure ends the request like the last ad does: the timeout is cancelled and the
        // ads already collected are reported, or the failure when there are none. After the
        // timeout has reported, nothing more is.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogUtil.Log().w("AdmobNative", "onAdFailedToLoad " + loadAdError.getMessage());
                cancelTimeout();
                if (!timedOut) deliverResult(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }

            @Override
            public void onAdClicked() {
                adClicked();
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                AdLogUtil.Log().d("AdmobNative", "onAdImpression");
                adShowed();
            }
        }).build();
    }

    public final void buildOptions() {
        // Videos start with the mute state given by AdMuteStatus.MUTE_ALL.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(AdMuteStatus.MUTE_ALL)
                .setClickToExpandRequested(true).build();
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(choicesPosition == 4 ? 0 : choicesPosition)
                        .setMediaAspectRatio(mediaAspectRatio)
                        .build();

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The mediation source is recorded even for ads that are then discarded
                        // below.
                        if (nativeAd.getResponseInfo() != null && nativeAd.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
                            String adSourceName = nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().
                                    getAdSourceName();
                            AdLogUtil.Log().d("AdmobNative", "onNativeAdLoaded----->> mediator source: " + adSourceName);
                            setAdmobMediatorInfo(adSourceName);
                        }

                        // After the timeout the batch has already been reported, so the late ad is
                        // destroyed rather than added.
                        if (timedOut) {
                            try {
                                nativeAd.destroy();
                            } catch (Throwable e) {
                                AdLogUtil.Log().e("AdmobNative", Log.getStackTraceString(e));
                            }
                            return;
                        }
                        // A null loader means destroyAd has run, so the ad is destroyed as well.
                        if (adLoader == null) {
                            try {
                                nativeAd.destroy();
                            } catch (Throwable e) {
                                AdLogUtil.Log().e("AdmobNative", Log.getStackTraceString(e));
                            }
                            AdLogUtil.Log().w("AdmobNative", "adLoader is null");
                            return;
                        }

                        TAdNativeInfo info = null;
                        try {
                            // If building fails, info stays null and still goes through filter
                            // below.
                            info = PlatformUtil.buildNativeInfo(nativeAd, mAdt, getTtl(), AdmobNative.this);
                        } catch (Exception e) {
                            AdLogUtil.Log().e("AdmobNative", "onNativeAdLoaded " + Log.getStackTraceString(e));
                        }
                        nativeAd.setOnPaidEventListener(adValue -> {
                            if (nativeAd.getResponseInfo() != null) {
                                setAdmobMediatorInfo(nativeAd.getResponseInfo().getMediationAdapterClassName());
                            }
                        });
                        // Code 0 accepts the ad. Any other code releases it and becomes the
                        // failure code if the batch ends empty.
                        int code = filter(info);
                        if (code == 0) {
                            mNatives.add(info);
                        } else {
                            AdUtil.release(info);
                        }
                        // The batch is complete once the loader stops loading. For example, with
                        // mAdCount 3, ads that arrive while isLoading is still true are only
                        // collected; the one that finds it false cancels the timeout and reports
                        // all accepted ads.
                        if (adLoader != null && !adLoader.isLoading()) {
                            cancelTimeout();
                            AdLogUtil.Log().d("AdmobNative", " ad load finish ==" + mNatives.size());
                            if (!mNatives.isEmpty()) {
                                adLoaded(mNatives);
                            } else {
                                // The code reported here is the filter code of the last ad to
                                // arrive.
                                adFailedToLoad(new TAdErrorCode(code, "adMob load failed filter"));
                                AdLogUtil.Log().w("AdmobNative", "ad not pass sensitive check or no icon or image filter:" + code);
                            }
                        }
                    }
                }).withNativeAdOptions(adOptions);
    }

}
