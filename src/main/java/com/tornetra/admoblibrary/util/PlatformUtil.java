/*
 * Turns an AdMob NativeAd into the tornetra AdNativeInfo model and builds AdMob ad requests with a
 * 30-second HTTP timeout. buildNativeInfo copies the text fields, the icon, and either one main
 * image or the video aspect ratio from the ad. It also ties the result back to the BaseNative that
 * loaded it. The two request builders do not depend on buildNativeInfo.
 */
package com.tornetra.admoblibrary.util;

import wrapper.NativeAdWrapper;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.cloud.sdk.commonutil.util.IdUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Converts AdMob native ads into tornetra ad info and builds AdMob requests.
 */
public class PlatformUtil {

    public static List<String> adIds = new ArrayList<>();
    public static Handler handler;
    /**
     * Returns null for null input, for any object that is not a NativeAd, and on any exception.
     * adType and ttl are copied as is.
     */
    public static TAdNativeInfo buildNativeInfo(Object object, int adType, int ttl, BaseNative baseNative) {
        try {
            if (object == null) {
                return null;
            }
            List<TAdNativeInfo.Image> imagesList = new ArrayList<>();
            if (object instanceof NativeAd) {
                AdNativeInfo nativeInfo = new AdNativeInfo();
                NativeAd nativeAd = (NativeAd) object;
                if (baseNative != null && baseNative.getNetwork() != null) {
                    // The price comes from the loading network only when both baseNative and its
                    // network exist; otherwise the eCPM price is left unset.
                    nativeInfo.setEcpmPrice(baseNative.getNetwork().getPrice());
                }
                nativeInfo.setTriggerId(baseNative == null ? null : baseNative.getTriggerId());
                // The wrapper keeps the AdMob ad together with baseNative, which is passed for two
                // parameters, and the info itself. NativeAdViewHolder later reads the ad back
                // through getNativeAd().
                nativeInfo.setNativeAdWrapper(new NativeAdWrapper(nativeAd, baseNative, baseNative, nativeInfo));
                // A fresh id is generated on each call. It also becomes adCreateId below and is
                // the key NativeAdViewHolder uses to cache containers.
                nativeInfo.setAdId(IdUtil.createAdId());
                if (nativeAd.getHeadline() != null) {
                    nativeInfo.setTitle(nativeAd.getHeadline().toString());
                }
                if (nativeAd.getBody() != null) {
                    nativeInfo.setDescription(nativeAd.getBody().toString());
                }
                if (nativeAd.getCallToAction() != null) {
                    nativeInfo.setAdCallToAction(nativeAd.getCallToAction().toString());
                }
                if (nativeAd.getStarRating() != null) {
                    // The star rating is stored in its string form; for example, 4.5 becomes
                    // "4.5".
                    nativeInfo.setRating(nativeAd.getStarRating() + "");
                }
                if (nativeAd.getPrice() != null) {
                    nativeInfo.setSaleprice(nativeAd.getPrice());
                }
                // The icon stays null when the ad has none. If the ad has an icon without a
                // drawable, an Image with no fields set is still stored.
                AdNativeInfo.Image icon = null;
                if (nativeAd.getIcon() != null) {
                    icon = new AdNativeInfo.Image();
                    if (nativeAd.getIcon().getDrawable() != null) {
                        icon.setDrawable(nativeAd.getIcon().getDrawable());
                        icon.setUrl(nativeAd.getIcon().getUri() != null ? nativeAd.getIcon().getUri().toString() : "");
                    }
                }
                nativeInfo.setIcon(icon);
                VideoController videoController = null;
                // Access to the media content is guarded separately, so a failure here only drops
                // video handling instead of discarding the whole ad.
                try {
                    videoController = nativeAd.getMediaContent() != null ? nativeAd.getMediaContent().getVideoController() : null;
                } catch (Exception e) {
                    // No video controller available; treat as non-video ad
                }
                // A video ad gets a single Image that carries only the media aspect ratio, with no
                // drawable or URL. Otherwise the first static image is used, so the list holds at
                // most one entry and is empty when the ad has neither.
                if (null != videoController && videoController.hasVideoContent()) {
                    AdNativeInfo.Image image = new AdNativeInfo.Image();
                    image.setRatio(nativeAd.getMediaContent().getAspectRatio());
                    imagesList.add(image);
                } else if (nativeAd.getImages() != null && !nativeAd.getImages().isEmpty()) {
                    AdNativeInfo.Image image = new AdNativeInfo.Image();
                    if (nativeAd.getImages().get(0) != null) {
                        image.setDrawable(nativeAd.getImages().get(0).getDrawable());
                    }
                    if (nativeAd.getImages().get(0) != null && nativeAd.getImages().get(0).getUri() != null) {
                        image.setUrl(nativeAd.getImages().get(0).getUri().toString());
                    }
                    imagesList.add(image);
                }
                nativeInfo.setImageList(imagesList);
                nativeInfo.setAdType(adType);
                nativeInfo.setTtl(ttl);
                // Without a baseNative, the source is 0 and the ad is not marked as an icon ad.
                nativeInfo.setAdSource(baseNative == null ? 0 : baseNative.getAdSource());
                nativeInfo.setAdCreateId(nativeInfo.getAdId());
                nativeInfo.setIconAd(baseNative != null && baseNative.isIconAd());
                return nativeInfo;
            }
        } catch (Exception ex) {
            AdLogUtil.Log().w("PlatformUtil", Log.getStackTraceString(ex));
        }
        return null;
    }

    public static AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // 30000 ms is a 30-second HTTP timeout.
        builder.setHttpTimeoutMillis(30000);
        return builder.build();
    }


    public static AdRequest createCollapsibleAdRequest(int position) {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setHttpTimeoutMillis(30000);
        // 0: not collapsible, 1: collapse to top, otherwise collapse to bottom
        if(position != 0){
            Bundle bundle = new Bundle();
            if(position == 1){
                bundle.putString("collapsible","top");
            }else{
                bundle.putString("collapsible","bottom");
            }
            // A new random request id is created on each call, so each collapsible request is
            // distinct.
            bundle.putString("collapsible_request_id", UUID.randomUUID().toString());
            // The extras are scoped to the AdMob adapter. Position 0 skips this block and yields
            // the same request as createAdRequest.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        return builder.build();
    }

}
