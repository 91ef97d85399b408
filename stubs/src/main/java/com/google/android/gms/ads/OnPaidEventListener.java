// Stand-in for the Google Mobile Ads SDK (not served by any registry): listener for paid events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
