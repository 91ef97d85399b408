package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * A banner whose view is of type T.
 */
public abstract class BaseBanner<T> extends BaseAd {

    public BaseBanner(Context context, Network network) {
        super(context, network);
    }

    public abstract void onBannerLoad();

    public abstract void showBanner();

    public abstract T getBanner();

    public abstract void onBannerDestroy();

    /**
     * @return true when the fold banner was destroyed
     */
    public boolean destroyFoldAd() {
        return false;
    }

    @Override
    public void destroyAd() {
        onBannerDestroy();
        super.destroyAd();
    }
}
