/*
 * Base for an ad source's interstitial. It adds init, load, a loaded check and a show step to
 * BaseAd's listener callbacks, and showing needs an Activity.
 */
package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

public abstract class BaseInterstitial extends BaseAd {

    public BaseInterstitial(Context context, Network network) {
        super(context, network);
    }

    public abstract void initInterstitial();

    public abstract void onInterstitialStartLoad();

    public abstract boolean isLoaded();

    public abstract void onInterstitialShow(Activity activity);
}
