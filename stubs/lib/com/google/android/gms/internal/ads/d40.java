// Stand-in for a Google Mobile Ads internal callback (minified gia.d40).
package com.google.android.gms.internal.ads;

public interface d40 {
    void d(Object value);
}
