// Stand-in for a Google Mobile Ads internal unseekable seek map (minified gia.z_2).
package com.google.android.gms.internal.ads;

public final class z_2 implements a0_2 {
    public z_2(long durationUs, long startPosition) {}
}
