/* Stand-in for the ad service's ad request and its builder (not the real library). */
package com.google.android.gms.ads;

public class d {

    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
