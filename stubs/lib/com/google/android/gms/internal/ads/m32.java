// Stand-in for a Google Mobile Ads internal primitive factory (minified gia.m32): one overload per implementer, see GAPS I.3.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface m32 {
    default Object h(a0.b_2 key) throws GeneralSecurityException { throw new UnsupportedOperationException(); }

    default Object h(app.util.ViewPoolingHelper helper) throws GeneralSecurityException { throw new UnsupportedOperationException(); }
}
