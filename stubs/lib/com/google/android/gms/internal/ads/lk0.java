// Stand-in for a Google Mobile Ads internal conversion callback (minified gia.lk0).
package com.google.android.gms.internal.ads;

public interface lk0 {
    void V();
}
