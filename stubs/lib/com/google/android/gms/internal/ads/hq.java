// Stand-in for a Google Mobile Ads internal adapter (minified gia.hq) of the given kind.
package com.google.android.gms.internal.ads;

public final class hq {
    public final int kind;

    public hq(int kind) { this.kind = kind; }
}
