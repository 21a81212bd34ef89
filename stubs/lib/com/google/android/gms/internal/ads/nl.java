// Stand-in for a Google Mobile Ads internal flag (minified gia.nl): background loading off.
package com.google.android.gms.internal.ads;

public final class nl {
    public static final nl d = new nl(Boolean.FALSE);

    private final Object value;

    public nl(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
