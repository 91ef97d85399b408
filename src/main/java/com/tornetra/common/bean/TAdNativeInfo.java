/*
 * A mutable holder that an ad source fills through setters and the app reads through getters. The
 * create id, trigger id, sale price, eCPM, ad type, source, TTL and icon flag have setters but no
 * getters in this class, so they cannot be read back through it. The icon and imageList are what
 * BaseNative.filter checks to decide whether the ad may be shown. The nativeAdWrapper is what
 * AdUtil.release frees.
 */
package com.tornetra.common.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

import wrapper.NativeAdWrapper;

/**
 * A loaded native ad as the mediation hands it to the app.
 */
public class TAdNativeInfo {

    private String adId;
    private String adCreateId;
    private String triggerId;
    private String title;
    private String description;
    private String adCallToAction;
    private String rating;
    private String saleprice;
    /**
     * A double, unlike rating and saleprice, which are kept as strings.
     */
    private double ecpmPrice;
    private int adType;
    private int adSource;
    private int ttl;
    private boolean iconAd;
    private Image icon;
    /**
     * Stored as given, not copied. filter treats a null list and an empty list alike, as no image.
     */
    private List<Image> imageList;
    /**
     * Holds the source's own ad object. AdUtil.release destroys it when it is an AdMob NativeAd,
     * and does nothing while this is null.
     */
    private NativeAdWrapper nativeAdWrapper;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdCreateId(String adCreateId) {
        this.adCreateId = adCreateId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public void setAdCallToAction(String adCallToAction) {
        this.adCallToAction = adCallToAction;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }

    public void setEcpmPrice(double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setIconAd(boolean iconAd) {
        this.iconAd = iconAd;
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public NativeAdWrapper getNativeAdWrapper() {
        return nativeAdWrapper;
    }

    public void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    /**
     * One picture: a ready drawable, a URL, or both. BaseNative.hasPicture accepts either one, and
     * AdNativeInfo.Image extends this class with a ratio.
     */
    public static class Image {

        private Drawable drawable;
        private String url;

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
