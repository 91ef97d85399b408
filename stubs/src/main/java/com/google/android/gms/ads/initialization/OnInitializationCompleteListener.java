// Stand-in for the Google Mobile Ads SDK (not served by any registry): listener told when start-up has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
