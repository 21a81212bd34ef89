// Stand-in for a Google Mobile Ads internal javascript engine (minified gia.dt): its registered handlers and their engine.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class dt extends ct {
    public final HashSet q = new HashSet();
    public Engine p_2;

    public interface Engine {
        void O(String name, eq handler);
    }
}
