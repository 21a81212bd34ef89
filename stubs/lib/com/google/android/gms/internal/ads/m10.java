// Stand-in for a Google Mobile Ads internal loader (minified gia.m10) of a context and an ad unit.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class m10 {
    public final Context context;
    public final String adUnit;

    public m10(Context context, String adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }
}
