/*
 * Supplies the AdMob implementations behind the ad summary interface: factory methods build
 * banner, interstitial, native, splash and video loaders, and init registers a test device and can
 * start the Mobile Ads SDK. When ComConstants.AUTOMATIC_TEST_STATUS is set, most factories try to
 * swap in a mock class found by reflection and keep the real object if that fails. SDK start-up is
 * tracked in the shared static initState, so init and initAdMob start the SDK only from state 0,
 * and a start that throws resets it so a retry is possible.
 */
package com.tornetra.admoblibrary.check;

import callback.AdInitCallback;
import callback.EmptyInitCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.sdk.commonutil.util.Md5Util;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.tornetra.admoblibrary.excuter.AdmobBanner;
import com.tornetra.admoblibrary.excuter.AdmobInterstitia;
import com.tornetra.admoblibrary.excuter.AdmobNative;
import com.tornetra.admoblibrary.excuter.AdmobSplash;
import com.tornetra.admoblibrary.excuter.AdmobVideo;
import com.tornetra.admoblibrary.excuter.AdmobSecondaryVideo;
import com.tornetra.admoblibrary.holder.NativeAdViewHolder;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdMuteStatus;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.transsion.core.deviceinfo.DeviceInfoCache;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import hash.HashUtil;

import display.DisplayUtil;

public class ExistsCheck implements IBaseAdSummary {

    // 0: not initialized, 1: initializing, 2: initialized
    public static final AtomicInteger initState = new AtomicInteger(0);

    public static AtomicInteger getInitState() {
        return initState;
    }

    /**
     * Mutes ad audio app-wide by passing AdMuteStatus.MUTE_ALL to MobileAds. An exception is
     * logged with its stack trace and not rethrown.
     */
    public static void muteAllAds() {
        try {
            MobileAds.setAppMuted(AdMuteStatus.MUTE_ALL);
        } catch (Exception e) {
            AdLogUtil.Log().e("ADMOB_CHECK", "setAppVolume exception " + Log.getStackTraceString(e));
        }
    }



