// Stand-in for a Google Mobile Ads internal executor tag (minified gia.nv0) of the given kind.
package com.google.android.gms.internal.ads;

public final class nv0 {
    public final int kind;

    public nv0(int kind) { this.kind = kind; }
}
