// Stand-in for Google Mobile Ads' mediation adapter creator (minified gia.bu): nothing to create.
package com.google.android.gms.internal.ads;

public final class bu {
}
