/*
 * Base for laying out a native ad in the ad source's own container. Subclasses build the
 * container, icon and media views and bind the headline, body, call to action, icon, media and the
 * ad itself. Three views are kept in fields, and destroy clears them so the holder stops referring
 * to them.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Lays a native ad out in the ad source's own container view.
 */
public abstract class BaseNativeViewHolder {

    public View iconView;
    public View mediaView;
    public View callToActionOtherView;

    public abstract View getContainer(TAdNativeInfo nativeInfo, ViewGroup parent);

    public abstract boolean isCachedAdView();

    public abstract void addContentView(View contentView);

    public abstract View getIconView(Context context);

    public abstract View getMediaView(Context context, TAdNativeInfo nativeInfo);

    public abstract View createMediaView(Context context, TAdNativeInfo nativeInfo);

    public abstract void setHeadlineView(View headlineView);

    public abstract void setBodyView(View bodyView);

    public abstract void setCallToActionView(View callToActionView);

    public abstract void setIconView(View iconView);

    public abstract void setMediaView(View mediaView);

    public abstract void setNativeAd(TAdNativeInfo nativeInfo);

    /**
     * The default icon view is a plain ImageView, and a source may override it.
     */
    public View createIconView(Context context) {
        return new ImageView(context);
    }

    public void setCallToActionOtherView(View callToActionOtherView) {
        this.callToActionOtherView = callToActionOtherView;
    }

    /**
     * This only nulls the three fields. Views handed to the abstract setters are left to the
     * subclass.
     */
    public void destroy() {
        iconView = null;
        mediaView = null;
        callToActionOtherView = null;
    }
}
