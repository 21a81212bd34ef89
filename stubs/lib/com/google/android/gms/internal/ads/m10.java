// Stand-in for a Google Mobile Ads internal loader (minified gia.m10).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class m10 {
    public m10(Context context, String adUnit) {}
}
