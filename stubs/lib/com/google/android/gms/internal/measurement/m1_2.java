// Stand-in for a measurement service task (minified gim.m1_2): answers the app instance id.
package com.google.android.gms.internal.measurement;

public final class m1_2 implements Runnable {
    final h2_2 s;
    final o0_2 r;

    public m1_2(h2_2 s, o0_2 r) { this.s = s; this.r = r; }

    @Override
    public void run() { r.b(s.appInstanceId); }
}
