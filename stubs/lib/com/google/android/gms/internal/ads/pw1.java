// Stand-in for a Google Mobile Ads internal future callback (minified gia.pw1).
package com.google.android.gms.internal.ads;

public interface pw1 {
    void e(Object result);

    void m(Throwable error);
}
