// Stand-in for the Google Mobile Ads SDK (not served by any registry): the media of a native ad.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController;
    private final float aspectRatio;

    public MediaContent(VideoController videoController, float aspectRatio) {
        this.videoController = videoController;
        this.aspectRatio = aspectRatio;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
