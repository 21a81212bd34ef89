// Stand-in for a measurement service task (minified gim.o1_2): answers the app id.
package com.google.android.gms.internal.measurement;

public final class o1_2 implements Runnable {
    final h2_2 s;
    final o0_2 r;

    public o1_2(h2_2 s, o0_2 r) { this.s = s; this.r = r; }

    @Override
    public void run() { r.b(s.gmpAppId); }
}
