package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.utils.AdLogUtil;

import java.lang.ref.WeakReference;

/**
 * What every ad of an ad source shares: its context, its seat, its listener, and the callbacks
 * that report to that listener.
 */
public abstract class BaseAd {

    public final WeakReference<Context> mContext;
    public final Network mNetwork;
    public TAdListener mListener;
    /**
     * The ad type handed to the listener's int callbacks.
     */
    public int mAdt;
    public String mAdmobMediatorInfo;

    public BaseAd(Context context, Network network) {
        mContext = new WeakReference<>(context);
        mNetwork = network;
    }

    public abstract boolean supportTimer();

    public void setAdListener(TAdListener listener) {
        mListener = listener;
    }

    public String getLogString() {
        return " [" + getClass().getSimpleName() + " seat " + (mNetwork == null ? null : mNetwork.getCodeSeatId()) + "]";
    }

    public void setAdmobMediatorInfo(String mediatorInfo) {
        mAdmobMediatorInfo = mediatorInfo;
    }

    public void adLoaded() {
        if (mListener != null) {
            mListener.onLoad();
        }
    }

    public void adFailedToLoad(TAdErrorCode errorCode) {
        AdLogUtil.Log().w("BaseAd", "load failed " + (errorCode == null ? null : errorCode.getErrorMessage()) + getLogString());
        if (mListener != null) {
            mListener.onError(errorCode);
        }
    }

    public void adShowed() {
        if (mListener != null) {
            mListener.onShow(mAdt);
        }
    }

    public void onAdShowError(TAdErrorCode errorCode) {
        if (mListener != null) {
            mListener.onShowError(errorCode);
        }
    }

    public void adClicked() {
        if (mListener != null) {
            mListener.onClicked(mAdt);
        }
    }

    public void adClosed() {
        if (mListener != null) {
            mListener.onClosed(mAdt);
        }
    }

    /**
     * Drops the listener, so nothing reaches the app after the ad is gone.
     */
    public void destroyAd() {
        mListener = null;
    }
}
