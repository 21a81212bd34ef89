// Stand-in for Google Mobile Ads' flag registry (minified gia.ek).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ek {
    /** Load app-open ads on a background executor: off. */
    public static final tj K8 = new tj(Boolean.FALSE);

    /** Reads the flags for this context; the stand-in's flags are fixed. */
    public static void a(Context context) {
    }
}
