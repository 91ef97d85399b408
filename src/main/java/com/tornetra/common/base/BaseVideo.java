/*
 * Base for an ad source's rewarded video. It adds init, load, a loaded check and an Activity show
 * step to BaseAd.
 */
package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

public abstract class BaseVideo extends BaseAd {

    public BaseVideo(Context context, Network network) {
        super(context, network);
    }

    public abstract void initVideo();

    public abstract void onVideoStartLoad();

    public abstract boolean isLoaded();

    public abstract void onVideoShow(Activity activity);

    /**
     * After destroyAd clears the listener, a late reward is dropped.
     */
    public void onReward() {
        if (mListener != null) {
            mListener.onRewarded();
        }
    }
}
