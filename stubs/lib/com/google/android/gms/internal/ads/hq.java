// Stand-in for a Google Mobile Ads internal adapter (minified gia.hq).
package com.google.android.gms.internal.ads;

public final class hq {
    public hq(int kind) {}
}
