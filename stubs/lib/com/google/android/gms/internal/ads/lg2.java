// Stand-in for a Google Mobile Ads internal provider (minified gia.lg2).
package com.google.android.gms.internal.ads;

public interface lg2 {
    Object c();
}
