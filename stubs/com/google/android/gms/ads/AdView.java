/* Stand-in for the ad service's banner view (not the real library): it serves no ad and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The attributes only reach View; the real AdView also reads its ad size and unit from them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides itself at once, unlike the real AdView, which shows a banner when one loads.
        setVisibility(GONE);
    }

    /** Would load a banner for the request; no ad is ever served. */
    public void loadAd(AdRequest request) {
    }
}
