package callback;

/**
 * For an init whose caller waits for nothing.
 */
public class EmptyInitCallback implements AdInitCallback {

    @Override
    public void onReady() {
    }
}
