// Stand-in for a Google Mobile Ads internal unseekable seek map (minified gia.z_2): duration and start position.
package com.google.android.gms.internal.ads;

public final class z_2 implements a0_2 {
    public final long durationUs;
    public final long startPosition;

    public z_2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
