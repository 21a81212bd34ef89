// Stand-in for a measurement service task (minified gim.c1_2): sets the default event parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class c1_2 implements Runnable {
    final h2_2 s;
    final Bundle params;

    public c1_2(h2_2 s, Bundle params) { this.s = s; this.params = params; }

    @Override
    public void run() { s.defaultParams = new Bundle(params); }
}
