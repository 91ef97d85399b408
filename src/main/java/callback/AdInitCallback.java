package callback;

/**
 * Told whether the ad source is ready when its init is asked for.
 */
public interface AdInitCallback {

    void onReady();

    default void onNotReady() {
    }
}
