/* Stand-in for the ad service's interstitial ad (not the real library): no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Would load an ad for the request; none is served. */
    public void a(d request) {
    }

    public void a(b_2 listener) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Would show the loaded ad; there is none. */
    public void b() {
    }
}
