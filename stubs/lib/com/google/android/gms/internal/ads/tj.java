// Stand-in for a Google Mobile Ads internal flag (minified gia.tj): holds its value.
package com.google.android.gms.internal.ads;

public final class tj {
    public final Object a;

    public tj(Object value) {
        this.a = value;
    }
}
