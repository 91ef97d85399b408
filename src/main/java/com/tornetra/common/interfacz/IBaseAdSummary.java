/*
 * The contract each ad source implements. It has an init that takes the host's AdSourceConfig,
 * factories for banner, interstitial, native, splash and video ads, each bound to one Network
 * seat, and accessors for a native view holder and a price query.
 */
package com.tornetra.common.interfacz;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;

/**
 * One ad source as the mediation sees it: its init and the ads it makes.
 */
public interface IBaseAdSummary {

    void init(Context context, AdSourceConfig config);

    BaseBanner getBanner(Context context, Network network, int width, int height);

    BaseInterstitial getInterstitial(Context context, Network network);

    /**
     * adCount is the most ads the returned native asks for; TNativeAd passes 1.
     */
    BaseNative getNative(Context context, Network network, int adCount);

    BaseNativeViewHolder getNativeViewHolder();

    BaseSplash getSplash(Context context, Network network);

    BaseVideo getVideo(Context context, Network network);

    BaseQueryPrice getQueryPrice();
}
