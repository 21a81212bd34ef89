// Stand-in for a Google Mobile Ads internal context provider (minified gia.g90).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class g90 implements ug2 {
    final Context context;

    public g90(Context context) { this.context = context; }

    public Context a() { return context; }
}
