/* Stand-in for the ad service's interstitial ad (not the real library): no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here; the real class keeps it and needs it before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Would load an ad for the request; none is served. */
    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped here, so onAdClosed is never called, unlike the real class after an
     * ad closes.
     */
    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Would show the loaded ad; there is none. */
    public void show() {
    }
}
