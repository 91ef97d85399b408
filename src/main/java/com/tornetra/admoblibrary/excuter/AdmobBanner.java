/*
 * Wraps a Google Mobile Ads AdView so it runs through the BaseBanner lifecycle. onBannerLoad waits
 * for ExistsCheck.initAdMob, then getBanner builds the view once and the view loads a collapsible
 * request. The view's context, unit id and size come from mContext, mNetwork and the adSize code.
 * A listener forwards SDK events to the base callbacks: impression becomes adShowed, plus load,
 * failure, click and close. showBanner only makes the view visible, and onBannerDestroy detaches
 * the listeners and destroys it. bannerType, which getBanner may reset, chooses the view's
 * context, the collapsible request and whether destroyFoldAd tears the ad down.
 */
package com.tornetra.admoblibrary.excuter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import util.DisplayUtil;

public class AdmobBanner extends BaseBanner<AdView> {
    /**
     * Zero makes getBanner build the view on the Application context and makes destroyFoldAd keep
     * the ad. Any other value uses the Activity context. The value is also passed to
     * createCollapsibleAdRequest.
     */
    public int bannerType;
    public AdView adView;
    /**
     * Size code read once in getBanner: 0 gives the adaptive size from computeAdSize, 1 and 3 give
     * LARGE_BANNER, 2 gives MEDIUM_RECTANGLE, and any other value gives BANNER.
     */
    public final int adSize;

    public AdmobBanner(Context context, Network network, int bannerSize, int bannerType) {
        super(context, network);
        this.adSize = bannerSize;
        this.bannerType = bannerType;
        AdLogUtil.Log().d("AdmobBanner", "bannerSize:=" + bannerSize + getLogString());
    }

    @Override
    public boolean supportTimer() {
        return false;
    }

    /**
     * @return true表示AdmobBanner已销毁,false表示AdmobBanner未销毁
     */
    @Override
    public boolean destroyFoldAd() {
        super.destroyFoldAd();
        AdLogUtil.Log().d("AdmobBanner", "destroyFoldAd mBannerType " + bannerType);
        // Only a non-zero bannerType tears the ad down on fold and returns true. Type 0 leaves the
        // view in place and returns false.
        if (bannerType != 0) {
            destroyAd();
            return true;
        }
        return false;
    }

    @Override
    public void onBannerDestroy() {
        // The listeners are cleared before destroy, so events the SDK delivers later no longer
        // reach this object.
        try {
            if (adView != null) {
                adView.setAdListener(null);
                adView.setOnPaidEventListener(null);
                adView.destroy();
                adView = null;
            }
        } catch (Throwable throwable) {
            AdLogUtil.Log().e("AdmobBanner", Log.getStackTraceString(throwable));
            // adView is nulled even when destroy throws, so the next getBanner builds a new view
            // instead of reusing the broken one.
            adView = null;
        }
        AdLogUtil.Log().d("AdmobBanner", "banner destroy" + getLogString());
    }

    @Override
    public void onBannerLoad() {
        try {
            // The view is created inside the initAdMob callback, stored there and loaded with the
            // collapsible request of its bannerType. A synchronous throw is reported as load
            // failure 30003.
            ExistsCheck.initAdMob(DisplayUtil.getContext(), () -> {
                adView = getBanner();
                // getBanner returns null when the weak context is gone and no view exists yet, and
                // the request is then skipped.
                if (adView != null) adView.loadAd(PlatformUtil.createCollapsibleAdRequest(bannerType));
            });
        } catch (Throwable e) {
            e.printStackTrace();
            adFailedToLoad(new TAdErrorCode(30003, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void showBanner() {
        // Does nothing until onBannerLoad has created the view.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AdView getBanner() {
        // Once the weak context has been cleared, no view is created; the existing one, possibly
        // null, is returned.
        if (mContext == null || mContext.get() == null) {
            return adView;
        }
        Context mainContext = mContext.get();

        // The view is built only once and every later call returns the same instance until
        // onBannerDestroy nulls it.
        if ((adView == null) && mainContext != null && mNetwork != null) {
            //若不是Activity,则使用Application的Context
            if (!(mainContext instanceof Activity)) {
                // This permanently resets bannerType, so a non-Activity context also means a
                // type-0 collapsible request and no teardown in destroyFoldAd.
                this.bannerType = 0;
            }
            Context adValidContext;
            if (bannerType == 0) {
              adValidContext = mainContext.getApplicationContext();
            } else {
              adValidContext = mainContext;
            }
            adView = new AdView(adValidContext);
            adView.setAdUnitId(mNetwork.getCodeSeatId());
            switch (adSize) {
                case 0:
                    adView.setAdSize(computeAdSize());
                    break;
                case 1:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                case 2:
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                case 3:
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                default:
                    adView.setAdSize(AdSize.BANNER);
                    break;
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    AdLogUtil.Log().d("AdmobBanner", "onAdClicked");
                    adClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    AdLogUtil.Log().d("AdmobBanner", "onAdClosed");
                    adClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    AdLogUtil.Log().e("AdmobBanner", "onAdFailedToLoad=====" + adError.getCode() + "::" + adError.getMessage() + getLogString());
                    adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    AdLogUtil.Log().d("AdmobBanner", "onAdImpression");
                    adShowed();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    AdLogUtil.Log().d("AdmobBanner", "bannerLoaded");
                    adLoaded();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    AdLogUtil.Log().d("AdmobBanner", "onAdOpened");
                }
            });
            // The view is re-checked inside the paid callback because onBannerDestroy may already
            // have nulled it. The mediation adapter class name is recorded as the mediator.
            adView.setOnPaidEventListener(adValue -> {
                if (adView != null && adView.getResponseInfo() != null) {
                    setAdmobMediatorInfo(adView.getResponseInfo().getMediationAdapterClassName());
                }
            });
        }
        return adView;
    }


    /**
     * Falls back to BANNER when the context is gone or not an Activity, when there is no window
     * manager or display, or when the width or density is not positive. Otherwise it asks for an
     * anchored adaptive size that spans the screen width in dp.
     */
    public final AdSize computeAdSize() {
        AdSize size = AdSize.BANNER;
        if (mContext == null || mContext.get() == null) {
            return size;
        }
        Context context = mContext.get();
        if (context instanceof Activity) {
            AdSize inlineAdSize = null;
            Display display;
            WindowManager windowManager = ((Activity) context).getWindowManager();
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                return size;
            }
            if (display == null) {
                return size;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;

            if (widthPixels <= 0 || density <= 0) {
                return size;
            }

            // 使用像素密度计算广告尺寸
            int adWidth = (int) (widthPixels / density);
            // 计算适当的横幅广告尺寸
            inlineAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            if (inlineAdSize != null) {
                size = inlineAdSize;
            }
        }
        return size;
    }
}
