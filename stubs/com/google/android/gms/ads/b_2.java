/* Stand-in for the ad service's ad listener (not the real library): no ad is served, so nothing calls it. */
package com.google.android.gms.ads;

public interface b_2 {
    void a();

    void a(int errorCode);

    void b();

    void c();

    void d();

    void e();
}
