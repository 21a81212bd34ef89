// Stand-in for a Google Mobile Ads internal media reader (minified gia.w4_2).
package com.google.android.gms.internal.ads;

public interface w4_2 {
    long e(fu2 source);

    void g(long timeUs);

    a0_2 b();
}
