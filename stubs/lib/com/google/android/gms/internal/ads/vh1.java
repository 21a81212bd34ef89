// Stand-in for a Google Mobile Ads internal config (minified gia.vh1): f is its ad unit.
package com.google.android.gms.internal.ads;

public class vh1 {
    public final String f;

    public vh1(String adUnit) { this.f = adUnit; }
}
