package com.tornetra.admoblibrary.excuter;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Rewarded video for seat type "7": the same AdMob rewarded path as AdmobVideo.
 */
public class AdmobSecondaryVideo extends AdmobVideo {

    public AdmobSecondaryVideo(Context context, Network network) {
        super(context, network);
    }
}
