/*
 * Base for an ad source's native ad. Subclasses do the init and load, then report through
 * adLoaded(List), which here only reaches BaseAd's onLoad. filter screens one ad info at a time.
 * The getters hand out the seat, TTL, source and a trigger id that is fixed per instance.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.sdk.commonutil.util.IdUtil;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad request for up to mAdCount ads. The ads that pass filter are kept in mNatives.
 */
public abstract class BaseNative extends BaseAd {

    /**
     * These are the non-zero reject codes of filter. 0 is the pass value, so these must stay
     * non-zero for callers to tell them apart.
     */
    public static final int FILTER_NO_INFO = 40001;
    public static final int FILTER_NO_ICON_OR_IMAGE = 40002;

    public final int mAdCount;
    public final List<TAdNativeInfo> mNatives = new ArrayList<>();
    /**
     * Set by the host for icon ads, which are given a load timeout.
     */
    public boolean mIsIconAd;
    public int mTtl;
    public int mAdSource;
    /**
     * Made once from a random UUID when the instance is built. Every call on one BaseNative
     * returns the same id, while separate instances get different ones.
     */
    private final String mTriggerId = IdUtil.createAdId();

    public BaseNative(Context context, Network network, int adCount) {
        super(context, network);
        mAdCount = adCount;
    }

    public abstract boolean isNativeBanner();

    public abstract void initNative();

    public abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup nativeView, List<View> clickViews, AdNativeInfo data);

    public abstract void unregisterView(AdNativeInfo nativeInfo);

    public abstract void setChoicesPosition(int choicesPosition);

    public abstract void setAdmobMediaAspectRatio(int mediaAspectRatio);

    /**
     * The list is ignored here: only the listener's onLoad is called, and nothing is added to
     * mNatives.
     */
    public void adLoaded(List<TAdNativeInfo> natives) {
        adLoaded();
    }

    /**
     * @return 0 when the ad may be shown, else why not: no info, or neither an icon nor an image
     */
    public int filter(TAdNativeInfo info) {
        if (info == null) {
            return FILTER_NO_INFO;
        }
        // An ad with only an icon URL and a null image list passes with 0. An ad with a null icon
        // and an empty image list gets FILTER_NO_ICON_OR_IMAGE. Title, body and other text are not
        // checked.
        if (!hasPicture(info.getIcon()) && (info.getImageList() == null || info.getImageList().isEmpty())) {
            return FILTER_NO_ICON_OR_IMAGE;
        }
        return 0;
    }

    private static boolean hasPicture(TAdNativeInfo.Image image) {
        // An image counts when it has a drawable, or a URL that TextUtils.isEmpty does not reject
        // (null or zero length). A null image never counts.
        return image != null && (image.getDrawable() != null || !TextUtils.isEmpty(image.getUrl()));
    }

    public boolean isIconAd() {
        return mIsIconAd;
    }

    public int getTtl() {
        return mTtl;
    }

    public int getAdSource() {
        return mAdSource;
    }

    public Network getNetwork() {
        return mNetwork;
    }

    public String getTriggerId() {
        return mTriggerId;
    }

    /**
     * Only writes a debug log. A null info logs "null" as the id.
     */
    public void logTrigerShow(AdNativeInfo info) {
        AdLogUtil.Log().d("BaseNative", "trigger show " + (info == null ? null : info.getAdId()) + getLogString());
    }
}
