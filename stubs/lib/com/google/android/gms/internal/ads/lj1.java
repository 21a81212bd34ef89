// Stand-in for a Google Mobile Ads internal database consumer (minified gia.lj1).
package com.google.android.gms.internal.ads;

public interface lj1 {
    void d_4(Object database) throws Exception;
}
