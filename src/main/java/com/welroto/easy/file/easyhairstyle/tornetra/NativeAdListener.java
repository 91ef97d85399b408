/*
 * Logs native ad callbacks. When a load succeeds, it takes the first loaded ad from the TNativeAd
 * and hands it to the MediaViewModel's nativeAdInfo via setValue.
 */
package com.welroto.easy.file.easyhairstyle.tornetra;

import android.util.Log;

import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.mediation.ad.TNativeAd;

import java.util.List;

import viewmodel.MediaViewModel;

public final class NativeAdListener extends TAdListener {

    final MediaViewModel mediaViewModel;

    final TNativeAd tNativeAd;


    /**
     * tNativeAd should be the ad this listener is registered on, since onLoad reads its results
     * from that object.
     */
    public NativeAdListener(MediaViewModel mediaViewModel, TNativeAd tNativeAd) {
        this.mediaViewModel = mediaViewModel;
        this.tNativeAd = tNativeAd;
    }

    @Override
    public void onClicked(int adType) {
        Log.d("jordan native", "onClicked: ");
    }

    @Override
    public void onClosed(int adType) {
        Log.d("jordan native", "onClosed: ");
    }

    @Override
    public void onError(TAdErrorCode errorCode) {
        // A null error code is logged as "null".
        String error = errorCode != null ? errorCode.getErrorMessage() : null;
        Log.d("jordan native", "Ad request failed: " + error);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        Log.d("jordan native", "Ad request successful");
        List<TAdNativeInfo> nativeAdInfo = tNativeAd.getNativeAdInfo();
        // Only the first loaded ad is published; a null list publishes null.
        TAdNativeInfo info = nativeAdInfo != null ? nativeAdInfo.get(0) : null;
        mediaViewModel.nativeAdInfo.setValue(info);
    }


    @Override
    public void onShow(int adType) {
        Log.d("jordan native", "Ad show");
    }
}
