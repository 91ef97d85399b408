/*
 * Adapts tornetra's native-ad view holder to AdMob's NativeAdView. getContainer supplies a fresh
 * or cached container, the set*View methods register child views on it, and setNativeAd binds the
 * AdMob ad and caches the container by ad id. A cached container is tagged so that isCachedAdView
 * reports it, which makes addContentView skip rebuilding its children and setNativeAd skip binding
 * again. The container field is the current target that every setter writes to, and destroy tears
 * down both it and the cached containers.
 */
package com.tornetra.admoblibrary.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.hisavana.sdk.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a tornetra native ad onto an AdMob NativeAdView. Up to five already bound containers are
 * kept by ad id, so a later getContainer for the same ad reuses the bound view instead of
 * inflating and binding again.
 */
public class NativeAdViewHolder extends BaseNativeViewHolder {

    private final static String TAG = "NativeAdViewHolder";
    public NativeAdView container;
    /**
     * Insertion-ordered, so the first entry is the oldest. A put for an existing key replaces the
     * view but keeps its position, so caching the same id again does not refresh its age.
     */
    public final LinkedHashMap<String, NativeAdView> cachedContainers = new LinkedHashMap<>();

    public final void cacheContainer(String adId, NativeAdView containerValue) {
        try {
            cachedContainers.put(adId, containerValue);
            // The limit is checked after the put, so the map briefly holds six entries; for
            // example, caching a sixth distinct id removes the first id inserted and leaves five.
            if (cachedContainers.size() > 5) {
                AdLogUtil.Log().w(TAG, "admob container holders exceed the max threshold");
                // Drop and destroy the oldest cached container, which destroy() no longer reaches
                Map.Entry<String, NativeAdView> next = cachedContainers.entrySet().iterator().next();
                if (null != next) {
                    cachedContainers.remove(next.getKey()).destroy();
                }
            }
        }catch (Exception e){
            // Any failure while evicting, including a null cached value, is only logged, and the
            // new entry stays in the map.
            AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void addContentView(View contentView) {
        // A container reused from the cache already holds its bound children, so its content is
        // left untouched; a newly inflated one is emptied and given the content view at index 0.
        if (container != null && !isCachedAdView()) {
            AdLogUtil.Log().w(TAG, "----> admob,addContentView container:" + container);
            container.removeAllViews();
            container.addView(contentView, 0);
        }
    }

    @Override
    public View createMediaView(Context context, TAdNativeInfo nativeInfo) {
        // With media views disabled, an ImageView is returned only when the first image has a
        // drawable or a URL; in every other case an AdMob MediaView is returned. setMediaView
        // relies on this type to pick the matching NativeAdView slot.
        if (!AdSourceConfig.isUseMediaView) {
            List<TAdNativeInfo.Image> mImageList = nativeInfo.getImageList();
            if (mImageList != null && !mImageList.isEmpty()) {
                if (mImageList.get(0).getDrawable() != null || !TextUtils.isEmpty(mImageList.get(0).getUrl())) {
                    return new ImageView(context);
                }
            }
        }
        return new MediaView(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Every cached container is destroyed before the map is cleared, because nothing else
        // holds them once it is cleared. The current container is then destroyed separately and
        // nulled, so later setters become no-ops.
        if (cachedContainers.size() > 0) {
            Iterator<Map.Entry<String, NativeAdView>> it = cachedContainers.entrySet().iterator();
            while (it != null && it.hasNext()) {
                Map.Entry<String, NativeAdView> next = it.next();
                if (null != next && null != next.getValue()) {
                    next.getValue().removeAllViews();
                    try {
                        next.getValue().destroy();
                    } catch (Throwable e) {
                        AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
                    }
                }
            }
        }
        cachedContainers.clear();
        if (container != null) {
            container.removeAllViews();
            try {
                container.destroy();
            } catch (Throwable e) {
                AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
            }
            container = null;
        }
    }

    @Override
    public View getContainer(TAdNativeInfo nativeInfo, ViewGroup parent) {
        // Without a parent context nothing can be inflated, so null is returned and container
        // keeps its previous value.
        if (parent == null || parent.getContext() == null) {
            return null;
        }
        // The lookup is by ad id, so a second getContainer call for the same ad returns the view
        // that setNativeAd bound earlier.
        container = cachedContainers.get(nativeInfo.getAdId());
        if (container == null) {
            // Inflated with the application context and not attached to parent; the caller decides
            // where it is placed.
            container = (NativeAdView) LayoutInflater.from(parent.getContext().getApplicationContext())
                    .inflate(R.layout.google_native_app_unified_ad_view,
                            parent, false);
        } else {
            // Marks the reused view so that isCachedAdView returns true for it.
            container.setTag(R.id.native_view_source, 1);
        }
        return container;
    }

    @Override
    public View getIconView(Context context) {
        // Icon and media views are created with the application context and stored in the
        // inherited fields before they are returned.
        iconView = createIconView(context.getApplicationContext());
        return iconView;
    }

    @Override
    public View getMediaView(Context context, TAdNativeInfo nativeInfo) {
        mediaView = createMediaView(context.getApplicationContext(), nativeInfo);
        return mediaView;
    }

    @Override
    public boolean isCachedAdView() {
        // The tag is checked for null before the int cast, so an untagged container reads as not
        // cached instead of throwing.
        return container != null && container.getTag(R.id.native_view_source) != null && (int) container.getTag(R.id.native_view_source) == 1;
    }

    @Override
    public void setBodyView(View bodyView) {
        if (container != null) {
            container.setBodyView(bodyView);
        }
    }

    @Override
    public void setCallToActionOtherView(View callToActionOtherView) {
        // This view fills the same NativeAdView call-to-action slot as setCallToActionView, so
        // whichever of the two runs last is the one registered.
        super.setCallToActionOtherView(callToActionOtherView);
        if (container != null) {
            container.setCallToActionView(callToActionOtherView);
        }
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        if (container != null) {
            container.setCallToActionView(callToActionView);
        }
    }

    @Override
    public void setHeadlineView(View headlineView) {
        if (container != null) {
            container.setHeadlineView(headlineView);
        }
    }

    @Override
    public void setIconView(View iconView) {
        if (container != null) {
            container.setIconView(iconView);
        }
    }

    @Override
    public void setMediaView(View mediaView) {
        if (container != null) {
            // A MediaView goes to the media slot; any other view, such as the ImageView from
            // createMediaView, goes to the image slot.
            if (mediaView instanceof MediaView) {
                container.setMediaView((MediaView) mediaView);
            } else {
                container.setImageView(mediaView);
            }
        }
    }

    @Override
    public void setNativeAd(TAdNativeInfo nativeInfo) {
        // A container already in the cache was bound earlier, so binding is skipped. containsValue
        // scans the cached entries by value.
        if (cachedContainers.containsValue(container)) {
            AdLogUtil.Log().w(TAG, "----> admob container has called setNativeAd() before.");
            return;
        }
        if (nativeInfo == null) {
            return;
        }
        try {
            // Only AdMob NativeAd payloads are bound; any other object, or a null container,
            // leaves the container unbound and uncached.
            Object ad = nativeInfo.getNativeAdWrapper().getNativeAd();
            if (container != null && ad instanceof NativeAd) {
                if (container.getMediaView() != null) {
                    // Media content is attached to the media view before setNativeAd registers the
                    // ad on the container.
                    container.getMediaView().setMediaContent(((NativeAd) ad).getMediaContent());
                }
                container.setNativeAd((NativeAd) ad);
                // Caching happens only after a successful bind, and that is what makes later
                // setNativeAd calls for this container return early.
                cacheContainer(nativeInfo.getAdId(), container);
                AdLogUtil.Log().w(TAG, "----> call setNativeAd()");
            }
        } catch (Exception e) {
            AdLogUtil.Log().e(TAG, Log.getStackTraceString(e));
        }
    }

}
