package androidx.media3.common;

/**
 * The SDK's loaded config.
 */
public final class l0_2 {

    public final byte[] data;

    public l0_2(byte[] data) {
        this.data = data;
    }
}
