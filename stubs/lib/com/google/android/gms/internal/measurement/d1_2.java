// Stand-in for a measurement service task (minified gim.d1_2): logs an event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d1_2 implements Runnable {
    final h2_2 s;
    final String origin, name;
    final Bundle params;

    public d1_2(h2_2 s, String origin, String name, Bundle params) {
        this.s = s; this.origin = origin; this.name = name; this.params = params;
    }

    @Override
    public void run() { s.log(origin, name, params); }
}
