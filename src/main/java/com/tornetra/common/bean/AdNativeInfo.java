package com.tornetra.common.bean;

/**
 * The native ad info an ad source builds; its images also carry a media aspect ratio.
 */
public class AdNativeInfo extends TAdNativeInfo {

    public static class Image extends TAdNativeInfo.Image {

        private float ratio;

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
