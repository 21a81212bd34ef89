// Stand-in for a Google Mobile Ads internal ad view (minified gia.n70).
package com.google.android.gms.internal.ads;

public interface n70 {
    void destroy();
}
