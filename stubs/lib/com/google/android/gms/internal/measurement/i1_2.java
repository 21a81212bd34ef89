// Stand-in for a measurement service task (minified gim.i1_2): ends the named session.
package com.google.android.gms.internal.measurement;

public final class i1_2 implements Runnable {
    final h2_2 s;
    final String name;

    public i1_2(h2_2 s, String name) { this.s = s; this.name = name; }

    @Override
    public void run() { if (name != null && name.equals(s.sessionName)) s.sessionName = null; }
}
