// Stand-in for a Google Mobile Ads internal adapter (minified gia.u90).
package com.google.android.gms.internal.ads;

public final class u90 {
    public u90(int kind) {}
}
