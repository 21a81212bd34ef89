// Stand-in for a Google Mobile Ads internal callback (minified gia.mk0).
package com.google.android.gms.internal.ads;

public interface mk0 {
    void d(Object value);
}
