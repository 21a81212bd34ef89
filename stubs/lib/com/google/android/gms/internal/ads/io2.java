// Stand-in for a Google Mobile Ads internal codec ranking (minified gia.io2).
package com.google.android.gms.internal.ads;

public interface io2 {
    int d_4(Object codecInfo);
}
