/*
 * A TAdListener that appends one string per callback to events, so a test can compare the whole
 * sequence with one list equality. The error callbacks append their error code after a prefix, as
 * in "showError:50000". onShow and onClosed drop their adType.
 */
package com.tornetra.admoblibrary;

import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.interfacz.TAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what an ad tells the mediation host, in order.
 */
public class RecordingListener extends TAdListener {

    public final List<String> events = new ArrayList<>();

    @Override
    public void onLoad() {
        events.add("load");
    }

    @Override
    public void onError(TAdErrorCode errorCode) {
        // Reads the code without a null check, so a null errorCode throws here.
        events.add("error:" + errorCode.getErrorCode());
    }

    @Override
    public void onShow(int adType) {
        events.add("show");
    }

    @Override
    public void onShowError(TAdErrorCode errorCode) {
        events.add("showError:" + errorCode.getErrorCode());
    }

    @Override
    public void onClosed(int adType) {
        events.add("close");
    }

    @Override
    public void onRewarded() {
        events.add("reward");
    }

    @Override
    public void onTimeReach() {
        events.add("timeReach");
    }
}
