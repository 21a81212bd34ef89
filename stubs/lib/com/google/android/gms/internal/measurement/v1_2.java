// Stand-in for a measurement service task (minified gim.v1_2): logs an event, with its flag as parameter "_flag".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class v1_2 implements Runnable {
    final h2_2 s;
    final String origin, name;
    final Bundle params;
    final boolean flag;

    public v1_2(h2_2 s, String origin, String name, Bundle params, boolean flag) {
        this.s = s; this.origin = origin; this.name = name; this.params = params; this.flag = flag;
    }

    @Override
    public void run() {
        Bundle b = params == null ? new Bundle() : new Bundle(params);
        b.putBoolean("_flag", flag);
        s.log(origin, name, b);
    }
}
