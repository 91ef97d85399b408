package com.tornetra.common.interfacz;

import com.tornetra.common.bean.TAdErrorCode;

/**
 * What the app hears of one ad. Every callback is empty by default; the int is the ad type.
 */
public abstract class TAdListener {

    public void onLoad() {
    }

    public void onError(TAdErrorCode errorCode) {
    }

    public void onShow(int adType) {
    }

    public void onShowError(TAdErrorCode errorCode) {
    }

    public void onClicked(int adType) {
    }

    public void onClosed(int adType) {
    }

    public void onRewarded() {
    }

    public void onTimeReach() {
    }
}