    @Override
    public BaseBanner getBanner(Context context, Network network, int width, int height) {
        // The real banner is built first, so it is what gets returned when the mock class is
        // missing or its constructor fails. The mock takes only context and network, so width and
        // height do not reach it.
        AdmobBanner admobBanner = new AdmobBanner(context, network, width, height);
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.admob.MockBannerAd");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test", "admobbanner mock");
                admobBanner = (AdmobBanner) constructor.newInstance(context, network);
            } catch (Throwable e) {
                AdLogUtil.Log().e("automatic_test_error - admobbanner");
            }
        }
        return admobBanner;
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network network) {
        // Same fallback as the banner, but only Exception is caught here, so an Error raised while
        // loading the mock reaches the caller.
        AdmobInterstitia admobInterstitial = new AdmobInterstitia(context, network);
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.admob.MockInterstitialAd");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test", "admobInterstitialAd mock");
                admobInterstitial = (AdmobInterstitia) constructor.newInstance(context, network);
            } catch (Exception e) {
                AdLogUtil.Log().e("automatic_test_error - admobinterstitial");
            }
        }
        return admobInterstitial;
    }

    @Override
    public BaseNative getNative(Context context, Network network, int adCount) {
        // The mock constructor also receives adCount, so mocked and real natives are asked for the
        // same number of ads.
        BaseNative baseNative = new AdmobNative(context, network, adCount);
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.admob.MockAdmobNative");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class, int.class);
                AdLogUtil.Log().d("automatic_test", "admobNativeAd mock");
                baseNative = (BaseNative) constructor.newInstance(context, network, adCount);
            } catch (Throwable e) {
                AdLogUtil.Log().e("automatic_test_error - admobnative");
            }
        }
        return baseNative;
    }

    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }

    @Override
    public BaseSplash getSplash(Context context, Network network) {
        AdmobSplash admobSplash = new AdmobSplash(context, network);
        if (ComConstants.AUTOMATIC_TEST_STATUS) {
            try {
                Class<?> clazz = Class.forName("com.tornetra.mock_util.admob.MockSplashAd");
                Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                AdLogUtil.Log().d("automatic_test", "admobSplashAd mock");
                admobSplash = (AdmobSplash) constructor.newInstance(context, network);
            } catch (Throwable e) {
                AdLogUtil.Log().e("automatic_test_error - admobsplash");
            }
        }
        return admobSplash;
    }

    @Override
    public BaseVideo getVideo(Context context, Network network) {
        BaseVideo video = null;
        // A network whose seat type equals "7" gets the secondary video loader, with no mock
        // substitution. A null network, an empty seat type and any other value take the regular
        // path.
        if (null != network && !TextUtils.isEmpty(network.getNetworkCodeSeatType())
                && network.getNetworkCodeSeatType().equals("7")) {
            video = new AdmobSecondaryVideo(context, network);
        } else {
            AdmobVideo admobVideo = new AdmobVideo(context, network);
            if (ComConstants.AUTOMATIC_TEST_STATUS) {
                try {
                    Class<?> clazz = Class.forName("com.tornetra.mock_util.admob.MockVideoAd");
                    Constructor<?> constructor = clazz.getConstructor(Context.class, Network.class);
                    AdLogUtil.Log().d("automatic_test", "admobVideoAd mock");
                    // Returns the mock directly, skipping the assignment below. On failure the
                    // AdmobVideo built above is used.
                    return (AdmobVideo) constructor.newInstance(context, network);
                } catch (Throwable e) {
                    AdLogUtil.Log().e("automatic_test_error - admobvideo");
                }
            }
            video = admobVideo;
        }
        return video;
    }

    @Override
    public void init(Context context, AdSourceConfig config) {
        // Returns at once while initialization is running or done, so repeated calls neither
        // re-register test devices nor restart the SDK. A null config leaves both flags false, so
        // only the handler is copied.
        if (initState.get() != 0) return;
        boolean isInitAdmob = false;
        boolean isTestDev = false;
        if (config != null) {
            isInitAdmob = config.isInitAdMob;
            isTestDev = config.testDevice;
        }
        if (isTestDev) {
            // The raw ID is read first. If that throws, the fallback uses the cached hash. If none
            // is cached, it reads the ID through the application context, trims it, SHA-256 hashes
            // it and caches the result, storing "" when the ID is empty.
            String androidId = null;
            try {
                ContentResolver resolver = context.getContentResolver();
                androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(DeviceInfoCache.androidIdHash)) {
                    androidId = DeviceInfoCache.androidIdHash;
                } else {
                    Context applicationContext = DisplayUtil.getAppContext();
                    ContentResolver resolver = applicationContext.getContentResolver();
                    androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
                    if (!TextUtils.isEmpty(androidId)) {
                        androidId = androidId.trim();
                    }
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = "";
                    } else {
                        androidId = HashUtil.hash(androidId, "SHA-256");
                    }
                    DeviceInfoCache.androidIdHash = androidId;
                }
            }
            // The test device ID handed to MobileAds is the uppercase MD5 of whichever value was
            // obtained, the raw ID or its hash. An empty digest registers nothing.
            final String deviceId = Md5Util.md5(androidId).toUpperCase();
            if (!TextUtils.isEmpty(deviceId)) {
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(deviceId)).build());
            }
        }

        // Copied on every init pass that gets past the state check, whether or not the SDK is
        // started here.
        PlatformUtil.handler = AdSourceConfig.handler;
        AdLogUtil.Log().d("Admob ExistsCheck", "isInitAdmob == " + isInitAdmob);
        if (isInitAdmob) {
            // Starts with the application context rather than the context passed in, and with an
            // EmptyInitCallback.
            initAdMob(DisplayUtil.getAppContext(), new EmptyInitCallback());
        }
    }

    /**
     * The state is checked and set to 1 as one step under the class lock, so two threads cannot
     * both start the SDK. When already initialized, onReady is called at once. While still
     * initializing, onNotReady is called, and such callers are not told when it later finishes.
     */
    public static synchronized void initAdMob(Context context, final AdInitCallback callback) {
        if (initState.get() == 2) {
            if (callback != null) callback.onReady();
            return;
        }
        if (initState.get() == 1) {
            if (callback != null) callback.onNotReady();
            return;
        }
        try {
            initState.set(1);
            // The completion listener logs each adapter's description and latency, then sets state
            // 2 before onReady, so the callback already sees the SDK as ready.
            MobileAds.initialize(context, initializationStatus -> {
                for (Map.Entry<String, AdapterStatus> entry : initializationStatus.getAdapterStatusMap().entrySet()) {
                    if (entry.getValue() != null) {
                        AdLogUtil.Log().d("Admob_Init", String.format(Locale.getDefault(), "Adapter name: %s, Description: %s, Latency: %d", entry.getKey(), entry.getValue().getDescription(), entry.getValue().getLatency()));
                    }
                }
                initState.set(2);
                if (callback != null) callback.onReady();
            });
        } catch (Throwable e) {
            AdLogUtil.Log().e("sdk_init", "ExistsCheck --> admob--> initialize exception");
            // Resetting to 0 lets a later init or initAdMob call try again instead of staying
            // stuck at 1.
            initState.set(0);
            if (callback != null) callback.onNotReady();
        }
    }

    @Override
    public BaseQueryPrice getQueryPrice() {
        return null;
    }

}
