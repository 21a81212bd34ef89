// Stand-in for a measurement phenotype flag holder (minified gim.ea): q.a() gives its flag values.
package com.google.android.gms.internal.measurement;

public final class ea {
    public static final ea q = new ea();
    public final fa_2 flags = new fa_2();

    public fa_2 a() { return flags; }
}
