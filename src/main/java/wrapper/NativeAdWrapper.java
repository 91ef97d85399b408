package wrapper;

import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Ties an ad source's native ad to the request that loaded it and to the info built from it.
 */
public class NativeAdWrapper {

    private final Object nativeAd;
    public final BaseNative baseNative;
    public final BaseNative adLoader;
    public final TAdNativeInfo info;

    public NativeAdWrapper(Object nativeAd, BaseNative baseNative, BaseNative adLoader, TAdNativeInfo info) {
        this.nativeAd = nativeAd;
        this.baseNative = baseNative;
        this.adLoader = adLoader;
        this.info = info;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
