// Stand-in for a Google Mobile Ads internal executor tag (minified gia.nv0).
package com.google.android.gms.internal.ads;

public final class nv0 {
    public nv0(int kind) {}
}
