/*
 * Robolectric tests of AdmobNative, PlatformUtil and NativeAdViewHolder. load asks ExistsCheck for
 * a native adapter that wants count ads, starts it, and idles the main looper, where the loader
 * posts one delivery per ad. Other tests build TAdNativeInfo by hand to check the field mapping
 * and filter. They also check the 30 second HTTP timeout and collapsible extras of requests. The
 * last test checks that the view holder stops reusing an ad's container once five other ads have
 * been bound.
 */
package com.tornetra.admoblibrary.excuter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tornetra.admoblibrary.RecordingListener;
import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.admoblibrary.holder.NativeAdViewHolder;
import com.tornetra.admoblibrary.util.PlatformUtil;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ExistsCheck check = new ExistsCheck();
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void start() {
        AdManager.init(app);
        // initState is static; clearing it makes AdMob start-up run afresh in each test.
        ExistsCheck.initState.set(0);
    }

    private BaseNative load(String unitId, int count) {
        BaseNative ad = check.getNative(app, new Network(unitId, "", 1.5), count);
        ad.setAdListener(listener);
        ad.initNative();
        // Every delivery is a task posted to the main looper, so idling runs them all before load
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void allRequestedAdsAreLoadedTogether() {
        BaseNative ad = load("unit-n", 2);
        // One load event for two ads: the adapter reports only once all the requested ads are in.
        assertEquals(List.of("load"), listener.events);
        assertEquals(2, ad.mNatives.size());
        // Each delivered ad gets its own id.
        assertNotEquals(ad.mNatives.get(0).getAdId(), ad.mNatives.get(1).getAdId());
    }

    @Test
    public void anEmptyAdUnitFailsAndADestroyedLoadDropsItsAds() {
        BaseNative icon = check.getNative(app, new Network("", "", 1.5), 2);
        icon.mIsIconAd = true;
        icon.setAdListener(listener);
        icon.initNative();
        // Idles past 30 seconds so that timed callbacks up to then also run. The listener still
        // hears exactly one error, with code 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(List.of("error:1"), listener.events);

        BaseNative ad = check.getNative(app, new Network("unit-n", "", 1.5), 2);
        ad.initNative();
        // Destroyed right after initNative, before the posted deliveries run, so mNatives is still
        // empty after they do.
        ad.destroyAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.mNatives.isEmpty());
    }

    @Test
    public void nativeInfoIsBuiltFromTheAdAndFiltered() {
        BaseNative ad = check.getNative(app, new Network("unit-n", "", 1.5), 1);
        ColorDrawable picture = new ColorDrawable(0xFF884422);
        NativeAd nativeAd = new NativeAd("Trim", "Short on the sides", "Book", 4.5, null, null,
                List.of(new NativeAd.Image(picture, Uri.parse("https://img.example/trim.png"))), null);
        TAdNativeInfo info = PlatformUtil.buildNativeInfo(nativeAd, 1, 60, ad);
        assertEquals("Trim", info.getTitle());
        assertEquals("Short on the sides", info.getDescription());
        assertEquals("Book", info.getAdCallToAction());
        // The double rating 4.5 comes back as the string "4.5".
        assertEquals("4.5", info.getRating());
        assertSame(picture, info.getImageList().get(0).getDrawable());
        assertEquals("https://img.example/trim.png", info.getImageList().get(0).getUrl());
        // The info keeps the source NativeAd itself in its wrapper, and the view holder later
        // binds that NativeAd.
        assertSame(nativeAd, info.getNativeAdWrapper().getNativeAd());
        // 0 means the ad passes. An ad with only a title, or null, gives a nonzero result.
        assertEquals(0, ad.filter(info));

        TAdNativeInfo bare = PlatformUtil.buildNativeInfo(new NativeAd("Trim", null, null, null, null, null, null, null), 1, 60, ad);
        assertNotEquals(0, ad.filter(bare));
        assertNotEquals(0, ad.filter(null));
        // Anything that is not a NativeAd gives null rather than an exception.
        assertNull(PlatformUtil.buildNativeInfo("not an ad", 1, 60, ad));
    }

    @Test
    public void requestsWaitThirtySecondsAndCarryTheirCollapsiblePosition() {
        // Position 0 adds no extras bundle, while 2 asks for the ad to collapse from the bottom.
        AdRequest plain = PlatformUtil.createCollapsibleAdRequest(0);
        // 30000 ms, the 30 second HTTP timeout both request builders set.
        assertEquals(30000, plain.getHttpTimeoutMillis());
        assertNull(plain.getNetworkExtrasBundle(AdMobAdapter.class));
        assertEquals("bottom", PlatformUtil.createCollapsibleAdRequest(2).getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));
        assertEquals(30000, PlatformUtil.createAdRequest().getHttpTimeoutMillis());
    }

    @Test
    public void theViewHolderBindsAdsAndReusesUpToFiveContainers() {
        // Six ads, one more than the holder reuses, so the first can be pushed out.
        List<TAdNativeInfo> ads = load("unit-n", 6).mNatives;
        NativeAdViewHolder holder = (NativeAdViewHolder) check.getNativeViewHolder();
        FrameLayout parent = new FrameLayout(app);

        // An ad not seen before gets a new container, so isCachedAdView is false.
        NativeAdView first = (NativeAdView) holder.getContainer(ads.get(0), parent);
        assertFalse(holder.isCachedAdView());
        TextView headline = new TextView(app);
        holder.addContentView(headline);
        holder.setHeadlineView(headline);
        View media = holder.getMediaView(app, ads.get(0));
        holder.setMediaView(media);
        holder.setNativeAd(ads.get(0));
        assertSame(headline, first.getHeadlineView());
        assertSame(media, first.getMediaView());
        assertSame(ads.get(0).getNativeAdWrapper().getNativeAd(), first.getNativeAd());

        // Asking again for the same ad returns the same container and flags it as cached.
        assertSame(first, holder.getContainer(ads.get(0), parent));
        assertTrue(holder.isCachedAdView());

        // Binding five more ads pushes out the first ad's container, so asking for it again builds
        // a new one.
        for (TAdNativeInfo ad : ads.subList(1, 6)) {
            holder.getContainer(ad, parent);
            holder.setNativeAd(ad);
        }
        assertNotSame(first, holder.getContainer(ads.get(0), parent));
        assertFalse(holder.isCachedAdView());
    }
}
