// Stand-in for a Google Mobile Ads internal codec info (minified gia.un2): the codec name.
package com.google.android.gms.internal.ads;

public final class un2 {
    public final String a;

    public un2(String name) { this.a = name; }
}
