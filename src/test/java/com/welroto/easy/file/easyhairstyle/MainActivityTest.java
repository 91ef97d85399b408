/*
 * Checks that launching MainActivity and running the main looper puts a loaded native ad into the
 * activity's MediaViewModel. It also checks that NativeAdListener, given a null error, leaves the
 * view model's ad null.
 */
package com.welroto.easy.file.easyhairstyle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.common.bean.TAdNativeInfo;
import com.welroto.easy.file.easyhairstyle.tornetra.NativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import viewmodel.MediaViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theFirstLoadedNativeAdReachesTheViewModel() {
        // initState is static, so resetting it makes this activity run AdMob start-up from
        // scratch.
        ExistsCheck.initState.set(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up and ad delivery are posted to the main looper, and idling runs them so the
        // value is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TAdNativeInfo info = activity.viewModel.nativeAdInfo.getValue();
        assertNotNull(info.getNativeAdWrapper().getNativeAd());
    }

    @Test
    public void aNullErrorIsOnlyLogged() {
        MediaViewModel viewModel = new MediaViewModel();
        new NativeAdListener(viewModel, null).onError(null);
        assertNull(viewModel.nativeAdInfo.getValue());
    }
}
