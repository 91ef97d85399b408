/*
 * Robolectric tests of ExistsCheck, which hands out AdMob banner, interstitial, native, splash and
 * video adapters for one Network. Before each test, start resets the static initState, so AdMob
 * start-up begins fresh, and builds a real Activity for the ads that need one. Results arrive
 * through tasks posted to the main looper, so each test idles it before reading what
 * RecordingListener heard. Each event list pins the exact order of load, show, error, reward and
 * close.
 */
package com.tornetra.admoblibrary.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import callback.AdInitCallback;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.tornetra.admoblibrary.RecordingListener;
import com.tornetra.admoblibrary.excuter.AdmobBanner;
import com.tornetra.admoblibrary.excuter.AdmobInterstitia;
import com.tornetra.admoblibrary.excuter.AdmobNative;
import com.tornetra.admoblibrary.excuter.AdmobSecondaryVideo;
import com.tornetra.admoblibrary.excuter.AdmobSplash;
import com.tornetra.admoblibrary.excuter.AdmobVideo;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.constant.ComConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExistsCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ExistsCheck check = new ExistsCheck();
    private final RecordingListener listener = new RecordingListener();
    private final Network network = new Network("unit-1", "", 1.5);
    private Activity activity;

    @Before
    public void start() {
        AdManager.init(app);
        // initState is static; without this reset, an init finished in an earlier test would skip
        // the start-up path checked below.
        ExistsCheck.initState.set(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initGivesTheTestDeviceAndReportsReadiness() {
        // A fixed ANDROID_ID, so the test device id that init derives from it is the same on every
        // run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AdSourceConfig config = new AdSourceConfig();
        config.testDevice = true;
        check.init(app, config);
        // With testDevice set, init registers exactly one test device id, derived from the
        // ANDROID_ID above.
        assertEquals(List.of("6DC1DCDD12E260D359A4C74EF662A227"), MobileAds.getRequestConfiguration().getTestDeviceIds());

        List<String> calls = new ArrayList<>();
        AdInitCallback callback = new AdInitCallback() {
            @Override
            public void onReady() {
                calls.add("ready");
            }

            @Override
            public void onNotReady() {
                calls.add("notReady");
            }
        };
        // The first call starts AdMob init and sets initState to 1. The second, while initState is
        // still 1, hears notReady at once.
        ExistsCheck.initAdMob(app, callback);
        ExistsCheck.initAdMob(app, callback);
        assertEquals(1, ExistsCheck.initState.get());
        // Start-up completes through a posted task, so idling moves initState to 2 and answers the
        // first call with ready.
        idle();
        assertEquals(2, ExistsCheck.initState.get());
        // With initState at 2, the callback hears ready at once and no new start-up begins.
        ExistsCheck.initAdMob(app, callback);
        assertEquals(List.of("notReady", "ready", "ready"), calls);
    }

    @Test
    public void aBannerLoadsCollapsedAndOnlyAFoldBannerIsDestroyed() {
        // Built on an activity with arguments 4 and 1; the asserts below show these give a
        // BANNER-size ad that collapses from the top.
        AdmobBanner banner = (AdmobBanner) check.getBanner(activity, network, 4, 1);
        banner.setAdListener(listener);
        banner.onBannerLoad();
        idle();
        // The banner reports show straight after load, before showBanner is ever called.
        assertEquals(List.of("load", "show"), listener.events);
        assertEquals("unit-1", banner.adView.getAdUnitId());
        assertEquals(AdSize.BANNER, banner.adView.getAdSize());
        // The collapsible position travels in the request's extras bundle, keyed by the
        // AdMobAdapter class.
        assertEquals("top", banner.adView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));
        banner.showBanner();
        assertEquals(View.VISIBLE, banner.adView.getVisibility());
        // destroyFoldAd returns true and drops adView for this collapsible banner.
        assertTrue(banner.destroyFoldAd());
        assertNull(banner.adView);

        // Built on the application context rather than an activity, with 2 in place of 4.
        AdmobBanner plain = (AdmobBanner) check.getBanner(app, network, 2, 1);
        plain.onBannerLoad();
        idle();
        // bannerType 0, MEDIUM_RECTANGLE size and no extras bundle mark a plain banner.
        // destroyFoldAd returns false for it and keeps its adView.
        assertEquals(0, plain.bannerType);
        assertEquals(AdSize.MEDIUM_RECTANGLE, plain.adView.getAdSize());
        assertNull(plain.adView.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertFalse(plain.destroyFoldAd());
        assertNotNull(plain.adView);
    }

    @Test
    public void anInterstitialShowsOnlyOnceLoaded() {
        BaseInterstitial interstitial = check.getInterstitial(activity, network);
        // Shows from inside onLoad, the first moment a loaded ad exists.
        RecordingListener showOnLoad = new RecordingListener() {
            @Override
            public void onLoad() {
                super.onLoad();
                interstitial.onInterstitialShow(activity);
            }
        };
        interstitial.setAdListener(showOnLoad);
        // A show before any load fails with showError:50000 and does not stop the later show from
        // working.
        interstitial.onInterstitialShow(activity);
        interstitial.initInterstitial();
        interstitial.onInterstitialStartLoad();
        idle();
        assertTrue(interstitial.isLoaded());
        // The failed early show comes first. Then show and close follow from the show made inside
        // onLoad, all within the one idle.
        assertEquals(List.of("showError:50000", "load", "show", "close"), showOnLoad.events);
    }

    @Test
    public void aSplashShowsOnItsActivityAndRefusesASecondShowWhileShowing() {
        BaseSplash splash = check.getSplash(activity, network);
        splash.setAdListener(listener);
        splash.onSplashStartLoad();
        idle();
        splash.onSplashShow();
        // runOneTask runs only the first posted task, so the splash is still showing when the
        // second show is called. That show is refused with showError:50000.
        shadowOf(Looper.getMainLooper()).runOneTask();
        splash.onSplashShow();
        idle();
        // timeReach is heard before close once the remaining posted tasks run.
        assertEquals(List.of("load", "show", "showError:50000", "timeReach", "close"), listener.events);
    }

    @Test
    public void aRewardedVideoRewardsTheListener() {
        // This network differs from the shared one, and with it getVideo returns
        // AdmobSecondaryVideo.
        BaseVideo video = check.getVideo(activity, new Network("unit-7", "7", 2));
        assertTrue(video instanceof AdmobSecondaryVideo);
        video.setAdListener(listener);
        video.initVideo();
        video.onVideoStartLoad();
        idle();
        assertTrue(video.isLoaded());
        video.onVideoShow(activity);
        idle();
        // The reward is heard between show and close.
        assertEquals(List.of("load", "show", "reward", "close"), listener.events);
    }

    @Test
    public void withoutMockClassesTheAutomaticTestKeepsTheRealAdapters() {
        // The flag is static, so the finally block restores it even when an assert fails, keeping
        // the other tests in normal mode.
        ComConstants.AUTOMATIC_TEST_STATUS = true;
        try {
            // assertSame on the Class rules out subclasses: with the automatic-test flag on, each
            // getter still returns the plain adapter type.
            assertSame(AdmobBanner.class, check.getBanner(activity, network, 0, 0).getClass());
            assertSame(AdmobInterstitia.class, check.getInterstitial(activity, network).getClass());
            assertSame(AdmobNative.class, check.getNative(activity, network, 1).getClass());
            assertSame(AdmobSplash.class, check.getSplash(activity, network).getClass());
            assertSame(AdmobVideo.class, check.getVideo(activity, network).getClass());
        } finally {
            ComConstants.AUTOMATIC_TEST_STATUS = false;
        }
    }
}
