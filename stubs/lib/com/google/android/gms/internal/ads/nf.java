// Stand-in for Google Mobile Ads' app-open load listener (minified gia.nf): holds the callback and unit.
package com.google.android.gms.internal.ads;

public final class nf {
    public final o5.a_2.a_3 a;
    public final String b;

    public nf(o5.a_2.a_3 callback, String unitId) {
        this.a = callback;
        this.b = unitId;
    }
}
