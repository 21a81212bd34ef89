// Stand-in for a measurement service task (minified gim.j1_2): names the session.
package com.google.android.gms.internal.measurement;

public final class j1_2 implements Runnable {
    final h2_2 s;
    final String name;

    public j1_2(h2_2 s, String name) { this.s = s; this.name = name; }

    @Override
    public void run() { s.sessionName = name; }
}
