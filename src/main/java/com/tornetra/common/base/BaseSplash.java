package com.tornetra.common.base;

import android.content.Context;
import android.view.View;

import com.tornetra.common.bean.Network;

public abstract class BaseSplash extends BaseAd {

    public BaseSplash(Context context, Network network) {
        super(context, network);
    }

    public abstract View getSplash();

    public abstract void onSplashStartLoad();

    public abstract void onSplashShow();

    /**
     * The splash's time is over: the app goes on without it.
     */
    public void onTimeReach() {
        if (mListener != null) {
            mListener.onTimeReach();
        }
    }
}
