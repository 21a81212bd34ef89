// Stand-in for a measurement phenotype flag holder (minified gim.ib_2): q.a() gives its flag values.
package com.google.android.gms.internal.measurement;

public final class ib_2 {
    public static final ib_2 q = new ib_2();
    public final fa_2 flags = new fa_2();

    public fa_2 a() { return flags; }
}
