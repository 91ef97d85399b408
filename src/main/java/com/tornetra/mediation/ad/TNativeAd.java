package com.tornetra.mediation.ad;

import android.content.Context;

import com.tornetra.admoblibrary.check.ExistsCheck;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;

import java.util.List;

/**
 * The app's native ad: one ad loaded from its network through the AdMob source.
 */
public class TNativeAd {

    private final Context context;
    private final Network network;
    private TAdListener listener;
    private BaseNative baseNative;

    public TNativeAd(Context context, Network network) {
        this.context = context;
        this.network = network;
    }

    public void setAdListener(TAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        baseNative = new ExistsCheck().getNative(context, network, 1);
        baseNative.setAdListener(listener);
        baseNative.initNative();
    }

    /**
     * @return the ads loaded so far, or null before loadAd
     */
    public List<TAdNativeInfo> getNativeAdInfo() {
        return baseNative == null ? null : baseNative.mNatives;
    }
}
