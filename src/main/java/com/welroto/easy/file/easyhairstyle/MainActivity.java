/*
 * The entry activity. On create it starts the ad SDK with the application context, then builds a
 * view model and loads one native ad, whose listener gets both the view model and the ad.
 */
package com.welroto.easy.file.easyhairstyle;

import android.app.Activity;
import android.os.Bundle;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.tornetra.common.bean.Network;
import com.tornetra.mediation.ad.TNativeAd;
import com.welroto.easy.file.easyhairstyle.tornetra.NativeAdListener;

import viewmodel.MediaViewModel;

/**
 * The app's start: starts the ad SDK and loads the native ad into the view model.
 */
public class MainActivity extends Activity {

    public static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    public MediaViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init hands the config load and preload to a background executor and returns a Future
        // that is not awaited, so onCreate carries on at once.
        AdManager.init(getApplicationContext());
        viewModel = new MediaViewModel();
        // The seat is given an empty seat type and a zero price.
        TNativeAd nativeAd = new TNativeAd(this, new Network(NATIVE_AD_UNIT_ID, "", 0));
        nativeAd.setAdListener(new NativeAdListener(viewModel, nativeAd));
        nativeAd.loadAd();
    }
}
