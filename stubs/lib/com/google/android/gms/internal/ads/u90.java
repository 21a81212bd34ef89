// Stand-in for a Google Mobile Ads internal adapter (minified gia.u90) of the given kind.
package com.google.android.gms.internal.ads;

public final class u90 {
    public final int kind;

    public u90(int kind) { this.kind = kind; }
}
