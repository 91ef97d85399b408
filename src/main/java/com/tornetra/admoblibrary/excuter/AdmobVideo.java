/*
 * Loads and shows an AdMob rewarded ad through BaseVideo. initVideo creates the load callback, so
 * it must run before onVideoStartLoad, which loads after AdMob init. On success the ad is stored
 * in rewardedAd, which isLoaded reports on. onVideoShow attaches the full-screen callback and a
 * paid-event listener, mutes ads and shows the ad, and calls onReward when the reward listener
 * fires. destroyAd drops both the ad and the callback.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import util.DisplayUtil;

public class AdmobVideo extends BaseVideo {

    public RewardedAd rewardedAd;
    /**
     * Set by initVideo and nulled by destroyAd. A load after destroy without another initVideo
     * passes null to RewardedAd.load.
     */
    public RewardedAdLoadCallback loadCallback;

    public AdmobVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    @Override
    public void initVideo() {
        loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                AdLogUtil.Log().d("AdmobVideo", AdmobVideo.class.getSimpleName() + " on Ad Loaded " + getLogString());
                // The ad is stored before adLoaded, so isLoaded is already true when the base
                // callback runs.
                rewardedAd = ad;
                adLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLogUtil.Log().d("AdmobVideo", AdmobVideo.class.getSimpleName() + " onAdFailedToLoad " + loadAdError.getMessage() + getLogString());
                adFailedToLoad(new TAdErrorCode(loadAdError.getCode(), loadAdError.getMessage()));
            }
        };
    }


    @Override
    public void onVideoStartLoad() {
        try {
            ExistsCheck.initAdMob(DisplayUtil.getContext(), () -> {
                RewardedAd.load(DisplayUtil.getContext(), mNetwork.getCodeSeatId(),
                        PlatformUtil.createAdRequest(), loadCallback);
            });
        } catch (Exception e) {
            // Reported as load failure 30003, using only the exception message, not the stack
            // trace.
            adFailedToLoad(new TAdErrorCode(30003, e.getMessage()));
            AdLogUtil.Log().e("AdmobVideo", "onVideoStartLoad " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (rewardedAd != null) {
            // Nulling the ad makes isLoaded false. It is not destroyed here, and its callbacks are
            // not detached.
            rewardedAd = null;
        }
        AdLogUtil.Log().d("AdmobVideo", "AdmobVideo --> destroy" + getLogString());

        if (loadCallback != null) {
            loadCallback = null;
        }
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void onVideoShow(Activity activity) {
        // Returns after a warning only; unlike the not-loaded case, no show error is reported.
        if (activity == null) {
            AdLogUtil.Log().w("AdmobVideo", "AdmobVideo --> onVideoShow null == activity " + getLogString());
            return;
        }
        if (rewardedAd != null) {
            try {
                // The callback is attached at show time, replacing any earlier one. Here the
                // showed callback, not an impression, counts as shown.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdLogUtil.Log().d("AdmobVideo", "Ad was dismissed." + getLogString());
                        adClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdLogUtil.Log().d("AdmobVideo", "Ad failed to show." + getLogString());
                        onAdShowError(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AdLogUtil.Log().d("AdmobVideo", "Ad showed fullscreen content." + getLogString());
                        adShowed();
                    }

                    @Override
                    public void onAdClicked() {
                        adClicked();
                    }
                });

                AdLogUtil.Log().d("AdmobVideo", " activity is finish =" + activity.isFinishing());

                // The listener re-checks rewardedAd because destroyAd may null it before the paid
                // event arrives.
                rewardedAd.setOnPaidEventListener(adValue -> {
                    if (rewardedAd != null && rewardedAd.getResponseInfo() != null) {
                        setAdmobMediatorInfo(rewardedAd.getResponseInfo().getMediationAdapterClassName());
                    }
                });

                ExistsCheck.muteAllAds();

                // The reward listener calls onReward each time the SDK grants the reward.
                rewardedAd.show(activity, rewardItem -> {
                    AdLogUtil.Log().d("AdmobVideo", "onRewardedVideoCompleted" + getLogString());
                    onReward();
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A synchronous exception while setting up or showing is reported as 50001 with
                // its message.
                onAdShowError(new TAdErrorCode(50001, e.getMessage()));
                AdLogUtil.Log().e("AdmobVideo", "AdmobVideo --> onVideoShow "
                        + "展示异常" + Log.getStackTraceString(e) + getLogString());
            }
        } else {
            // No loaded ad, so the show fails with ERROR_SHOW_EXCEPTION.
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            AdLogUtil.Log().w("AdmobVideo", ("AdmobVideo --> The rewarded ad wasn't ready yet." + getLogString()));
        }
    }
}
