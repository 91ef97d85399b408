// Stand-in for the Google Mobile Ads SDK (not served by any registry): the value of a paid event (no paid event is raised here).
package com.google.android.gms.ads;

public final class AdValue {
}
