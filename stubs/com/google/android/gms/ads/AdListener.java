/* Stand-in for the ad service's ad listener (not the real library): no ad is served, so nothing calls it. */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the real AdListener also has callbacks such as onAdLoaded.
 */
public abstract class AdListener {

    /** Would be called when a shown ad is closed. */
    public void onAdClosed() {
    }
}
