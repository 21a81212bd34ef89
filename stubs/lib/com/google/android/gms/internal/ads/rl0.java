// Stand-in for a Google Mobile Ads internal event listener (minified gia.rl0).
package com.google.android.gms.internal.ads;

public interface rl0 {
    void y();
}
